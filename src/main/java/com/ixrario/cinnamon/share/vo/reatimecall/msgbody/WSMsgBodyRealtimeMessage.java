/*
 * Builder-built body for one conversation message in a call, carrying its identifiers, sequence
 * number, direction and recognition state as JSON fields named by @JsonProperty.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbody;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WSMsgBodyRealtimeMessage {
    @ApiModelProperty(value = "timestamp")
    @JsonProperty("timestamp")
    private Long timestamp;

    @ApiModelProperty(value = "Trunk 그룹")
    @JsonProperty("trunk_group")
    private String trunkGroup;

    @ApiModelProperty(value = "DNIS 번호")
    @JsonProperty("dnis_no")
    private String dnisNo;

    @ApiModelProperty(value = "콜 ID")
    @JsonProperty("call_id")
    private String callId;

    @ApiModelProperty(value = "메시지 순번")
    @JsonProperty("seq")
    private Integer seq;

    @ApiModelProperty(value = "메시지 유형 [tx rx]")
    @JsonProperty("txrx")
    private String txrx;

    /**
     * Per the model description, S marks a started utterance and C a completed one; the field
     * itself accepts any string.
     */
    @ApiModelProperty(value = "메세지 상태 [S: 대화 발화 시작, C:대화 발화 완료]")
    @JsonProperty("recog_status")
    private String recogStatus;

    @ApiModelProperty(value = "대화 메세지")
    @JsonProperty("message")
    private String message;
}
