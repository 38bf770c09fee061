/*
 * Holds one announcement with its type, voice file and start, end and current times, all kept as
 * strings.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 초기 멘트 결과 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotCommonInitMentResult")
public class BotCommonInitMentResult {

	@ApiModelProperty("안내멘트")
	private String announceMent;

	@ApiModelProperty("멘트유형")
	private String mentType;

	@ApiModelProperty("음성파일")
	private String voiceFile;

	@ApiModelProperty("시작시각")
	private String startTm;

	@ApiModelProperty("종료시각")
	private String endTm;

	@ApiModelProperty("현재시각")
	private String nowTm;
}
