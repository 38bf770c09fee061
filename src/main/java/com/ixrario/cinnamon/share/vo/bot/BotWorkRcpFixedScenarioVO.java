/*
 * Holds one fixed scenario's flag, sequence, name and scenario body as a Lombok data holder with a
 * builder and both constructors; it has no logic of its own.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 고정 시나리오 정보 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpFixedScenarioVO")
public class BotWorkRcpFixedScenarioVO {

	/**
	 * The flag is a primitive boolean, so an unset flag reads as false rather than null.
	 */
	@ApiModelProperty("고정 시나리오 여부")
	private boolean fixedScenarioFlag;

	@ApiModelProperty("시나리오 Seq")
	private int scenarioSeq;

	@ApiModelProperty("시나리오명")
	private String scenarioName;

	@ApiModelProperty("시나리오")
	private String scenario;
}
