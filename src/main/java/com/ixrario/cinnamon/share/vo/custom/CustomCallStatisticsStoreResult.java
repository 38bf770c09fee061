/*
 * Holds one store's call statistics: a store number paired with its call count and its customer
 * count.
 */
package com.ixrario.cinnamon.share.vo.custom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CustomCallStatisticsStoreResult")
public class CustomCallStatisticsStoreResult {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    /**
     * A boxed Integer, so an absent count is null rather than 0.
     */
    @ApiModelProperty("전화 건수")
    private Integer callCnt;

    @ApiModelProperty("고객 수")
    private Integer custCnt;

}
