/*
 * Body of a websocket call-status message for one room. JsonProperty maps each field to a
 * snake_case JSON key, callStatus takes START or END, and ctiCnid holds the CTI's unique call ID.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <pre>
 * 상담 가이드 전화 상태 메시지
 * </pre>
 * @name : WSMsgBodyCall.java
 */
@Data
public class WSMsgBodyCall {
	@ApiModelProperty(value = "룸 ID")
	@JsonProperty("room_id")
	private String roomId;

	@ApiModelProperty(value = "전화 상태 [START, END]")
	@JsonProperty("call_status")
	private String callStatus;

	@ApiModelProperty(value = "고객 전화번호")
	@JsonProperty("customer_phone_number")
	private String customerPhoneNumber;

	@ApiModelProperty(value = "CTI 고유 ID")
	@JsonProperty("cti_cnid")
	private String ctiCnid;
}
