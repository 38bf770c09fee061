/*
 * Carries two strings, a raw name and a je raw name, as a Lombok value object whose generated
 * accessors, builder and constructors apply no checks, so either field may be null.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "InformalAddressCheckRawData")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class InformalAddressCheckRawData {
    @ApiModelProperty(value = "동명")
    private String rawName;
    @ApiModelProperty(value = "동표준명")
    private String jeRawName;
}
