/*
 * Pairs a date string to check with the check's outcome, a validity flag and a parsed Date, both
 * null until filled in.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("InformalNumeralDateData")
public class InformalNumeralDateData {

    /**
     * The generated setter, all-args constructor and builder throw NullPointerException on null;
     * the no-args constructor still leaves it null.
     */
    @ApiModelProperty(value = "검사 날짜")
    @NonNull
    private String checkDate;

    @ApiModelProperty(value = "유효성 검사 결과")
    private Boolean validate;

    @ApiModelProperty(value = "parsing Date")
    private Date dateResult;

}
