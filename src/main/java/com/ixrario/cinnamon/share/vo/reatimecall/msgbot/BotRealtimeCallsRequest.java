/*
 * Request for real-time call information, choosing calls by service group or by a single call ID.
 * Equality and toString skip inherited CommonRequestVO fields, which the SuperBuilder can still
 * set.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbot;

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
 * 실시간 콜 정보 요청
 * </pre>
 * @name : BotRealtimeCallsRequest.java
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotRealtimeCallsRequest")
public class BotRealtimeCallsRequest extends CommonRequestVO {

	/**
	 * Per its label, 1 reads serviceGroup and 2 reads callId. A boxed Integer, so it may be null.
	 */
	@ApiModelProperty(value = "요청 유형 [1: 서비스 그룹, 2: 콜 ID]")
	private Integer reqType;

	@ApiModelProperty(value = "서비스 그룹")
	private String serviceGroup;

	@ApiModelProperty(value = "콜 ID")
	private String callId;
}
