/*
 * Request for one store's service-type statistics over a period, which is set by dateSettingType
 * plus the inherited CustomDateSet fields.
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
@ApiModel("ServiceTypeRateRequest")
public class ServiceTypeRateRequest extends CustomDateSet {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    @ApiModelProperty("업종 코드")
    private String lclasCd;

    @ApiModelProperty("요금제 코드")
    private String prodCd;

    @ApiModelProperty("운영관리코드")
    private String oprMngCode;

    @ApiModelProperty("날짜 설정 유형(D7, M1, M3, MONTHLY, DS)")
    private String dateSettingType;

    /**
     * A primitive boolean, so an omitted value means false and, per its label, no change against
     * the previous month is requested.
     */
    @ApiModelProperty("전달 대비 변화 조회 여부")
    private boolean changeInfoFlag;

}
