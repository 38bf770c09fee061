/*
 * Carries the fields of a guide log entry plus a registId. It has no CommonRequestVO parent and no
 * validation annotations.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 상담가이드 로그 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkGuideInfoParameter")
public class BotWorkGuideInfoParameter {

	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * A primitive int, so an unset value is 0.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("가이드 코드")
	private String guideCode;

	@ApiModelProperty("가이드 문자열")
	private String guideText;

	@ApiModelProperty("주소 TTS 값")
	private String ttsVal1;

	@ApiModelProperty("등록자")
	private String registId;
}
