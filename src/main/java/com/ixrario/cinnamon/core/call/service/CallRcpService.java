package com.ixrario.cinnamon.core.call.service;

import com.ixrario.cinnamon.share.vo.call.BotRequest;

/**
 * <pre>
 *  설명: rcp 관련된 서비스 인터페이스<br>
 * </pre>
 *
 */
public interface CallRcpService {
	
	/**
	 * <pre>
	 * 설명: rcp의 콜정보를 생성한다.
	 * </pre>
	 * @param botRequest
	 */
	public void makeRcpInfo(BotRequest botRequest);
}
