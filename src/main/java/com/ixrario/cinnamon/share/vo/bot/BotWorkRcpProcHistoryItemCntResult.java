/*
 * Pairs the number of required items defined by the scenario with the number of required items
 * recorded for the receipt.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 필수 항목 건수 결과 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpProcHistoryItemCntResult")
public class BotWorkRcpProcHistoryItemCntResult {

	/**
	 * Both counts are primitive ints, so an unset count is 0, never null.
	 */
	@ApiModelProperty("시나리오 필수 항목 건수")
	private int scenNecyItemCnt;

	@ApiModelProperty("접수 필수 항목 건수")
	private int itemNecyCnt;
}
