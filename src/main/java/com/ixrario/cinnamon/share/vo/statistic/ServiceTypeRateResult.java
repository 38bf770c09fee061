/*
 * One service's row: intent sequence, name, count and response rate, all as Strings, in the same
 * shape as ServiceTypeRateServiceInfoSum.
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
@ApiModel("ServiceTypeRateResult")
public class ServiceTypeRateResult {

    @ApiModelProperty("인텐트 순번")
    private String intentSeq;

    @ApiModelProperty("서비스명")
    private String serviceName;

    /**
     * Counts and rates stay text, so sorting or summing them numerically needs parsing first.
     */
    @ApiModelProperty("서비스 건수")
    private String serviceResultCnt;

    @ApiModelProperty("응대율(%)")
    private String responseRateCnt;

}
