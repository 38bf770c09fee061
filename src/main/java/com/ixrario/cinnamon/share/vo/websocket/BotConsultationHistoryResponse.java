/*
 * Full record of one consultation: its number, room, counsellor, customer phone number, CTI ID,
 * start and end time, issue type, category index and messages. Each message is a
 * BotConsultationHistoryChatResponse that repeats the consultation number.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 이력 응답
 * </pre>
 * @name : BotConsultationHistoryResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotConsultationHistoryResponse")
public class BotConsultationHistoryResponse {

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "상담사 ID")
	private String counsellorId;

	@ApiModelProperty(value = "상담사 이름")
	private String counsellorName;

	@ApiModelProperty(value = "고객 전화번호")
	private String customerPhoneNumber;

	@ApiModelProperty(value = "CTI 고유 ID")
	private String ctiCnid;

	@ApiModelProperty(value = "상담 시작 시간")
	private LocalDateTime startTime;

	/**
	 * LocalDateTime carries no zone, so producer and reader must agree on one.
	 */
	@ApiModelProperty(value = "상담 종료 시간")
	private LocalDateTime endTime;

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	@ApiModelProperty(value = "상담 카테고리 인덱스")
	private String consultationCategoryIndex;

	/**
	 * Null until set. Messages keep the order of the list as it was filled.
	 */
	@ApiModelProperty(value = "대화 메시지")
	private List<BotConsultationHistoryChatResponse> messages;
}
