/*
 * Wraps a list of province and district name pairs as one response body.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalAddressSidoSigunguResponse")
public class InformalAddressSidoSigunguResponse {

    /**
     * The field has no access modifier, yet Lombok still generates a public getter and setter for
     * it.
     */
    @ApiModelProperty(value = "시도/시군구 리스트")
    List<InformalAddressSidoSigunguResult> informalAddressSidoSigunguResult;

}
