/*
 * Returns the service menu announcement and a list that pairs each service's operation management
 * code with its DTMF key.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
* 서비스 목록 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallServiceInfoResponse")
public class CallServiceInfoResponse {

	@ApiModelProperty("서비스 안내 멘트")
	private String serviceInfoMent;

	/**
	 * Has no builder default, so the list is null unless it is set.
	 */
	@ApiModelProperty("[서비스(운영관리코드)-DTMF] 목록")
	private List<CallServiceInfoResult> serviceInfo;
}
