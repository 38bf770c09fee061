/*
 * Groups a session token and an operation management code, both NotEmpty, with a receipt sequence,
 * scenario version, scenario sequence and phone number.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 챗봇 N 접수정보 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpInfoNParameter")
public class BotWorkRcpInfoNParameter {

	/**
	 * Primitive int and long fields default to 0 when unset, so a zero value and a missing one
	 * cannot be told apart.
	 */
	@ApiModelProperty("접수 Seq")
	private int seq;

	@ApiModelProperty("시나리오 버전")
	private int version;

	@NotEmpty
	@ApiModelProperty("세션 키")
	private String token;

	@NotEmpty
	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;

	@ApiModelProperty("전화번호")
	private String telNo;
}
