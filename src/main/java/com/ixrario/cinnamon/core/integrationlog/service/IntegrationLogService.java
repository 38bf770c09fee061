package com.ixrario.cinnamon.core.integrationlog.service;

import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;

/**
 * 연동 로그 서비스
 */
public interface IntegrationLogService {

    /**
     * 음성 게이트웨이 요청으로 연동 로그 시작 정보를 만든다.
     */
    IntegrationLogRequest initIntegationLog(BotRequest botRequest, String systemCode, String url);

    /**
     * 연동 로그 시작 정보를 만든다.
     */
    IntegrationLogRequest setIntegrationLogIn(String telNo, String dnis, String transactionId, String systemCode, String url);

    /**
     * 결과를 채워 연동 로그를 남긴다 (integrationLog.enabled 이면 연동 로그 서버로 전송).
     */
    void printIntegrationLog(IntegrationLogRequest integrationLogRequest, int transactionSeq, String resultCode, String resultMessage);
}
