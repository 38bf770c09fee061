/*
 * Request for a real-time call's issues, selecting the call by trunk group and DNIS number or by
 * call ID. Equality and toString ignore inherited CommonRequestVO fields, which the SuperBuilder
 * can still set.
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
 * 실시간 콜 이슈 요청
 * </pre>
 * @name : BotRealtimeCallIssueRequest.java
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotRealtimeCallIssueRequest")
public class BotRealtimeCallIssueRequest extends CommonRequestVO {

	/**
	 * Per its label, 1 uses trunkGroup and dnisNo and 2 uses callId. The value itself is not
	 * checked here.
	 */
	@ApiModelProperty(value = "요청 유형 [1: 트렁크 그룹/DNIS, 2: 콜 ID]")
	private Integer reqType;

	@ApiModelProperty(value = "트렁크 그룹")
	private String trunkGroup;

	@ApiModelProperty(value = "DNIS 번호")
	private String dnisNo;

	@ApiModelProperty(value = "콜 ID")
	private String callId;
}
