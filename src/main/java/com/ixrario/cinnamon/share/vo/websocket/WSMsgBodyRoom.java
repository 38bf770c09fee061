/*
 * Carries a JSON message body describing a room, its counselor and its customer; instances are
 * built with the Lombok builder and written by Jackson under the snake_case key given on each
 * field.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WSMsgBodyRoom {
	@JsonProperty("room_id")
	private String roomId;
	
	@JsonProperty("room_status")
	private String roomStatus;
	
	/**
	 * The key "counsellor" is separate from "counselor_name" below, so both appear side by side in
	 * the JSON.
	 */
	@JsonProperty("counsellor")
	private String counsellor;
	
	@JsonProperty("counselor_name")
	private String counselorName;
	
	@JsonProperty("consultation_num")
	private String consultationNum;
	
	@JsonProperty("customer_phone_number")
	private String customerPhoneNumber;

	@JsonProperty("issue_type")
	private Integer issueType;

	@JsonProperty("room_inout")
	private Integer roomInOut;
	
	@JsonProperty("consultation_category_index")
	private String consultationCategoryIndex;
	
	@JsonProperty("timestamp")
	private Long timestamp;
}
