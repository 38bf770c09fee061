/*
 * Receipt lookup request with a required operation management code and an optional token, phone
 * number and scenario sequence. It inherits requestId through SuperBuilder, and equals and
 * hashCode ignore that field.
 */
package com.ixrario.cinnamon.share.vo.bot;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
* 접수정보 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkRcpInfoRequest")
public class BotWorkRcpInfoRequest extends CommonRequestVO {

	/**
	 * This is the only NotEmpty field, so token and telNo may still be null after validation
	 * passes.
	 */
	@NotEmpty
	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("세션 키")
	private String token;

	@ApiModelProperty("전화번호")
	private String telNo;

	/**
	 * Primitive, so an omitted scenario sequence arrives as 0.
	 */
	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;
}
