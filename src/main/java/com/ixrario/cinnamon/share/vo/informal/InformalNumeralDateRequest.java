/*
 * Adds an utterance text and optional processing-type and format-type strings to the fields
 * inherited from CommonRequestVO; the builder covers only these three, so inherited fields need
 * setters.
 */
package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("InformalNumeralDateRequest")
public class InformalNumeralDateRequest extends CommonRequestVO{

    /**
     * A null value here makes the setter, all-args constructor or build() throw
     * NullPointerException.
     */
    @ApiModelProperty(value = "발화 텍스트")
    @NonNull
    private String talkText;

    @ApiModelProperty(value = "처리 유형")
    private String processType;
    @ApiModelProperty(value = "날짜 포맷 유형")
    private String formatType;

}
