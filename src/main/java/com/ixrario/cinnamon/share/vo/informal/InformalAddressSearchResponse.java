/*
 * Wraps address search results in one response body; Lombok adds accessors, both constructors and
 * a builder.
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
@Builder
@NoArgsConstructor
@ApiModel("InformalAddressSearchResponse")
public class InformalAddressSearchResponse {

    /**
     * Stays null if built empty or without this field.
     */
    @ApiModelProperty("주소검색 리스트")
    private List<InformalAddressSearchResult> informalAddressSearchResult;
}
