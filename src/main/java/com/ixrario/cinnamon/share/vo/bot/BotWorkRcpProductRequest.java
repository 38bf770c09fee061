/*
 * Product lookup request built from an utterance. The operation management code and the spoken
 * text are NotEmpty, while the synonym type is optional. The class inherits requestId, which is
 * excluded from equals and hashCode.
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
* 제품 조회 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkRcpProductRequest")
public class BotWorkRcpProductRequest extends CommonRequestVO {

	@NotEmpty
	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	/**
	 * An empty utterance string fails NotEmpty, so it is rejected whenever validation runs.
	 */
	@NotEmpty
	@ApiModelProperty("발화 문자열")
	private String talkText;

	/**
	 * Has no constraint, so null passes validation.
	 */
	@ApiModelProperty("동의어 유형")
	private String synmType;
}
