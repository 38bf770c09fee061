/*
 * Lists one ConsultationRoomStatus per room. The list starts as an empty ArrayList rather than
 * null, so a caller can add entries right after the no-argument constructor.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 룸 상태 응답
 * </pre>
 * @name : BotConsultationRoomStatusResponse.java
 */
@Data
@NoArgsConstructor
@ApiModel("BotConsultationRoomStatusResponse")
public class BotConsultationRoomStatusResponse {

	@ApiModelProperty(value = "룸 상태 목록")
	private List<ConsultationRoomStatus> statusList = new ArrayList<>();
}
