/*
 * One issue raised in a consultation guide room: its keyword, its issue type, when it occurred and
 * the consultation number. BotConsultationIssueResponse returns a list of these for a room.
 */
package com.ixrario.cinnamon.share.vo.websocket.room;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 룸 이슈
 * </pre>
 * @name : RoomIssue.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("RoomIssue")
public class RoomIssue {

	@ApiModelProperty(value = "이슈 키워드")
	private String issueKeyword;

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	@ApiModelProperty(value = "이슈 발생 시간")
	private LocalDateTime timestamp;

	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;
}
