/*
 * Request for a store's response-rate figures over a period set by dateSettingType and the
 * inherited CustomDateSet fields.
 */
package com.ixrario.cinnamon.share.vo.statistic;

import com.ixrario.cinnamon.share.vo.api.CustomDateSet;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ResponseRateRequest")
public class ResponseRateRequest extends CustomDateSet {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    /**
     * Labelled codes are D7, M1, M3, MONTHLY and DS, but any string is accepted here.
     */
    @ApiModelProperty("날짜 설정 유형(D7, M1, M3, MONTHLY, DS)")
    private String dateSettingType;

}
