/*
 * Wraps a list of address search results as a single response object, with Lombok accessors, a
 * no-argument constructor and a builder.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel("informalTextAddressSearchData")
@Data
@NoArgsConstructor
public class InformalTextAddressSearchResponse {

    @ApiModelProperty(value = "주소검색 리스트")
    private List<InformalTextAddressSearchData> informalTextAddressSearchData;

    @Builder
    public InformalTextAddressSearchResponse(
            final List<InformalTextAddressSearchData> informalTextAddressSearchData
    ) {
        // The caller's list reference is stored without copying, so later changes to that list
        // show here, and null stays null.
        this.informalTextAddressSearchData = informalTextAddressSearchData;
    }
}
