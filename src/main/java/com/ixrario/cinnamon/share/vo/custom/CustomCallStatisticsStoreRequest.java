/*
 * Statistics query over a date range given as start and end Strings; it has no store number field.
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
@ApiModel("CustomCallStatisticsStoreRequest")
public class CustomCallStatisticsStoreRequest {

    @ApiModelProperty("시작일")
    private String startDate;

    @ApiModelProperty("종료일")
    private String endDate;

}
