/*
 * Receives STOMP messages about calls and their text, keeps call state through
 * RealtimeCallService, and broadcasts JSON updates to broker topics. A start message creates a
 * call. An end message saves the call, registers it for summary and removes it. Call messages are
 * pushed out and, once final, stored and checked for forbidden words. Each broadcast goes to a
 * per-call topic, and also to a per trunk-group/DNIS topic when both are non-empty. A
 * single-permit semaphore keeps start/end handling and the per-minute cleanup of stale calls from
 * overlapping.
 */
package com.ixrario.cinnamon.websocket.stomp.controller;

import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallIssueType;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallStatus;
import com.ixrario.cinnamon.share.vo.reatimecall.code.SummaryProgress;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeMessage;
import com.ixrario.cinnamon.websocket.stomp.service.RealtimeCallService;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.messaging.handler.annotation.MessageMapping;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Controller;
import org.springframework.web.client.RestTemplate;

@Controller
public class RealtimeCallWSController
{
    private static final Logger log = LoggerFactory.getLogger(RealtimeCallWSController.class);

    @Autowired
    private SimpMessagingTemplate brokerMessagingTemplate;

    @Autowired
    private final RealtimeCallService realtimeCallService;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * When false, each STOMP handler returns with only a warning. The two scheduled jobs do not
     * check this flag.
     */
    @Value("${realtime-call.enabled}")
    private Boolean realtimeCallEnabled;

    /**
     * When true, each final message is checked for forbidden words after it has been stored and
     * broadcast.
     */
    @Value("${realtime-call.forbidden-word-enabled}")
    private Boolean forbiddenWordEnabled;


    // 상담요약 자동 요청
    @Value("${realtime-call.auto-summary-enabled}")
    private  Boolean autoSummaryEnabled;
    // 데모 모드
    @Value("${realtime-call.demo-enabled}")
    private Boolean demoEnabled;

    // 처리순서 동기화
    private Semaphore lock = new Semaphore(1);

    /**
     * The service comes in through the constructor, so it is set before any handler or job runs.
     * The other collaborators are injected into fields.
     */
    public RealtimeCallWSController(final RealtimeCallService realtimeCallService)
    {
        this.realtimeCallService = realtimeCallService;
    }

    /*
    init - 콜 상태 전송
    */
    @MessageMapping("/realtime/call")
    public void setRealtimeCallStatus(WSMsgBodyRealtimeCall message) throws Exception
    {
        if (realtimeCallEnabled == false)
        {
            log.warn("realtime-call disabled");
            return;
        }
        // Taken before the switch so that start/end processing never overlaps callCleanupProgress.
        // Each exit below must give the permit back exactly once, or later calls and the cleanup
        // job would wait forever.
        lock.acquire(); // 처리순서 동기함
        log.info("[func] setRealtimeCallStatus: " + message.getCallType() + ", " + message.getCallId() + "," + message.getCallStatus());
        try
        {
            // Only CALL_START and CALL_END have branches, so any other status only logs.
            // Exceptions from the lookup or from processing are logged by the catch, and the
            // permit is still released.
            switch (CallStatus.valueOfName(message.getCallStatus()))
            {
                case CALL_START ->
                {
                    // 고객 전화번호가 없으면 0 으로
                    if (message.getCustomerPhoneNumber() == null) {
                        message.setCustomerPhoneNumber("0");
                    }
                    // call_id 생성
                    if(realtimeCallService.createCall(message.getCallType(), message.getCallId()
                            ,message.getTrunkGroup(), message.getDnisNo() , message.getCustomerPhoneNumber()) == false)
                    {
                        // A false result from createCall is treated as a duplicate id: the held
                        // call is left unchanged and no status is sent.
                        log.warn("duplicate call_id: " + message.getCallType() + ", " + message.getCallId() + "," + message.getCallStatus());
                        // Released here because this return skips the release at the end of the
                        // method.
                        lock.release();
                        return;
                    }
                    // 상태 설정
                    realtimeCallService.setCallStatus(message.getCallId(), CallStatus.CALL_START);
                    // 상태 메시지 전송
                    sendCallStatus(message.getCallId());
                }

                case CALL_END -> {
                    // 상태 설정
                    if(realtimeCallService.setCallStatus(message.getCallId(), CallStatus.CALL_END) == false)
                    {
                        // A false result from setCallStatus is treated as an unknown id, so
                        // nothing is saved, sent or removed.
                        log.warn("Failed to find call_id: " + message.getCallType() + ", " + message.getCallId() + "," + message.getCallStatus());
                        lock.release();
                        return;
                    }
                    // 저장 후 삭제
                    realtimeCallService.saveRealtimeCall(message.getCallId());
                    // The call is persisted first and then registered for summary, with the
                    // literal "sysadmin" as the user. The same literal is passed to the summary
                    // update below.
                    realtimeCallService.saveSummaryRegistration(message.getCallId(), "sysadmin");
                    // 상태 메시지 전송
                    sendCallStatus(message.getCallId());
                    // With auto-summary on, the registration is marked AUTOMATIC_REQUEST. In demo
                    // mode it is summarized right away. Otherwise summarizing is left to
                    // summarizeRequested, which runs only when demo mode is off.
                    if (autoSummaryEnabled){ // 상담요약 요청
                        realtimeCallService.updateSummaryRegistration(message.getCallId(), SummaryProgress.AUTOMATIC_REQUEST, "","sysadmin");
                        if (demoEnabled) // 데모에서만 사용하는 상담 요약 요청
                            realtimeCallService.summarizeIfRequested(message.getCallId());
                    }
                    // Removal comes last so that sendCallStatus and the summary steps above can
                    // still use the held call.
                    realtimeCallService.removeCall(message.getCallId());
                }
            }
        }
        catch (Exception ex)
        {
            log.error(ex.getMessage());
        }
        lock.release();
    }

    /*
        init - 실시간 메시지 실행중 변환중 전송
        RECOG_STATUS: S(인식중)/C(인식완료)
    */
    @MessageMapping("/realtime/message/in_progress")
    public void setRealtimeMessageInProgress(WSMsgBodyRealtimeMessage message) throws Exception
    {
        if (realtimeCallEnabled == false)
        {
            log.warn("realtime-call disabled");
            return;
        }
        log.info("[func] setRealtimeMessageInProgress: " + message.getCallId() );
        log.debug(message.toString());
        // Interim text is marked S and only broadcast. Unlike setRealtimeMessage, it is not stored
        // on the call, not checked for forbidden words, and takes no lock.
        message.setRecogStatus("S"); // 실행중 상태 전송
        sendCallMessage(message);
    }

    /*
        init - 실시간 메시지 전송
        RECOG_STATUS: S(인식중)/C(인식완료)
    */
    @MessageMapping("/realtime/message")
    public void setRealtimeMessage(WSMsgBodyRealtimeMessage message) throws Exception
    {
        if (realtimeCallEnabled == false)
        {
            log.warn("realtime-call disabled");
            return;
        }
        log.info("[func] setRealtimeMessage: " + message.getCallId() + "," + message.getMessage());
        log.debug(message.toString());
        // Only messages marked C are added to the call, so the stored messages hold final text.
        // The same object is then broadcast with that status.
        message.setRecogStatus("C"); // 인식완료로 수정
        realtimeCallService.addCallMessage(message.getCallId(), message);
        sendCallMessage(message);
        // 금칙어 체크
        if (forbiddenWordEnabled)
        {
            // The result is a Set, so each distinct word yields one issue record and one issue
            // message.
            Set<String> forbiddenWords = realtimeCallService.findForbiddenWords(message.getCallId(), message.getMessage());
            // 금칙어 문제 처리
            forbiddenWords.forEach((forbiddenWord) -> {
                realtimeCallService.addCallIssue(message.getCallId(), CallIssueType.FORBIDDEN_WORD, forbiddenWord
                        , message.getTxrx(), message.getSeq());
                // Each send failure is caught inside the loop, so one failed broadcast does not
                // stop the remaining words from being recorded and sent.
                try {
                	sendCallIssue(message, CallIssueType.FORBIDDEN_WORD, forbiddenWord);
                }
                catch (Exception ex) {
                	log.error(ex.getMessage());
                }
            });
            // The status is re-sent once, not once per word, and only when a word was found, so
            // subscribers get the call's current issue_type.
            if (forbiddenWords.size() != 0)
            {
                sendCallStatus(message.getCallId());
            }
        }
        
    }

    /*
        logic - 콜 상태 전송 메시지 작성
    */
    public void sendCallStatus(String callId) throws Exception
    {
        log.info("[func] sendCallStatus");
        log.debug("call id: " + callId);

        // The call must still be held by the service, since every field below is read from it.
        RealtimeCall call = realtimeCallService.getCall(callId);

        JSONObject ojbCallStatus = new JSONObject();
        ojbCallStatus.put("call_type", call.getCallType().getKey());
        ojbCallStatus.put("call_id", callId);
        ojbCallStatus.put("start_time", call.getStartTime());
        ojbCallStatus.put("end_time", call.getEndTime());
        ojbCallStatus.put("call_status", call.getStatus().getKey());
        ojbCallStatus.put("customer_phone_number", call.getCustomerPhoneNumber());
        // 콜 상담사 정보 추가
        ojbCallStatus.put("issue_type", call.getIssueType().getKey());
        ojbCallStatus.put("user_seq", call.getUserSeq());
        ojbCallStatus.put("user_name", call.getUserName());


        String jsonMessage = ojbCallStatus.toString();
        String destination;

        // 콜 소켓
        destination = "/subscribe/realtime/call/" + callId;
        log.debug(destination);
        log.debug(jsonMessage);
        // Always sent to the per-call topic. The two sends below depend on the call's routing
        // fields.
        brokerMessagingTemplate.convertAndSend(destination, jsonMessage);

        // 콜 사용자 소켓
        if (!call.getTrunkGroup().isEmpty() && !call.getDnisNo().isEmpty())
        {
            // Joins trunk group and DNIS with an underscore. For example, "T1" and "100" give
            // /subscribe/realtime/call_user/T1_100. If either is empty, this topic is skipped.
            String callUser = call.getTrunkGroup() + "_" + call.getDnisNo();
            destination = "/subscribe/realtime/call_user/" + callUser;
            log.debug(destination);
            log.debug(jsonMessage);
            brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
        }

        // 서비스 그룹 소켓
        if(!call.getServiceGroup().isEmpty())
        {
            // The service group comes only from the held call. Message and issue broadcasts have
            // no service-group topic.
            destination = "/subscribe/realtime/service_group/" + call.getServiceGroup();
            log.debug(destination);
            log.debug(jsonMessage);
            brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
        }


    }

    /*
        logic - 콜 메시지 전송 메시지 작성
    */
    public void sendCallMessage(WSMsgBodyRealtimeMessage message) throws Exception
    {
        log.info("[func] sendCallMessage");
        log.debug(message.toString());

        // Built directly from the incoming message, so it does not need the call to be held and
        // also works for interim text.
        JSONObject ojbCallMessage = new JSONObject();
        ojbCallMessage.put("timestamp", message.getTimestamp());
        ojbCallMessage.put("trunk_group", message.getTrunkGroup());
        ojbCallMessage.put("dnis_no", message.getDnisNo());
        ojbCallMessage.put("call_id", message.getCallId());
        ojbCallMessage.put("seq", message.getSeq());
        ojbCallMessage.put("txrx", message.getTxrx());
        ojbCallMessage.put("recog_status", message.getRecogStatus());
        ojbCallMessage.put("message",message.getMessage());

        String jsonMessage = ojbCallMessage.toString();
        String destination;

        // 콜 소켓
        destination = "/subscribe/realtime/call/message/" + message.getCallId();
        log.debug(destination);
        log.debug(jsonMessage);
        brokerMessagingTemplate.convertAndSend(destination, jsonMessage);

        // 콜 사용자 소켓
        if (!message.getTrunkGroup().isEmpty() && !message.getDnisNo().isEmpty())
        {
            String callUser = message.getTrunkGroup() + "_" + message.getDnisNo();
            destination = "/subscribe/realtime/call_user/message/" + callUser;
            log.debug(destination);
            log.debug(jsonMessage);
            brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
        }
    }

    /*
        logic - 콜 문제 정보 메시지 작성
    */
    public void sendCallIssue(WSMsgBodyRealtimeMessage message, CallIssueType issueType, String issueKeyword) throws Exception
    {
        log.info("[func] sendCallIssue");
        log.debug("issueType: " + issueType,"issueKeyword: " + issueKeyword);

        JSONObject ojbIssueMessage = new JSONObject();
        // Uses server time at the moment of sending, not the message's own timestamp.
        ojbIssueMessage.put("timestamp", LocalDateTime.now());
        ojbIssueMessage.put("trunk_group", message.getTrunkGroup());
        ojbIssueMessage.put("dnis_no", message.getDnisNo());
        ojbIssueMessage.put("call_id", message.getCallId());
        // rf_txrx and rf_seq point back to the message that contained the keyword.
        ojbIssueMessage.put("rf_txrx", message.getTxrx());
        ojbIssueMessage.put("rf_seq", message.getSeq());
        ojbIssueMessage.put("issue_keyword", issueKeyword);
        ojbIssueMessage.put("issue_type", issueType.getKey());

        String jsonMessage = ojbIssueMessage.toString();
        String destination;

        // 콜 소켓
        destination = "/subscribe/realtime/call/issue/" + message.getCallId();
        log.debug(destination);
        log.debug(jsonMessage);
        brokerMessagingTemplate.convertAndSend(destination,jsonMessage);

        // 콜 사용자 소켓
        if (!message.getTrunkGroup().isEmpty() && !message.getDnisNo().isEmpty())
        {
            String callUser = message.getTrunkGroup() + "_" + message.getDnisNo();
            destination = "/subscribe/realtime/call_user/issue/" + callUser;
            log.debug(destination);
            log.debug(jsonMessage);
            brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
        }
    }

    /**
     * A six-field Spring cron that fires at second 0 of every fifth minute. It acts only when
     * auto-summary is on and demo mode is off, which is the case where ending a call marks the
     * registration AUTOMATIC_REQUEST without summarizing it. It takes no lock.
     */
    @Scheduled(cron = "0 */5 * * * *") //5분
    public void summarizeRequested() throws Exception
    {
        //상담 요약 요청 시
        if(!autoSummaryEnabled)
            return;
        //데모 모드 일때
        if (demoEnabled)
            return;
        realtimeCallService.summarizeRequested();
    }

    //콜 상태 수정 메소드
    @Scheduled(cron = "0 * * * * ?") //1분마다 처리
    public void callCleanupProgress()
    {
        // 처음 접근후 10분 이후 동록된 콜들이 저장되지 못하고 남아있는 경우
        lock.acquireUninterruptibly(); // 처리순서 동기함
        // Runs at second 0 of each minute. The uninterruptible acquire means an interrupt cannot
        // skip the wait, and finally returns the permit even when a save throws and ends the run.
        try
        {
        // The cutoff is ten minutes before now; for example, a run at 12:30:00 passes 12:20:00.
        // Each returned id then goes through the same end steps as a CALL_END message.
        List<String> cleanCallIds = realtimeCallService.findCleanCallId(LocalDateTime.now().minus(10, ChronoUnit.MINUTES));
        for (String callId : cleanCallIds)
        {
            realtimeCallService.setCallStatus(callId, CallStatus.CALL_END);
            realtimeCallService.saveRealtimeCall(callId);
            realtimeCallService.saveSummaryRegistration(callId, "sysadmin");
            // A failed broadcast is only logged, so the summary steps and removal still run for
            // this call.
            try {
                sendCallStatus(callId);
            }catch (Exception e){
                log.error(e.getMessage());
            }
            if (autoSummaryEnabled){ // 상담요약 요청
                realtimeCallService.updateSummaryRegistration(callId, SummaryProgress.AUTOMATIC_REQUEST, "","sysadmin");
                if (demoEnabled) // 데모에서만 사용하는 상담 요약 요청
                    realtimeCallService.summarizeIfRequested(callId);
            }
            realtimeCallService.removeCall(callId);
        }
        }
        finally
        {
            lock.release();
        }
        return;
    }
}
