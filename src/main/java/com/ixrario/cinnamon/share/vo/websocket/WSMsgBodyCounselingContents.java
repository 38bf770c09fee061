/*
 * Body of a websocket consultation-content message, naming the room and the content's sequence
 * number under the JSON keys room_id and seq.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <pre>
 * 상담 컨텐츠 메시지
 * </pre>
 * @name : WSMsgBodyCounselingContents.java
 */
@Data
public class WSMsgBodyCounselingContents {
	@ApiModelProperty(value = "룸 ID")
	@JsonProperty("room_id")
	private String roomId;

	@ApiModelProperty(value = "컨텐츠 순번")
	@JsonProperty("seq")
	private Integer seq;
}
