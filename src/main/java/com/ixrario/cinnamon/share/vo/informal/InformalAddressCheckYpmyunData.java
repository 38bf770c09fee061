package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "informalAddressCheckYpmyunData")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class InformalAddressCheckYpmyunData {
    /**
     * Both Swagger labels here match those on InformalAddressCheckRawData, although the field
     * names differ.
     */
    @ApiModelProperty(value = "동명")
    private String ypmyunName;
    @ApiModelProperty(value = "동표준명")
    private String ypmyunConsName;
}
