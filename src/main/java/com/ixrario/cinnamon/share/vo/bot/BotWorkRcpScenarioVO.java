/*
 * Links the scenario in progress to its intent, with the scenario body, the intent's sequence and
 * name, and the scenario's sequence and name; it has no validation or logic.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 진행 시나리오 정보 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpScenarioVO")
public class BotWorkRcpScenarioVO {

	@ApiModelProperty("시나리오")
	private String scenario;

	/**
	 * Both sequences are primitive longs that default to 0.
	 */
	@ApiModelProperty("인텐트 Seq")
	private long intentSeq;

	@ApiModelProperty("인텐트명")
	private String intentName;

	@ApiModelProperty("시나리오 Seq")
	private long scenarioSeq;

	@ApiModelProperty("시나리오명")
	private String scenarioName;
}
