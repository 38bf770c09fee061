/*
 * Mirroring request that joins a call id, a WebSocket id and a session token with the phone number
 * and utterance text.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 미러링 콜 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("MirrorCallRequest")
public class MirrorCallRequest {

	@ApiModelProperty("콜 ID")
	private String callId;

	/**
	 * MirrorCallResponse carries back the same three ids, without the phone number or text.
	 */
	@ApiModelProperty("웹소켓 ID")
	private String wsId;

	@ApiModelProperty("세션 키")
	private String token;

	@ApiModelProperty("전화번호")
	private String telNo;

	@ApiModelProperty("발화 텍스트")
	private String talkText;
}
