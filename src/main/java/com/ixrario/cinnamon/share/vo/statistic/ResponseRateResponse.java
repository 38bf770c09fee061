/*
 * Response-rate result: figures for the current and a past period, a trend list of per-period
 * figures, and whether last month's report exists.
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
@ApiModel("ResponseRateResponse")
public class ResponseRateResponse {

    @ApiModelProperty("현재 콜 정보")
    private ResponseRateCallInfoResult nowCallInfo;

    @ApiModelProperty("과거 콜 정보")
    private ResponseRateCallInfoResult pastCallInfo;

    /**
     * Empty from the no-arg constructor. monthlyReportFlag, a primitive, defaults to false.
     */
    @ApiModelProperty("콜 추이 정보")
    private List<ResponseRateCallInfoResult> callTrandInfoList = new ArrayList<>();

    @ApiModelProperty("지난달 리포트 유무")
    private boolean monthlyReportFlag;

}
