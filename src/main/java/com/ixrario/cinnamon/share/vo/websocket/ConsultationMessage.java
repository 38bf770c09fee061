/*
 * Holds one stored utterance of a consultation guide conversation: its order, direction, text,
 * keywords and the intents found for it. convertMessageBody turns it back into the
 * WSMsgBodyCounseling body that is sent over the websocket.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.ixrario.cinnamon.share.vo.websocket.room.Intent;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 대화 메시지
 * </pre>
 * @name : ConsultationMessage.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConsultationMessage {
	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "대화 시간")
	private LocalDateTime timestamp;

	/**
	 * This is the same moment as timestamp, in epoch milliseconds; convertMessageBody sends this
	 * value and not the LocalDateTime.
	 */
	@ApiModelProperty(value = "대화 시간 (epoch ms)")
	private Long timestampUtc;

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "대화 순번")
	private Integer seq;

	@ApiModelProperty(value = "대화 tx/rx")
	private String txrx;

	@ApiModelProperty(value = "대화 내용")
	private String message;

	@ApiModelProperty(value = "의도 로그 ID")
	private String intentLogId;

	@ApiModelProperty(value = "키워드")
	private String keywordList;

	/**
	 * This list is streamed without a null check, so it must not be null when convertMessageBody
	 * runs; an empty list gives an empty messageIntents.
	 */
	@ApiModelProperty(value = "메시지 의도")
	private List<ConsultationMessageIntent> consultationMessageIntents;

	/**
	 * Copies the message back into a body as it was broadcast, with recogStatus "C".
	 */
	public WSMsgBodyCounseling convertMessageBody() {
		return WSMsgBodyCounseling.builder()
				.timestamp(this.timestampUtc)
				.roomId(this.roomId)
				.seq(this.seq)
				.txrx(this.txrx)
				.recogStatus("C")
				.message(this.message)
				.keyword(this.keywordList)
				.messageIntents(this.consultationMessageIntents.stream()
						.map(i -> Intent.builder().intentId(i.getIntentId()).score(i.getScore())
								.keywordList(i.getKeywordList()).similarConversation(i.getSimilarConversation()).build())
						.collect(Collectors.toList()))
				.build();
	}
}
