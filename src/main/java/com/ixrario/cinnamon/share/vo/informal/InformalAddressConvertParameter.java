/*
 * Groups five plain strings, a ypmyun name, old and new address, apply date and apply sequence,
 * into a Lombok builder-style parameter object.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "InformalAddressConvertParameter")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class InformalAddressConvertParameter {
    private String ypmyunName;
    /**
     * No field carries a Swagger description, and applyDate and applySeq are strings with no
     * format enforced here.
     */
    private String oldAddress;
    private String newAddress;
    private String applyDate;
    private String applySeq;
}
