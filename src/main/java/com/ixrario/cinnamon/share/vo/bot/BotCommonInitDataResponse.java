/*
 * Returns a bot's starting setup: greeting and fallback texts with voice files, two NLP mapping
 * ids and a score threshold.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 초기 데이터 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotCommonInitDataResponse")
public class BotCommonInitDataResponse {

	@ApiModelProperty("초기인사")
	private String greetingMsg;

	@ApiModelProperty("초기인사 음성파일")
	private String greetingVoiceFile;

	@ApiModelProperty("Fallback 메시지")
	private String fallbackMsg;

	@ApiModelProperty("Fallback 음성파일")
	private String fallbackVoiceFile;

	@ApiModelProperty("NLP 맵핑 아이디")
	private String nlpMappingId;

	/**
	 * Boxed, so it stays null when no threshold is set.
	 */
	@ApiModelProperty("기준 점수")
	private Double standardScore;

	@ApiModelProperty("NLP 공통 맵핑 아이디")
	private String nlpCommonMappingId;
}
