/*
 * Returns guide content: a content code, the content text and a voice file.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 상담가이드 컨텐츠 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkGuideInfoResponse")
public class BotWorkGuideInfoResponse {

	@ApiModelProperty("컨텐츠 코드")
	private String contentCode;

	@ApiModelProperty("컨텐츠")
	private String content;

	@ApiModelProperty("음성파일")
	private String voiceFile;
}
