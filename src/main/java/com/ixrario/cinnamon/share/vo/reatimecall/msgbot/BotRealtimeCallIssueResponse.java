/*
 * Returns an issue type together with a list of call issues.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbot;

import com.ixrario.cinnamon.share.vo.reatimecall.call.CallIssue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 실시간 콜 이슈 응답
 * </pre>
 * @name : BotRealtimeCallIssueResponse.java
 */
@Data
@NoArgsConstructor
@ApiModel("BotRealtimeCallIssueResponse")
public class BotRealtimeCallIssueResponse {

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	/**
	 * Starts as an empty ArrayList from the no-arg constructor, so callers can add to it without a
	 * null check unless a setter replaces it.
	 */
	@ApiModelProperty(value = "이슈 목록")
	private List<CallIssue> callIssueList = new ArrayList<>();
}
