/*
 * Input for assigning a receipt number, made of an operation management code and the next sequence
 * value.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 접수번호 채번 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpNoRequest")
public class BotWorkRcpNoRequest {

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	/**
	 * Primitive int, so it defaults to 0 when unset.
	 */
	@ApiModelProperty("다음 순번")
	private int nextId;
}
