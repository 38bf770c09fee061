/*
 * Stores one intent recognised in a consultation message, tied to that message by consultation
 * number, direction and message sequence, together with its score, keywords and a similar
 * conversation.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 메시지 의도
 * </pre>
 * @name : ConsultationMessageIntent.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ConsultationMessageIntent")
public class ConsultationMessageIntent {

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "대화 tx/rx")
	private String txrx;

	@ApiModelProperty(value = "메시지 순번")
	private Integer msgSeq;

	@ApiModelProperty(value = "의도 ID")
	private String intentId;

	/**
	 * This is a boxed Float, so it may be null; ConsultationMessage.convertMessageBody passes it
	 * unchanged into the Intent it builds.
	 */
	@ApiModelProperty(value = "점수")
	private Float score;

	@ApiModelProperty(value = "키워드")
	private String keywordList;

	@ApiModelProperty(value = "유사 대화")
	private String similarConversation;
}
