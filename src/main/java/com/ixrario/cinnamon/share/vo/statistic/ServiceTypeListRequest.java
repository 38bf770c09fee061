/*
 * Request for the list of service types, keyed by industry code, rate plan code and operation
 * management code, all optional Strings.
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
@ApiModel("ServiceTypeListRequest")
public class ServiceTypeListRequest {

    @ApiModelProperty("업종 코드")
    private String lclasCd;

    @ApiModelProperty("요금제 코드")
    private String prodCd;

    @ApiModelProperty("운영관리코드")
    private String oprMngCode;

}
