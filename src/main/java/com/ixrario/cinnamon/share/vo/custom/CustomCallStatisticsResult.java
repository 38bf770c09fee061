/*
 * One statistics row: an intent name and its count, stored as a boxed Integer that may be null.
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
@ApiModel("CustomCallStatisticsResult")
public class CustomCallStatisticsResult {

    @ApiModelProperty("인텐트명")
    private String intentName;

    @ApiModelProperty("인텐트 건수")
    private Integer intentCnt;

}
