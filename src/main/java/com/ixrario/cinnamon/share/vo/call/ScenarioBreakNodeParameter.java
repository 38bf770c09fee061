/*
 * Records the node at which a session left a scenario, using the session token, the scenario
 * sequence, and the node's code, name and type.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 시나리오 이탈 노드 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ScenarioBreakNodeParameter")
public class ScenarioBreakNodeParameter {

	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * Primitive long, so it is 0 when unset.
	 */
	@ApiModelProperty("시나리오 순번")
	private long scenarioSeq;

	@ApiModelProperty("노드 코드")
	private String nodeCode;

	@ApiModelProperty("노드명")
	private String nodeName;

	@ApiModelProperty("노드 유형")
	private String nodeType;
}
