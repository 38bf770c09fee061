/*
 * Result of the average-response query: industry and own-store average times, hourly averages
 * split into weekday and weekend, and per-weekday averages.
 */
package com.ixrario.cinnamon.share.vo.statistic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ResponseAvgResponse")
public class ResponseAvgResponse {

    @ApiModelProperty("업종 평균 응대 시간")
    private String lclasAvgTime;

    @ApiModelProperty("나의 매장 평균 응대 시간")
    private String myShopAvgTime;

    /**
     * The no-arg constructor presets an empty holder here, but the all-args constructor may pass
     * null.
     */
    @ApiModelProperty("시간대별 평균 응대")
    private ResponseAvgHourlyCallInfo responseAvgHourlyCallInfo = new ResponseAvgHourlyCallInfo();

    @ApiModelProperty("요일별 평균 응대")
    private List<ResponseAvgByDayCallInfo> responseAvgByDayCallInfo;

}
