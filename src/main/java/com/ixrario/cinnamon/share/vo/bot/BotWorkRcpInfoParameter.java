/*
 * Has the same fields as BotWorkRcpInfoRequest plus a receipt number, but stands alone, with no
 * requestId and no validation annotations.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 접수정보 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpInfoParameter")
public class BotWorkRcpInfoParameter {

	@ApiModelProperty("접수번호")
	private String rcpNo;

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("세션 키")
	private String token;

	@ApiModelProperty("전화번호")
	private String telNo;

	/**
	 * Primitive long, so it is 0 when the builder leaves it unset.
	 */
	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;
}
