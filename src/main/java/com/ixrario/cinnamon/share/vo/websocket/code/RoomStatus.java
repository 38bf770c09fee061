/*
 * Defines the room and call lifecycle events, each with a numeric status and a string value.
 * Lombok generates getStatus and getName, and getValue returns the same string.
 */
package com.ixrario.cinnamon.share.vo.websocket.code;

import lombok.Getter;

@Getter
public enum RoomStatus {
	CREATE(0, "CREATE"),
	
	ROOM_IN(1, "ROOM_IN"),
		
	ROOM_OUT(2, "ROOM_OUT"),
	
	CALL_START(10, "CALL_START"),
	
	CALL_END(11, "CALL_END"),
	
	/**
	 * The two negative codes have values that differ from their constant names, so getValue() does
	 * not match name() here.
	 */
	ERROR(-1, "CALL_ERROR"),
	
	ISSUE(-2, "CALL_ISSUE");

	private Integer status;
	
	public String getValue() {return name;}
	
	private String name;
	
	private RoomStatus(Integer status, String name) {
		this.status = status;
		this.name =name;
	}
	
	private RoomStatus() {}
	
}
