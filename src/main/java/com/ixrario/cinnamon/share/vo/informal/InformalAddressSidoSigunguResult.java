/*
 * Holds one province and district name pair, the element type of
 * InformalAddressSidoSigunguResponse's list.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Neither field is validated, so either may be null when built through the no-args constructor or
 * builder.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalAddressSidoSigunguResult")
public class InformalAddressSidoSigunguResult {

    /* 시도 */
    @ApiModelProperty(value = "시도")
    private String sidoName;

    /* 시군구 */
    @ApiModelProperty(value = "시군구")
    private String sigunguName;

}
