/*
 * Reports the result of one talk turn: session key, sequence, status, result text and detailed
 * address. equals and hashCode ignore CommonRequestVO fields.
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
* 대화 처리 결과 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotCommonTalkResultRequest")
public class BotCommonTalkResultRequest extends CommonRequestVO {

	/**
	 * The only field validated as non-empty.
	 */
	@NotEmpty
	@ApiModelProperty("세션 키")
	private String talkToken;

	/**
	 * A primitive int, so an omitted sequence arrives as 0.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("대화 상태")
	private String talkStatus;

	@ApiModelProperty("결과 문자열")
	private String resultText;

	@ApiModelProperty("상세주소")
	private String addressDetail;
}
