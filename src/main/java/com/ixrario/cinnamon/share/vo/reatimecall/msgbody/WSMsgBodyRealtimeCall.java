/*
 * Mutable call-event message body whose snake_case JSON keys Jackson maps onto camelCase fields
 * through @JsonProperty.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbody;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class WSMsgBodyRealtimeCall {
    @JsonProperty("timestamp")
    private Long timestamp;

    @JsonProperty("call_type")
    private String callType;

    @JsonProperty("trunk_group")
    private String trunkGroup;

    @JsonProperty("dnis_no")
    private String dnisNo;

    @JsonProperty("call_id")
    private String callId;

    /**
     * Held as a raw string, not a CallStatus, so any value in the message is kept as it arrives.
     */
    @JsonProperty("call_status")
    private String callStatus;

    @JsonProperty("customer_phone_number")
    private String customerPhoneNumber;
}
