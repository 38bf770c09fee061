/*
 * Describes one scenario node by code, name and type, and nests its options in a
 * BotWorkRcpScenarioNodeOptionResult.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 시나리오 노드 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpScenarioResult")
public class BotWorkRcpScenarioResult {

	@ApiModelProperty("노드 코드")
	private String nodeCode;

	@ApiModelProperty("노드 명")
	private String nodeName;

	@ApiModelProperty("노드 유형")
	private String nodeType;

	/**
	 * The Lombok getter returns this nested reference directly, so changes made through it show up
	 * in this object.
	 */
	@ApiModelProperty("노드 옵션")
	private BotWorkRcpScenarioNodeOptionResult nodeOption;
}
