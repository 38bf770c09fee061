/*
 * Filters a scenario list by a single service group string; there is no validation, so null is
 * accepted.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 시나리오 목록 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkScenarioListRequest")
public class BotWorkScenarioListRequest {

	@ApiModelProperty("서비스 그룹")
	private String serviceGroup;
}
