/*
 * Describes one address search hit as seven optional strings, from the top-level region down to
 * road name, each labelled for Swagger.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "InformalAddressHaengjeongDongSearchResult")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class InformalAddressHaengjeongDongSearchResult {
    @ApiModelProperty(value = "시도")
    private String sidoName;
    @ApiModelProperty(value = "시군구")
    private String sigunguName;
    @ApiModelProperty(value = "읍면")
    private String ypmyunName;
    @ApiModelProperty(value = "리")
    private String riName;
    /**
     * Two labels differ here: rawName carries the legal dong label while dongName below carries
     * the administrative dong label, so the two dong fields may hold different values.
     */
    @ApiModelProperty(value = "법정동")
    private String rawName;
    @ApiModelProperty(value = "행정동")
    private String dongName;
    @ApiModelProperty(value = "도로명")
    private String doroName;

}
