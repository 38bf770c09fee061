/*
 * Requests a guide log entry by session token, sequence, guide code, guide text and TTS value.
 * equals and hashCode ignore CommonRequestVO fields.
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
* 상담가이드 로그 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkGuideInfoRequest")
public class BotWorkGuideInfoRequest extends CommonRequestVO {

	/**
	 * The only field validated as non-empty.
	 */
	@NotEmpty
	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * Defaults to 0 when omitted.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("가이드 코드")
	private String guideCode;

	@ApiModelProperty("가이드 문자열")
	private String guideText;

	@ApiModelProperty("주소 TTS 값")
	private String ttsVal1;
}
