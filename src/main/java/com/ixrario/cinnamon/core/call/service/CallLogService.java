package com.ixrario.cinnamon.core.call.service;

import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * <pre>
 *  설명: 콜로그 서비스 인터페이스<br>
 * </pre>
 *
 */
public interface CallLogService {
	
	/**
	 * <pre>
	 * 설명: 콜로그를 저장한다.
	 * </pre>
	 * @param mirrorCallRequest
	 */
	public void saveCallLog(MirrorCallRequest mirrorCallRequest);
	
	/**
	 * <pre>
	 * 설명: 발화번호의 최대값을 조회한다.
	 * </pre>
	 */
	public Integer retrieveMaxTalkSeq(CallRequest callRequest);
	
	/**
	 * <pre>
	 * 설명: http 요청.
	 * </pre>
	 */
	public <T> Boolean restAPI(String routeUrl, HttpMethod httpMethod, T requestParameter, HttpHeaders headers);
}
