/*
 * One menu entry, made of a service's operation management code and name and the DTMF key that
 * selects it.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* [서비스(운영관리코드)-DTMF] 결과 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallServiceInfoResult")
public class CallServiceInfoResult {

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("서비스명")
	private String serviceName;

	/**
	 * Stored as a String, so keys such as * or values with leading zeros keep their exact form.
	 */
	@ApiModelProperty("DTMF 번호")
	private String dtmf;
}
