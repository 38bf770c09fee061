/*
 * One hourly slot's average count of AI-handled calls, formatted for display.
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
@ApiModel("ResponseAvgHourlyCallInfoWeekInfo")
public class ResponseAvgHourlyCallInfoWeekInfo {

    /**
     * Per the labels this reads like "09:00", while ResponseAvgHourlyCallInfoResult keeps only
     * "09".
     */
    @ApiModelProperty("시간대(HH:00)")
    private String time;

    @ApiModelProperty("평균 AI 응대 수")
    private String aiResponseAvgCnt;

}
