/*
 * Returns the service types as pairs of ID and name.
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
@ApiModel("ServiceTypeListResponse")
public class ServiceTypeListResponse {

    /**
     * Null until set, because the builder gives it no empty-list default.
     */
    @ApiModelProperty("서비스 유형 목록")
    private List<ServiceTypeListServiceInfo> serviceInfoList;

}
