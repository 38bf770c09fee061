/*
 * Holds one line of a live call conversation and turns it into a WSMsgBodyRealtimeMessage body.
 * The convertMessageBody method copies the call, trunk, DNIS, sequence, tx/rx and text fields
 * straight across. It takes the body timestamp from timestampUtc and sets a fixed recognition
 * status.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeMessage;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

/**
 * 실시간 대화를 나타낸다.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallMessage {

    @ApiModelProperty(value = "대화 시간")
    private LocalDateTime timestamp;

    /**
     * This epoch-style Long, not the LocalDateTime above, is the value that convertMessageBody
     * sends out as the body timestamp.
     */
    private Long timestampUtc;

    @ApiModelProperty(value = "트렁크 그룹")
    private String trunkGroup;

    @ApiModelProperty(value = "DNIS 번호")
    private String dnisNo;

    @ApiModelProperty(value = "콜 ID")
    private String callId;

    @ApiModelProperty(value = "대화 순번")
    private Integer seq;

    @ApiModelProperty(value = "대화 tx/rx")
    private String txrx;

    @ApiModelProperty(value = "대화 내용")
    private String message;

    /**
     * Builds a new body on each call, and a null timestampUtc stays null there. The recogStatus is
     * always "C", whatever this message holds.
     */
    public WSMsgBodyRealtimeMessage convertMessageBody() {
        return WSMsgBodyRealtimeMessage.builder()
                .timestamp(this.timestampUtc)
                .trunkGroup(this.trunkGroup)
                .dnisNo(this.dnisNo)
                .callId(this.callId)
                .seq(this.seq)
                .txrx(this.txrx)
                .recogStatus("C")
                .message(this.message)
                .build();

    }
}
