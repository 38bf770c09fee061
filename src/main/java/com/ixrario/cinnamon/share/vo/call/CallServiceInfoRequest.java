/*
 * Asks for the services offered on one customer phone number, given as a String.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 서비스 목록 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallServiceInfoRequest")
public class CallServiceInfoRequest {

	@ApiModelProperty("고객사 전화번호")
	private String custTel;
}
