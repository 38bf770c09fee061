/*
 * Describes the current state of one consultation guide room: its status, the counsellor and
 * consultation number bound to it, the customer's phone number, the issue type and whether the
 * room is connected. BotConsultationRoomStatusResponse returns a list of these, one per room.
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
 * 상담 가이드 룸 상태
 * </pre>
 * @name : ConsultationRoomStatus.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ConsultationRoomStatus")
public class ConsultationRoomStatus {

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "룸 상태")
	private String roomStatus;

	@ApiModelProperty(value = "상담사 ID")
	private String counsellor;

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;

	@ApiModelProperty(value = "고객 전화번호")
	private String customerPhoneNumber;

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	@ApiModelProperty(value = "룸 접속 여부")
	private Integer roomInOut;
}
