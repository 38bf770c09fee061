/*
 * One weekday's average count of AI-handled calls.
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
@ApiModel("ResponseAvgByDayCallInfo")
public class ResponseAvgByDayCallInfo {

    @ApiModelProperty("요일")
    private String dayOfWeek;

    /**
     * Kept as a String, not a number, so rounding and formatting are fixed by whoever fills it.
     */
    @ApiModelProperty("평균 AI 응대 수")
    private String aiResponseAvgCnt;

}
