/*
 * Result of the service-type statistics: top services by count, per-period counts for each
 * service, and changes against the previous month.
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
@ApiModel("ServiceTypeRateResponse")
public class ServiceTypeRateResponse {

    /**
     * Labelled as the top five, but the list itself holds any number of entries.
     */
    @ApiModelProperty("서비스 유형 Top5")
    private List<ServiceTypeRateServiceInfoSum> serviceInfoSumList;

    @ApiModelProperty("기간별 서비스 비교")
    private List<ServiceTypeRateServiceCompareInfo> serviceCompareInfoList;

    @ApiModelProperty("전달 대비 서비스 변화")
    private List<ServiceTypeRateServiceChangeInfo> serviceChangeInfoList;

}
