/*
 * Carries a start and end date for the API model as strings; Lombok generates accessors, both
 * constructors and a builder whose toBuilder starts from an existing instance.
 */
package com.ixrario.cinnamon.share.vo.api;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@SuperBuilder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CustomDateSet")
public class CustomDateSet {
    /**
     * Stored as an unparsed String, so no date format or start-before-end check is applied.
     */
    @ApiModelProperty("시작일")
    private String startDate; //시작일

    @ApiModelProperty("종료일")
    private String endDate; //종료일

}
