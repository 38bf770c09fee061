/*
 * Carries a JSON message body for one room's issue: Jackson maps each snake_case key onto a field,
 * and Lombok @Data generates the accessors.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class WSMsgBodyCounselingIssue {
	@JsonProperty("timestamp")
	private Long timestamp;
	
	@JsonProperty("room_id")
	private String roomId;
	
	@JsonProperty("issue_keyword")
	private String issueKeyword;
	
	@JsonProperty("issue_type")
	private Integer issueType;
}
