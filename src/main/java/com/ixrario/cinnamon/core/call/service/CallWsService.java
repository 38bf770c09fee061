package com.ixrario.cinnamon.core.call.service;

import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallResponse;

/**
 * <pre>
 *  설명: 콜 ws 서비스 인터페이스<br>
 * </pre>
 *
 */
public interface CallWsService {

	/*
	 * <pre>
	 * 설명: web_sivr의 아이피, 포트를 조회한다.
	 * </pre>
	 * @param callRequest
	 */
	MirrorCallResponse retrieveCallWsInfo(MirrorCallRequest callRequest);
	
	/*
	 * <pre>
	 * 설명: websivr을 업데이트 한다.
	 * </pre>
	 * @param mirrorCallRequest
	 */
	void updateCallWs(MirrorCallRequest mirrorCallRequest);
}
