/*
 * Contract for calling bots: a wrapped call that returns the bot's reply, and plain REST calls
 * that either report success or return the raw response.
 */
package com.ixrario.cinnamon.common.component.route;

import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.call.CallResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * interface : bot route
 *
 */

public interface BotRoute {
	public <T> CallResponse routeBot(BotCommonServiceInfoResult serviceInfoResult, T requestParameter);
	public <T> Boolean restAPI(String routeUrl, HttpMethod httpMethod, T requestParameter,HttpHeaders headers);
	public <T> ResponseEntity getRestAPI(String routeUrl, HttpMethod httpMethod, T requestParameter, HttpHeaders headers);
}
