/*
 * One period's service count, with the period's start and end dates held as Strings.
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
@ApiModel("ServiceTypeRateServiceCompareInfoServiceResult")
public class ServiceTypeRateServiceCompareInfoServiceResult {

    /**
     * Dates are plain text, so their format is whatever the producer writes, and nothing here
     * parses or orders them.
     */
    @ApiModelProperty("시작일")
    private String startDate;

    @ApiModelProperty("종료일")
    private String endDate;

    @ApiModelProperty("서비스 건수")
    private String serviceResultCnt;

}
