/*
 * Lombok-generated response object carrying a Boolean-style processing result plus a searched date
 * and day-of-week, both as plain strings, documented for Swagger.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalNumeralDateResponse")
public class InformalNumeralDateResponse {
    /**
     * A primitive boolean, so an object built without setting it reads as false.
     */
    @ApiModelProperty(value = "처리결과")
    private boolean processResult;

    @ApiModelProperty(value = "검색 날짜")
    private String findDate;

    @ApiModelProperty(value = "검색 요일")
    private String weekOfTheDay;
}
