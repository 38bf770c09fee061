/*
 * Wraps a single scenario parameter value as a String in a Lombok data holder.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 시나리오 파라미터 값 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpScenarioParamData")
public class BotWorkRcpScenarioParamData {

	/**
	 * Nothing here checks the value, so null is allowed.
	 */
	@ApiModelProperty("파라미터 값")
	private String value;
}
