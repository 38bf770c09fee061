/*
 * Returns a list of real-time call entries.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.msgbot;

import com.ixrario.cinnamon.share.vo.reatimecall.call.CallInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 실시간 콜 정보 응답
 * </pre>
 * @name : BotRealtimeCallsResponse.java
 */
@Data
@NoArgsConstructor
@ApiModel("BotRealtimeCallsResponse")
public class BotRealtimeCallsResponse {

	/**
	 * The no-arg constructor is the only constructor, so an unset response serialises this as an
	 * empty list rather than null.
	 */
	@ApiModelProperty(value = "콜 정보 목록")
	private List<CallInfo> callInfoList = new ArrayList<>();
}
