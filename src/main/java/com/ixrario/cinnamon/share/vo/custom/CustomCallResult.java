/*
 * One call in a store's call list, with the call id, customer number, start and end times,
 * duration and end reason.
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
@ApiModel("CustomCallResult")
public class CustomCallResult {

    @ApiModelProperty("콜 ID")
    private String callId;

    @ApiModelProperty("고객 전화번호")
    private String telNo;

    @ApiModelProperty("통화 시작 일시")
    private String callStartDate;

    @ApiModelProperty("통화 종료 일시")
    private String callEndDate;

    /**
     * The duration in seconds is a boxed Integer, so a missing value stays null rather than 0.
     */
    @ApiModelProperty("통화 시간(초)")
    private Integer callTime;

    @ApiModelProperty("통화 종료 사유")
    private String callEndReason;

}
