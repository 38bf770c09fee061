/*
 * Groups hourly averages into separate weekday and weekend lists.
 */
package com.ixrario.cinnamon.share.vo.statistic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ResponseAvgHourlyCallInfo")
public class ResponseAvgHourlyCallInfo {

    /**
     * Both lists are null until set, because neither the builder nor the constructors supply a
     * default.
     */
    @ApiModelProperty("평일 시간대별")
    private List<ResponseAvgHourlyCallInfoWeekInfo> weekdayInfoList;

    @ApiModelProperty("주말 시간대별")
    private List<ResponseAvgHourlyCallInfoWeekInfo> weekendInfoList;

}
