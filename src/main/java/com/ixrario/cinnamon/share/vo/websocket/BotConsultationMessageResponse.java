/*
 * Returns the conversation of one consultation guide room: its room ID, its consultation number
 * and the messages as WSMsgBodyCounseling bodies, the form that
 * ConsultationMessage.convertMessageBody builds from stored messages.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 룸 메시지 응답
 * </pre>
 * @name : BotConsultationMessageResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotConsultationMessageResponse")
public class BotConsultationMessageResponse {

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "대화 메시지")
	private List<WSMsgBodyCounseling> messages;
}
