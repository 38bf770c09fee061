/*
 * Body of a websocket utterance message for a consultation guide room, mapped to snake_case JSON
 * keys. ConsultationMessage.convertMessageBody rebuilds it from stored messages, and
 * BotConsultationMessageResponse returns a list of it.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixrario.cinnamon.share.vo.websocket.room.Intent;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 발화 메시지
 * </pre>
 * @name : WSMsgBodyCounseling.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WSMsgBodyCounseling {
	/**
	 * Epoch milliseconds; when a stored message is rebuilt, this is filled from
	 * ConsultationMessage.timestampUtc.
	 */
	@ApiModelProperty(value = "timestamp")
	@JsonProperty("timestamp")
	private Long timestamp;

	@ApiModelProperty(value = "룸 ID")
	@JsonProperty("room_id")
	private String roomId;

	@ApiModelProperty(value = "메시지 순번")
	@JsonProperty("seq")
	private Integer seq;

	@ApiModelProperty(value = "메시지 유형 [tx rx]")
	@JsonProperty("txrx")
	private String txrx;

	/**
	 * S marks an utterance whose recognition has started and C a finished one;
	 * ConsultationMessage.convertMessageBody always sets C.
	 */
	@ApiModelProperty(value = "메세지 상태 [S: 대화 발화 시작, C:대화 발화 완료]")
	@JsonProperty("recog_status")
	private String recogStatus;

	@ApiModelProperty(value = "대화 메세지")
	@JsonProperty("message")
	private String message;

	@ApiModelProperty(value = "키워드")
	@JsonProperty("keyword")
	private String keyword;

	@ApiModelProperty(value = "메시지 의도")
	@JsonProperty("message_intents")
	private List<Intent> messageIntents;
}
