/*
 * Paged call list query for one store 070 number between a start date and an end date, both given
 * as Strings.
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
@ApiModel("CustomCallListRequest")
public class CustomCallListRequest {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    @ApiModelProperty("시작일")
    private String startDate;

    @ApiModelProperty("종료일")
    private String endDate;

    /**
     * Integer, so listNum and nowPage may be null; this class sets no default page or page size.
     */
    @ApiModelProperty("페이지당 목록 수")
    private Integer listNum;

    @ApiModelProperty("현재 페이지")
    private Integer nowPage;

}
