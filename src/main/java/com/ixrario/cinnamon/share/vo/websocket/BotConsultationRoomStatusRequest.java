/*
 * Asks for the statuses of many consultation guide rooms in one call. The rooms are named by an
 * array of room IDs added to the inherited CommonRequestVO fields, and equals and hashCode leave
 * those inherited fields out.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * <pre>
 * 상담 가이드 룸 상태 요청
 * </pre>
 * @name : BotConsultationRoomStatusRequest.java
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotConsultationRoomStatusRequest")
public class BotConsultationRoomStatusRequest extends CommonRequestVO {

	@ApiModelProperty(value = "룸 ID 목록")
	private String[] roomIdList;
}
