/*
 * One service with its counts across several periods, each period carrying its own start and end
 * date.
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
@ApiModel("ServiceTypeRateServiceCompareInfo")
public class ServiceTypeRateServiceCompareInfo {

    @ApiModelProperty("서비스 ID")
    private String serviceId;

    @ApiModelProperty("서비스명")
    private String serviceName;

    /**
     * Null until set, since no default list is given.
     */
    @ApiModelProperty("기간별 건수")
    private List<ServiceTypeRateServiceCompareInfoServiceResult> serviceResultList;

}
