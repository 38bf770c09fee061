/*
 * Holds one detected intent with its id, score, keywords and a similar conversation, built through
 * the Lombok builder.
 */
package com.ixrario.cinnamon.share.vo.websocket.room;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class Intent {
	private String intentId;
	
	private Float 	score;
	
	private String keywordList;
	
	private String similarConversation;
}
