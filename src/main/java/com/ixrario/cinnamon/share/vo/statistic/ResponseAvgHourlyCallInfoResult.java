/*
 * One hour's raw count of AI-handled calls, keyed by a two-digit hour string.
 */
package com.ixrario.cinnamon.share.vo.statistic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ResponseAvgHourlyCallInfoResult")
public class ResponseAvgHourlyCallInfoResult {

    @ApiModelProperty("시간대(HH)")
    private String callInitHour;

    /**
     * A boxed Integer, so a missing count is null, unlike the averaged String in
     * ResponseAvgHourlyCallInfoWeekInfo.
     */
    @ApiModelProperty("AI 응대 콜 수")
    private Integer aiResponseCnt;

}
