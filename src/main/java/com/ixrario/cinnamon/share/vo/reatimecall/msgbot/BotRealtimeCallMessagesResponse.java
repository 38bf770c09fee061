/*
 * Returns the conversation of a real-time call as a list of messages.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbot;

import com.ixrario.cinnamon.share.vo.reatimecall.call.CallMessage;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 실시간 콜 대화 응답
 * </pre>
 * @name : BotRealtimeCallMessagesResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotRealtimeCallMessagesResponse")
public class BotRealtimeCallMessagesResponse {

	/**
	 * Has no initializer, so it is null until set through the setter or the all-args constructor.
	 */
	@ApiModelProperty(value = "대화 목록")
	private List<CallMessage> callMessageList;
}
