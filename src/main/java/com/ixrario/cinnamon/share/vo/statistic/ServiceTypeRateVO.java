/*
 * Holds the filter parameters for a service-type rate statistic: a number, a row limit, two codes
 * and a weekday/weekend switch, along with whatever it inherits from CustomDateSet. Lombok
 * generates the accessors and both constructors, and the @SuperBuilder builder also sets the
 * inherited fields.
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
@ApiModel("ResponseRateCallInfoVO")
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
public class ServiceTypeRateVO extends CustomDateSet{

    @ApiModelProperty(value = "070 번호")
    private String downtownNum;

    @ApiModelProperty(value = "데이터 수")
    private Integer limitCnt;

    @ApiModelProperty(value = "업종 코드")
    private String lclasCd;

    @ApiModelProperty(value = "운영관리코드")
    private String oprMngCode;

    /**
     * Plain String; nothing in this class checks it against the two listed values.
     */
    @ApiModelProperty(value = "주중/주말 구분(weekday, weekend)")
    private String weekType;

}
