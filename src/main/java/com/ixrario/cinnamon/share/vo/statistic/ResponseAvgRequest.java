/*
 * Request for a store's average response figures, identified by store number and industry code.
 * Unlike the rate requests, it neither extends CommonRequestVO nor carries dates.
 */
package com.ixrario.cinnamon.share.vo.statistic;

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
@ApiModel("ResponseAvgRequest")
public class ResponseAvgRequest {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    @ApiModelProperty("업종 코드")
    private String lclasCd;

}
