/*
 * One service's count in this period against last period, with the change between them.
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
@ApiModel("ServiceTypeRateServiceChangeInfo")
public class ServiceTypeRateServiceChangeInfo {

    @ApiModelProperty("서비스명")
    private String serviceName;

    @ApiModelProperty("이번 기간 건수")
    private String nowServiceResultCnt;

    @ApiModelProperty("지난 기간 건수")
    private String pastServiceResultCnt;

    /**
     * An int while both counts are Strings. If computed as now minus past, "12" and "9" give 3.
     */
    @ApiModelProperty("변화폭")
    private int comparingResultCnt;

}
