/*
 * One service type entry, pairing a service ID with its display name. Both are Strings and may be
 * null, since nothing here validates them.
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
@ApiModel("ServiceTypeListServiceInfo")
public class ServiceTypeListServiceInfo {

    @ApiModelProperty("서비스 ID")
    private String serviceId;

    @ApiModelProperty("서비스명")
    private String serviceName;

}
