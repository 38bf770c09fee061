/*
 * One message of a consultation history: the owning consultation number, message sequence,
 * direction, text, time, keywords and intent log ID.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 이력 대화
 * </pre>
 * @name : BotConsultationHistoryChatResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotConsultationHistoryChatResponse")
public class BotConsultationHistoryChatResponse {

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "메시지 순번")
	private Integer seq;

	/**
	 * Direction of the message as a tx/rx string. Its values are not checked here.
	 */
	@ApiModelProperty(value = "대화 tx/rx")
	private String txrx;

	@ApiModelProperty(value = "대화 내용")
	private String message;

	@ApiModelProperty(value = "대화 시간")
	private LocalDateTime timestamp;

	/**
	 * Held as one String, so how several keywords are joined is not fixed by this class.
	 */
	@ApiModelProperty(value = "키워드")
	private String keywordList;

	@ApiModelProperty(value = "의도 로그 ID")
	private String intentLogId;
}
