/*
 * Builds integration log records in two phases. setIntegrationLogIn, or initIntegationLog from a
 * BotRequest, creates the record with the caller's identifiers and a request time.
 * printIntegrationLog later fills in the sequence, result and response time on that same object
 * and writes it to the application log. When integrationLog.enabled is true, it also sends the
 * record through ProcessIntegrationLogApiClient. Callers must keep the object from the first phase
 * and pass it to the second.
 */
package com.ixrario.cinnamon.core.integrationlog.service.impl;

import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.share.client.process.ProcessIntegrationLogApiClient;
import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogResponse;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 연동 로그 서비스 구현체
 */
@Service("integrationLogService")
public class IntegrationLogServiceImpl implements IntegrationLogService {

    private static final Logger log = LoggerFactory.getLogger(IntegrationLogServiceImpl.class);

    /**
     * This property has no default, so the context fails to start when it is missing.
     */
    @Value("${integrationLog.enabled}")
    private boolean integrationLogEnabled;

    @Autowired
    private ProcessIntegrationLogApiClient processIntegrationLogApiClient;

    @Override
    public IntegrationLogRequest initIntegationLog(BotRequest botRequest, String systemCode, String url) {
        // Copies only telNo, dnis and transactionId from the bot request.
        return setIntegrationLogIn(botRequest.getTelNo(), botRequest.getDnis(), botRequest.getTransactionId(), systemCode, url);
    }

    @Override
    public IntegrationLogRequest setIntegrationLogIn(String telNo, String dnis, String transactionId, String systemCode, String url) {
        return IntegrationLogRequest.builder()
                                    .telNo(telNo)
                                    .dnis(dnis)
                                    .transactionId(transactionId)
                                    .systemCode(systemCode)
                                    .url(url)
                                    .requestTime(now())
                                    .build();
    }

    @Override
    public void printIntegrationLog(IntegrationLogRequest integrationLogRequest, int transactionSeq, String resultCode, String resultMessage) {
        // Changes the caller's object in place rather than copying it.
        integrationLogRequest.setTransactionSeq(transactionSeq);
        integrationLogRequest.setResultCode(resultCode);
        integrationLogRequest.setResultMessage(resultMessage);
        integrationLogRequest.setResponseTime(now());
        // The application log entry is written whether or not sending is enabled.
        log.info("IntegrationLog :: {}", integrationLogRequest);
        if (!integrationLogEnabled) {
            return;
        }
        // 연동 로그 전송 실패가 업무 응답을 막지 않도록 예외는 로그만 남긴다.
        try {
            IntegrationLogResponse response = processIntegrationLogApiClient.insertIntegrationLog(integrationLogRequest);
            log.info("IntegrationLog sent :: {}", response);
        } catch (RuntimeException e) {
            // Only the message is logged, without the stack trace.
            log.error("IntegrationLog send failed :: {}", e.getMessage());
        }
    }

    private String now() {
        // Seconds precision with no zone offset, in the JVM default zone, so request and response
        // times compare only to the second.
        return DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date());
    }
}
