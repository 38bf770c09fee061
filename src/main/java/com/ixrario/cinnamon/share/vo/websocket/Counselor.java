/*
 * Identifies the counsellor attached to a consultation guide room by room ID, user ID and name,
 * along with the bot group code used for that room.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담사 (상담 가이드 룸)
 * </pre>
 * @name : Counselor.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("Counselor")
public class Counselor {

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	@ApiModelProperty(value = "상담사 ID")
	private String userId;

	@ApiModelProperty(value = "상담사 이름")
	private String userName;

	@ApiModelProperty(value = "Danbee 봇 그룹 코드")
	private String groupCode;
}
