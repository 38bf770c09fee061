/*
 * Records a matched text and its start and end positions.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 패턴 매칭 위치 정보 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotCommonMatchPatternData")
public class BotCommonMatchPatternData {

	@ApiModelProperty("매칭 텍스트")
	private String patternText;

	/**
	 * Both positions are primitive ints, so unset values read as 0.
	 */
	@ApiModelProperty("시작 위치")
	private int startPosition;

	@ApiModelProperty("종료 위치")
	private int endPosition;
}
