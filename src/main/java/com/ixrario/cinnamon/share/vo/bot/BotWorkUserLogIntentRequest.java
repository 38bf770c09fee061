/*
 * Links one turn of a session, identified by token and talk sequence, to the intent from the NLP
 * result and to its scenario.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 사용자 발화 NLP 결과 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkUserLogIntentRequest")
public class BotWorkUserLogIntentRequest {

	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * Together with the token, identifies a single turn; as an int it defaults to 0.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("I/F 맵핑 아이디")
	private String ifMappingId;

	@ApiModelProperty("인텐트 아이디")
	private String intentId;

	@ApiModelProperty("인텐트명")
	private String intentName;

	/**
	 * This is a boxed Long, so a turn with no scenario can carry null.
	 */
	@ApiModelProperty("시나리오 Seq")
	private Long scenarioSeq;
}
