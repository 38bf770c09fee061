/*
 * Wraps a list of dong search results in one Lombok-built response object that Swagger documents.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel(value = "InformalAddressHaengjeongDongSearchResponse")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class InformalAddressHaengjeongDongSearchResponse {
    @ApiModelProperty(value = "행정동 주소검색 리스트")
    private List<InformalAddressHaengjeongDongSearchResult> informalAddressSearchResult;
}
