/*
 * Returns one sub-scenario's sequence, name and scenario body.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 서브 시나리오 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkSubScenarioResponse")
public class BotWorkSubScenarioResponse {

	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;

	@ApiModelProperty("시나리오명")
	private String scenarioName;

	/**
	 * Held as a plain String; this class does not parse it.
	 */
	@ApiModelProperty("시나리오")
	private String scenario;
}
