/*
 * Writes and reads call utterance logs for the call flow. saveCallLog normalises the caller's text
 * and then inserts it through CallLogMapper, retrieveMaxTalkSeq reads the highest utterance
 * sequence from the same mapper, and restAPI hands an HTTP call straight to the REST-backed
 * BotRoute component.
 */
package com.ixrario.cinnamon.core.call.service.impl;

import com.ixrario.cinnamon.common.component.route.BotRoute;
import com.ixrario.cinnamon.core.call.service.CallLogService;
import com.ixrario.cinnamon.share.mapper.call.CallLogMapper;
import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

/**
 * <pre>
 *  설명: 콜사용자가 발화한 정보를 관리한다.<br>
 * </pre>
 *
 */
@Service
public class CallLogServiceImpl implements CallLogService {
	
	/**
	 * The qualifier selects the REST implementation of BotRoute, which restAPI calls with its
	 * arguments unchanged.
	 */
	@Autowired
	@Qualifier("botRouteRestComponent")
	private BotRoute botRoute;
	
	@Autowired
	private CallLogMapper callLogMapper;
	
	@Override
	public void saveCallLog(MirrorCallRequest mirrorCallRequest) {
		String talkText = mirrorCallRequest.getTalkText();
		// STT 실패나 무입력 표식은 빈 문장으로 저장한다
		if("#sttfail#".equals(talkText) || "#noinput#".equals(talkText)) {
			talkText = "";
		}
		// The normalised text is written back into the request before the insert, so the caller's
		// object also carries the empty string afterwards.
		mirrorCallRequest.setTalkText(talkText);
		
		callLogMapper.createCallLog(mirrorCallRequest);
	}

	@Override
	public Integer retrieveMaxTalkSeq(CallRequest callRequest) {
		Integer maxTalkSeq = callLogMapper.retrieveMaxTalkSeq(callRequest);
		
		return maxTalkSeq;
	}

	@Override
	public <T> Boolean restAPI(String routeUrl, HttpMethod httpMethod, T requestParameter, HttpHeaders headers){
		return  botRoute.restAPI(routeUrl, httpMethod, requestParameter, headers);
	}
}
