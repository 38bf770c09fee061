/*
 * Answers a scenario info request with the scenario's sequence, name, type, version and intent
 * name.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 시나리오 정보 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkScenarioInfoResponse")
public class BotWorkScenarioInfoResponse {

	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;

	@ApiModelProperty("시나리오명")
	private String scenarioName;

	@ApiModelProperty("시나리오 유형")
	private String scenarioType;

	/**
	 * The version is an int and the sequence a long; both read as 0 when unset.
	 */
	@ApiModelProperty("시나리오 버전")
	private int version;

	@ApiModelProperty("인텐트명")
	private String intentName;
}
