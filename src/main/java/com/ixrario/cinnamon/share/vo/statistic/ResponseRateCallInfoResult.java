/*
 * Call figures for one period, with dates inherited from CustomDateSet: incoming calls, AI-handled
 * calls, response rate, total call seconds and weekday.
 */
package com.ixrario.cinnamon.share.vo.statistic;

import com.ixrario.cinnamon.share.vo.api.CustomDateSet;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ResponseRateCallInfoResult")
public class ResponseRateCallInfoResult extends CustomDateSet {

    /**
     * The counts are primitive ints that default to 0, so a period with no data reads as zeros
     * rather than null.
     */
    @ApiModelProperty("인입 콜 수")
    private int callInitCnt;

    @ApiModelProperty("AI 응대 콜 수")
    private int aiResponseCnt;

    @ApiModelProperty("응대율(%)")
    private int responseRateCnt;

    @ApiModelProperty("통화 시간 합계(초)")
    private int callTime;

    @ApiModelProperty("요일")
    private String dayOfWeek;

}
