/*
 * Describes one bot service: its operation management and customer codes, service code and name,
 * DTMF key and routing URL.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 봇 서비스 정보 결과 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotCommonServiceInfoResult")
public class BotCommonServiceInfoResult {

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("고객사코드")
	private String custCode;

	@ApiModelProperty("서비스코드")
	private String serviceCode;

	@ApiModelProperty("서비스명")
	private String serviceName;

	@ApiModelProperty("DTMF 번호")
	private String dtmf;

	@ApiModelProperty("봇 라우팅 URL")
	private String routeUrl;
}
