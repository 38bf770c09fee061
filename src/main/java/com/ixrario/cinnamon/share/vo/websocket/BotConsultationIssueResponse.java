/*
 * Carries the issue records of one consultation guide room back to the caller: the room ID, an
 * issue type and the list of RoomIssue entries. Lombok generates accessors, equality and both
 * constructors.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.ixrario.cinnamon.share.vo.websocket.room.RoomIssue;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 룸 이슈 응답
 * </pre>
 * @name : BotConsultationIssueResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotConsultationIssueResponse")
public class BotConsultationIssueResponse {

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	@ApiModelProperty(value = "이슈 목록")
	private List<RoomIssue> issueList;
}
