/*
 * Backs bot-driven phone calls: it looks up service info by phone number, creates and closes call
 * rows, logs each user utterance and bot reply with optional recording paths, and sends each call
 * turn to a bot endpoint found by operator management code. Per-token call state is stored as JSON
 * rcp info, which getRcpInfo reads back with Gson. endRcpCall and updateScenarioBreakNode make
 * decisions from that state. Talk sequence numbers link the logs: a bot log row takes the
 * request's number, and the rcp info carries that number plus one for the next turn. The Addr
 * variants do similar work with map-based vbParam and data instead of CallRcpInfo.
 */
package com.ixrario.cinnamon.core.call.service.impl;

import com.google.gson.Gson;
import com.ixrario.cinnamon.common.component.route.BotRoute;
import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.config.exception.CinnamonException;
import com.ixrario.cinnamon.core.call.service.CallService;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
import com.ixrario.cinnamon.share.mapper.call.CallMapper;
import com.ixrario.cinnamon.share.mapper.custom.CustomCallMapper;
import com.ixrario.cinnamon.share.types.call.CallActionType;
import com.ixrario.cinnamon.share.types.call.CallEndReason;
import com.ixrario.cinnamon.share.types.call.CallMethodType;
import com.ixrario.cinnamon.share.types.process.ScenarioStatusType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioParamData;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkUserLogIntentRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.call.BotResponse;
import com.ixrario.cinnamon.share.vo.call.CallBotLogParameter;
import com.ixrario.cinnamon.share.vo.call.CallBotRecParameter;
import com.ixrario.cinnamon.share.vo.call.CallInfoRequest;
import com.ixrario.cinnamon.share.vo.call.CallInfoTokenParameter;
import com.ixrario.cinnamon.share.vo.call.CallInfoUpdateRequest;
import com.ixrario.cinnamon.share.vo.call.CallRcpInfo;
import com.ixrario.cinnamon.share.vo.call.CallResponse;
import com.ixrario.cinnamon.share.vo.call.CallUserParameter;
import com.ixrario.cinnamon.share.vo.call.CallUserRecParameter;
import com.ixrario.cinnamon.share.vo.call.ScenarioBreakNodeParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description : 텔레포니 서비스을 위한 Service impl
 * @title : CallServiceImpl.java
 */
@Service
public class CallServiceImpl implements CallService {

    /**
     * Bean named botRouteRestComponent; processCall and processCallAddr both route turns to the
     * bot through it.
     */
    @Autowired
    @Qualifier("botRouteRestComponent")
    private BotRoute botRoute;

    /**
     * Handles all persistence here except the route lookup (botCommonMapper) and the scenario
     * group code (customCallMapper).
     */
    @Autowired
    private CallMapper callMapper;

    //common
    @Autowired
    private BotCommonMapper botCommonMapper;

    /**
     * Used only by getScenarioGroupCode.
     */
    @Autowired
    private CustomCallMapper customCallMapper;

    /**
     * Bound from integrationLog.enabled; with no default in the placeholder, Spring fails bean
     * creation if the property is absent.
     */
    @Value("${integrationLog.enabled}")
    private boolean integrationLogEnabled;

    /**
     * 전화번호로 생산서비스 목록 조회 처리
     * @param custTel
     * @return
     */
    @Override
    public List<BotCommonServiceInfoResult> listCallServiceInfoByCustTel(String custTel) {
        // Mapper result is returned unchanged.
        return callMapper.listCallServiceInfoByCustTel(custTel);
    }

    /**
     * 전화번호로 생산서비스 멘트 조회 처리
     * @param custTel
     * @return
     */
    @Override
    public String callServiceInfoMent(String custTel) {
        return callMapper.callServiceInfoMent(custTel);
    }

    /**
     * talkSeqNo 채번 처리
     * @param token - 서비스 토큰
     * @return talkSeqNo
     */
    @Override
    public int createTalkSeqNo(String token) {
        // A null or empty token means the call has no stored state yet, so numbering starts at 1;
        // otherwise the number comes from the mapper for that token.
        int talkSeqNo = 0;
        if(token == null || "".equals(token)) {
            talkSeqNo = 1;
        } else {
            talkSeqNo = callMapper.selectTalkSeqNo(token);
        }
        return talkSeqNo;
    }

    /**
     * rcp 정보 조회
     * @param token - 서비스 토큰
     * @return callRcpInfo - rcp시나리오 정보
     */
    @Override
    public CallRcpInfo getRcpInfo(String token) {
        // Rcp info is kept per token as a JSON string.
        String callRcpInfoString = callMapper.selectCallRcpInfo(token);

        Gson gson = new Gson();
        // Gson maps JSON fields onto CallRcpInfo by name; a null or empty string yields null.
        CallRcpInfo callRcpInfo = gson.fromJson(callRcpInfoString, CallRcpInfo.class);
        return callRcpInfo;
    }

    /**
     * Rcp CALL_INFO 테이블 생성
     * @param botRequest - 요청객체
     */
    @Override
    public void makeRcpCallInfo(BotRequest botRequest) {
        //CALL_INFO 테이블 생성
        CallInfoRequest callInfoRequest = CallInfoRequest.builder()
                .callEndType("ING")
                .callId(botRequest.getCallId())
                .dnis(botRequest.getDnis())
                .mentType(botRequest.getMentType())
                .oprMngCode(botRequest.getOprMngCode())
                .telNo(botRequest.getTelNo())
                .trunkGroup(botRequest.getTrunkGroup())
                .serverId(botRequest.getServerId())
                .serverIp(botRequest.getServerIp())
                .token(botRequest.getToken())
                .build();
        // The row starts with callEndType "ING"; endRcpCall later overwrites it with the END
        // action value.
        callMapper.createCallCallInfo(callInfoRequest);
    }

    /**
     * RcpCall 종료 처리
     * @param botRequest - 요청객체
     */
    @Override
    public void endRcpCall(BotRequest botRequest) {
        // Only token and end type are set here; reason and conversion are filled from the stored
        // rcp info below.
        CallInfoUpdateRequest callInfoUpdateRequest = CallInfoUpdateRequest
                .builder()
                .token(botRequest.getToken())
                .callEndType(CallActionType.END.getValue())
                .build();
        CallRcpInfo callRcpInfo = getRcpInfo(botRequest.getToken());
        // A stored INIT_END becomes USER_END when custInitTalk is true, e.g. INIT_END with
        // custInitTalk=true is saved as USER_END; any other stored reason is copied as is.
        if(CallEndReason.INIT_END.getValue().equals(callRcpInfo.getCallEndReason())) {
            if(callRcpInfo.isCustInitTalk()) {
                callInfoUpdateRequest.setCallEndReason(CallEndReason.USER_END.getValue());
            } else {
                callInfoUpdateRequest.setCallEndReason(CallEndReason.INIT_END.getValue());
            }
        } else {
            callInfoUpdateRequest.setCallEndReason(callRcpInfo.getCallEndReason());
        }

        // Only END or TRANSFER is ever saved as the conversion: an empty action or any other
        // action, such as STT, becomes END.
        if(StringUtils.isEmpty(callRcpInfo.getAction())){
            callInfoUpdateRequest.setCallEndConversion(CallActionType.END.getValue());
        }  else {
            if(callRcpInfo.getAction().equals(CallActionType.END.getValue())) {
                callInfoUpdateRequest.setCallEndConversion(callRcpInfo.getAction());
            } else if(callRcpInfo.getAction().equals(CallActionType.TRANSFER.getValue())) {
                callInfoUpdateRequest.setCallEndConversion(callRcpInfo.getAction());
            } else {
                callInfoUpdateRequest.setCallEndConversion(CallActionType.END.getValue());
            }
        }

        // One update writes end type, reason and conversion together.
        callMapper.updateCallInfoCallTime(callInfoUpdateRequest);
    }

    /**
     * 호스팅서비스 고객음성 로그 저장
     * @param botRequest - 요청객체
     */
    @Override
    public void saveUserLog(BotRequest botRequest) {
        //로그 저장
        CallUserParameter callUserParameter = new CallUserParameter();
        callUserParameter.setToken(botRequest.getToken());
        callUserParameter.setTalkSeq(botRequest.getTalkSeqNo());
        callUserParameter.setOprMngCode(botRequest.getOprMngCode());
        callUserParameter.setUserText(botRequest.getTalkText());
        // The text log is written on every call, before the optional recording row.
        callMapper.createCallUserLog(callUserParameter);

        //저장경로가 있을때 음성녹취 테이블 저장
        if(StringUtils.hasText(botRequest.getSttRecordFilePath())) {
            // Recording rows are added only when the STT path has non-whitespace text.
            CallUserRecParameter callUserRecParameter = new CallUserRecParameter();
            callUserRecParameter.setToken(botRequest.getToken());
            callUserRecParameter.setTalkSeq(botRequest.getTalkSeqNo());
            try {
                // The item code is the param name of the current scenario's previous node; a
                // failure anywhere in this getter chain leaves it unset.
                callUserRecParameter.setItemCode(botRequest.getVbParam().ingScenario().getBeforeNode().getNodeOption().getParamName());
            } catch (Exception e) {
                // 이전 노드 정보가 없으면 itemCode 없이 저장
            }
            callUserRecParameter.setRecordFilePath(botRequest.getSttRecordFilePath());
            callMapper.createCallUserRec(callUserRecParameter);
        }
    }

    /**
     * 호스팅서비스 봇 응답 로그 저장
     * @param botRequest - 요청객체
     * @param botResponse - 응답객체
     */
    @Override
    public void saveBotLog(BotRequest botRequest, BotResponse botResponse) {
        //로그 저장
        CallRcpInfo vbParam = botResponse.getCallRcpInfo();

        //멘트가 엔진에서 생성되어 리턴되지 않으므로 추가해서 처리한다.
        vbParam.setBeforeMent(botResponse.getAnnounceMents());
        // The last announcement goes into the default, common and relation scenario params alike,
        // so the serialized rcp info carries it in all three.
        vbParam.getDefualtScenario().getScenarioParam().put("beforeMent", BotWorkRcpScenarioParamData.builder().value(vbParam.getBeforeMent()).build());
        vbParam.getCommonScenario().getScenarioParam().put("beforeMent", BotWorkRcpScenarioParamData.builder().value(vbParam.getBeforeMent()).build());
        vbParam.getRelationScenario().getScenarioParam().put("beforeMent", BotWorkRcpScenarioParamData.builder().value(vbParam.getBeforeMent()).build());
        // The rcp info gets the next turn's number, e.g. request talkSeqNo 3 stores 4 here, while
        // the log row below stays at 3.
        vbParam.setTalkSeqNo(botRequest.getTalkSeqNo() +1);

        CallBotLogParameter callBotLogParameter = new CallBotLogParameter();
        callBotLogParameter.setToken(botResponse.getToken());
        // Token comes from the response. Tags are stripped from the saved announcement, e.g.
        // "<b>Hi</b>" is saved as "Hi".
        callBotLogParameter.setTalkSeq(botRequest.getTalkSeqNo());
        callBotLogParameter.setItemName(null);
        callBotLogParameter.setAnnounceMents(
                botResponse.getAnnounceMents().replaceAll("<[^>]*>", "")  //tag 제거용
        );
        // The whole rcp info, including the changes above, is saved as JSON in the log row.
        callBotLogParameter.setRcpInfo(new Gson().toJson(vbParam));
        callMapper.createCallBotLog(callBotLogParameter);


        //저장경로가 있을때 음성녹취 테이블 저장
        if(StringUtils.hasText(botRequest.getTtsRecordFilePath())) {
            // Recording rows use talkSeqNo minus one, e.g. a request at 3 stores 2, one below the
            // log row written above.
            CallBotRecParameter callBotRecParameter = new CallBotRecParameter();
            callBotRecParameter.setToken(botResponse.getToken());
            callBotRecParameter.setTalkSeq(botRequest.getTalkSeqNo() -1);  //이렇게 저장하면 대화를 제일 작은수로 한다.
            callBotRecParameter.setRecordFilePath(botRequest.getTtsRecordFilePath());
            callMapper.createCallBotRec(callBotRecParameter);
        }
    }

    /**
     * 호스팅서비스 봇 음성 녹취 경로 저장
     * @param botRequest - 요청객체
     * @param botResponse - 응답객체
     */
    @Override
    public void saveBotRecLog(BotRequest botRequest, BotResponse botResponse) {
        //대화 로그는 저장하지 않고 음성 파일 주소만 저장한다.
        CallRcpInfo vbParam = botResponse.getCallRcpInfo();

        // Only changes the response's rcp info in memory; the caller sees the new number through
        // botResponse, and nothing here persists it.
        vbParam.setTalkSeqNo(botRequest.getTalkSeqNo() +1);

        //저장경로가 있을때 음성녹취 테이블 저장
        if(StringUtils.hasText(botRequest.getTtsRecordFilePath())) {
            // Same recording-row rule as saveBotLog, with the sequence lowered by one.
            CallBotRecParameter callBotRecParameter = new CallBotRecParameter();
            callBotRecParameter.setToken(botResponse.getToken());
            callBotRecParameter.setTalkSeq(botRequest.getTalkSeqNo() -1);  //이렇게 저장하면 대화를 제일 작은수로 한다.
            callBotRecParameter.setRecordFilePath(botRequest.getTtsRecordFilePath());
            callMapper.createCallBotRec(callBotRecParameter);
        }
    }


    /**
     * 사용자 발화 log에 맞는 nlp rule 결과 update
     * @param botWorkUserLogIntentRequest - 요청객체
     */
    @Override
    public void saveCallUserLogNlpResult(BotWorkUserLogIntentRequest botWorkUserLogIntentRequest) {

        String ifMappingId = botWorkUserLogIntentRequest.getIfMappingId();
        String intentId = botWorkUserLogIntentRequest.getIntentId();
        Long scenarioSeq = botWorkUserLogIntentRequest.getScenarioSeq();

        //매핑 ID만 넘어온 경우 인텐트 정보를 별도로 쿼리로 조회해서 값을 준다.
        if(ifMappingId != null
                && !"-1".equals(ifMappingId)
                && intentId == null
                && scenarioSeq == null) {

            // The lookup runs only when a mapping id is given, is not "-1", and both intentId and
            // scenarioSeq are absent.
            String data = callMapper.selectIntentInfo(ifMappingId);

            if(!StringUtils.isEmpty(data)) {
                // The data must be "id@name", e.g. "I01@Greeting" gives intent id I01 and name
                // Greeting; a value without '@' makes the index-1 access throw.
                botWorkUserLogIntentRequest.setIntentId(data.split("@")[0]);
                botWorkUserLogIntentRequest.setIntentName(data.split("@")[1]);
            }
        }

        // The update runs whether or not the lookup happened.
        callMapper.updateCallUserLogNlpResult(botWorkUserLogIntentRequest);
    }

    /**
     * BOT 컨테이너에 전화 call 요청
     * @param botRequest - 요청객체
     */
    @Override
    public BotResponse processCall(BotRequest botRequest) {
        BotResponse botResponse = new BotResponse();
        // Starts with an empty announcement; both branches below replace the whole object.
        botResponse.setAnnounceMents("");

        // The route is chosen by operator management code.
        BotCommonServiceInfoResult botCommonRouteInfoResult = botCommonMapper.readBotCommonServiceInfo(botRequest.getOprMngCode());

        // The route counts as usable only when the result exists and its URL has non-whitespace
        // text.
        if(botCommonRouteInfoResult != null && StringUtils.hasText(botCommonRouteInfoResult.getRouteUrl()) ) {
            botResponse = (BotResponse)botRoute.routeBot(botCommonRouteInfoResult, botRequest);

            // Gateway options are added only when initYn is empty; otherwise data stays as the bot
            // returned it.
            if (StringUtils.isEmpty(botRequest.getInitYn())) {
                // Enum valueOf needs the action string to match a constant name exactly, or it
                // throws IllegalArgumentException. The dnis is passed as telNo, so a TRANSFER
                // option targets it.
                Map<String, Object> data = setVoiceGatewayOption(CallActionType.valueOf(botResponse.getAction()), botRequest.getMethodType(), botRequest.getDnis(), botResponse.getCallRcpInfo());
                botResponse.setData(data);
            }
        } else {
            String announceMent = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
            // Fallback when there is no route: result code 500 with END, whose options carry no
            // telNo because null is passed.
            CallResponse callResponse = setCallResponse(500, botRequest.getToken(), CallActionType.END, announceMent, botRequest.getMethodType(), null);

            // The CallResponse is turned into the BotResponse the caller expects.
            botResponse = CommonBeanUtils.convertType(callResponse, BotResponse.class );
        }
        return botResponse;
    }

    /**
     * 호스팅 log 저장
     * @param data
     * @param inOutType
     */
    @Override
    public void saveInterfaceTest(String data, String inOutType) {
       // Stores the raw payload with its direction label.
       callMapper.createInterfaceTest(data, inOutType);
    }

    /**
     * 응답객체 생성
     * @param resultCode - 결과 코드
     * @param token - 토큰
     * @param callActionType - 전화 액션 타입
     * @param announceMents - 멘트
     * @return callResponse - 전화 응답객체
     */
    @Override
    public CallResponse setCallResponse(int resultCode, String token, CallActionType callActionType, String announceMents, CallMethodType methodType, String telNo) {
        //FIXME: 임의 rcp parameter
        Map<String, Object> data = setVoiceGatewayOption(callActionType, methodType, telNo, new CallRcpInfo());

        // Options here come from a fresh CallRcpInfo, so bargeIn, speed and maxDigit are whatever
        // a new instance returns.
        CallResponse callResponse = CallResponse.builder()
                                                .resultCode(resultCode)
                                                .token(token)
                                                .action(callActionType.getValue())
                                                .announceMents(announceMents)
                                                .data(data)
                                                .build();
        return callResponse;
    }

    /**
     * 전화 액션 타입에 따른 voice gateway 옵션 생성
     * @param callActionType - 전화 액션 타입
     * @param methodType - http method 타입
     * @param telNo - 전화번호
     * @param vbParam - rcp 정보
     * @return data - 옵션 데이터
     */
    private Map<String, Object> setVoiceGatewayOption(CallActionType callActionType, CallMethodType methodType, String telNo, CallRcpInfo vbParam) {
        // One map per action; the key set differs by action and is built fresh on every call.
        Map<String, Object> data = new HashMap<>();

        // Shared limits: STT max time 20, DTMF wait 10, general wait 3.
        int sttMaxTime        = 20;
        int dtmfMaxWaitTime   = 10;
        int maxWaitTime       = 3;

        if(callActionType == CallActionType.STT) {

            // Barge-in and speed come from rcp info; voiceName, volume and pitch are fixed in
            // every branch that sets them.
            data.put("bargeIn", vbParam.getBargeIn());
            data.put("recodingFile", "Y");
            data.put("sttMaxTime", sttMaxTime);
            data.put("maxWaitTime", maxWaitTime);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);

        } else if(callActionType == CallActionType.DTMF) {
          //DTMF

            String[] endCharacter = {"#","*"};

            // The DTMF branch has no recording or STT keys; it waits 10, ends on # or *, and uses
            // digitTerm 6.
            data.put("bargeIn", vbParam.getBargeIn());
            data.put("maxDigit", vbParam.getMaxDigit());
            data.put("maxWaitTime",dtmfMaxWaitTime);
            data.put("digitTerm", 6);
            data.put("endCharacter", endCharacter);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);

        } else if(callActionType == CallActionType.BOTH) {
            //STT + DTMF

            data.put("bargeIn", vbParam.getBargeIn());
            // STT keys plus digit keys; the wait stays 3 from the STT side, not the DTMF 10.
            data.put("recodingFile", "Y");
            data.put("sttMaxTime", sttMaxTime);
            data.put("maxWaitTime", maxWaitTime);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);

            String[] endCharacter = {"#","*"};

            data.put("maxDigit", vbParam.getMaxDigit());
            data.put("digitTerm", 6);
            data.put("endCharacter", endCharacter);

        } else if(callActionType == CallActionType.MEMO) {
            //memo

            data.put("bargeIn", vbParam.getBargeIn());
            // Same keys as BOTH, except maxDigit is fixed at 1 instead of taken from rcp info.
            data.put("recodingFile", "Y");
            data.put("sttMaxTime", sttMaxTime);
            data.put("maxWaitTime", maxWaitTime);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);

            String[] endCharacter = {"#","*"};

            data.put("maxDigit", 1);
            data.put("digitTerm", 6);
            data.put("endCharacter", endCharacter);


        } else if(callActionType == CallActionType.TRANSFER) {
            //Route Transfer

            String bargeIn = "N";

            // Barge-in is forced to "N"; no wait time is set, and the target number is added.
            data.put("bargeIn", bargeIn);
            data.put("recodingFile", "Y");
            data.put("sttMaxTime", sttMaxTime);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);
            data.put("telNo", telNo);

        } else if(callActionType == CallActionType.END) {
            //END
            String bargeIn = "N";

            // Like TRANSFER, but without telNo.
            data.put("bargeIn", bargeIn);
            data.put("recodingFile", "Y");
            data.put("sttMaxTime", sttMaxTime);
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);

        } else if(callActionType == CallActionType.NONE) {
            // No barge-in key; the wait is fixed at 10.
            data.put("maxWaitTime", 10);
            data.put("recodingFile", "Y");
            data.put("voiceName",8);
            data.put("speed", vbParam.getSpeed());
            data.put("volume",100);
            data.put("pitch",100);
        } else if(callActionType == CallActionType.FINISH) {
            // FINISH는 옵션 없이 빈 데이터를 반환한다.
        } else {
            // Any action constant without a branch above throws CinnamonException with its value
            // in the message.
            throw new CinnamonException(new Exception("callActionType not found : " + callActionType.getValue()));
        }

        return data;
    }

    /**
     * 시나리오 종료를 위한 fixed node를 입력한다.
     * @param scenarioBreakNodeParameter scenarioBreakNodeParameter {@link ScenarioBreakNodeParameter}
     */
    @Override
    public void createFixedScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter) {
        // Inserts the parameter unchanged.
        callMapper.createFixedScenarioBreakNode(scenarioBreakNodeParameter);
    }

    /**
     * 시나리오 종료를 위한 노드를 입력한다.
     * @param scenarioBreakNodeParameter scenarioBreakNodeParameter {@link ScenarioBreakNodeParameter}
     */
    @Override
    public void createScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter) {
        // Inserts the parameter unchanged.
        callMapper.createScenarioBreakNode(scenarioBreakNodeParameter);
    }

    /**
     * 시나리오 종료를 위한 현재 노드를 업데이트한다.
     * @param botRequest botRequest {@link BotRequest}
     */
    @Override
    public void updateScenarioBreakNode(BotRequest botRequest) {
        CallRcpInfo callRcpInfo = this.getRcpInfo(botRequest.getToken()); // 시나리오 별도 메소드 조회
        // Acts only when a scenario is in progress or more than one scenario is stacked; otherwise
        // nothing is written.
        if (callRcpInfo.getScenarioStatus() == ScenarioStatusType.ING || callRcpInfo.getScenarioStack().size() > 1 ) { // 진행중인 시나리오가 있거나 스택값이 1 보다 크면 실행

            String nodeCode = "";
            String nodeName = "";
            String nodeType = "";

            // 노드코드 추출
            for(BotWorkRcpScenarioResult result : callRcpInfo.ingScenario().getScenario()) {
                // The current node index is compared with each node code, and the first match
                // wins; with no match, empty strings are written.
                if(callRcpInfo.ingScenario().getIngNodeIndex().equals(result.getNodeCode())) {
                    nodeCode = result.getNodeCode();
                    nodeName = result.getNodeName();
                    nodeType = result.getNodeType();
                    break;
                }
            }

            ScenarioBreakNodeParameter scenarioBreakNodeParameter = new ScenarioBreakNodeParameter();
            scenarioBreakNodeParameter.setToken(botRequest.getToken());
            // The scenario seq comes from the current scenario even when no node matched.
            scenarioBreakNodeParameter.setScenarioSeq(callRcpInfo.ingScenario().getScenarioSeq());
            scenarioBreakNodeParameter.setNodeCode(nodeCode);
            scenarioBreakNodeParameter.setNodeName(nodeName);
            scenarioBreakNodeParameter.setNodeType(nodeType);
            callMapper.updateScenarioBreakNode(scenarioBreakNodeParameter);

        }
    }

    /**
     * DNIS 번호로 서비스 그룹ID 조회
     *
     * @param dnis - 착신 번호
     */
	@Override
	public String selectServiceGroup(String dnis) {
        // Returns the mapper value unchanged.
        return callMapper.selectServiceGroup(dnis);

	}

	/**
     * ADDR 타 그룹 전송으로 인한 종료 처리
     * @param botRequest - 요청객체
     */
    @Override
    public void endRcpCallAddr(BotRequest botRequest) {
        // Unlike endRcpCall, only token and the literal "END" are set; end reason and conversion
        // stay unset.
        CallInfoUpdateRequest callInfoUpdateRequest = new CallInfoUpdateRequest();
        callInfoUpdateRequest.setToken(botRequest.getToken());
        callInfoUpdateRequest.setCallEndType("END");
        callMapper.updateCallInfoCallTime(callInfoUpdateRequest);
    }

    /**
     * BOT 컨테이너에 전화 call 요청
     * @param botRequest - 요청객체
     */
    @Override
    public CallResponse processCallAddr(BotRequest botRequest) {
        CallResponse botCallResponse = null;
        BotCommonServiceInfoResult botCommonRouteInfoResult = botCommonMapper.readBotCommonServiceInfo(botRequest.getOprMngCode());

        // commons-lang3 isEmpty accepts a whitespace-only URL, while processCall's hasText rejects
        // it.
        if (botCommonRouteInfoResult != null && !org.apache.commons.lang3.StringUtils.isEmpty(botCommonRouteInfoResult.getRouteUrl())) {
        	// Whatever the bot returns is converted to CallResponse.
        	botCallResponse = CommonBeanUtils.convertType(botRoute.routeBot(botCommonRouteInfoResult, botRequest), CallResponse.class);
        } else {
        	// Without a route, only nextTalkStatus "ERROR" is set; every other field stays unset.
        	botCallResponse = CallResponse
        					  	.builder()
        	                    .nextTalkStatus("ERROR")
        	                    .build();
        }

		return botCallResponse;
    }

    /**
     * 호스팅서비스 고객음성 로그 저장
     * @param botRequest - 요청객체
     */
    @Override
    public void saveUserLogAddr(BotRequest botRequest) {
        //로그 저장
        CallUserParameter callUserParameter = new CallUserParameter();
        callUserParameter.setToken(botRequest.getToken());
        callUserParameter.setTalkSeq(botRequest.getTalkSeqNo());
        callUserParameter.setOprMngCode(botRequest.getOprMngCode());

        String talkText = botRequest.getTalkText();
        if ("#STT_FAIL".equals(talkText) || "#noinput".equals(talkText)) {
        	// 무음성 처리 : #noinput -> ''로 치환, #STT_FAIL(인식실패) -> ''로 치환
        	talkText = "";
        }

        callUserParameter.setUserText(talkText);
        callMapper.createCallUserLog(callUserParameter);

        // Only null and "" are rejected here, so a whitespace path still writes a recording row,
        // unlike saveUserLog's hasText check.
        if (botRequest.getRecordFilePath() != null && !"".equals(botRequest.getRecordFilePath())) {
        	// 사용자 파일경로가 있을때만...
            Map<String, String> data = (HashMap<String, String> )botRequest.getData();

            CallUserRecParameter callUserRecParameter = new CallUserRecParameter();
            callUserRecParameter.setToken(botRequest.getToken());
            callUserRecParameter.setTalkSeq(botRequest.getTalkSeqNo());
            
            // The item code is read from the request's data map when that key is present;
            // otherwise it is stored as null.
            if (data != null && data.containsKey("itemCode")) {
            	callUserRecParameter.setItemCode(data.get("itemCode"));
            }
            else {
            	callUserRecParameter.setItemCode(null);
            }
            
            callUserRecParameter.setRecordFilePath(botRequest.getRecordFilePath());
            callMapper.createCallUserRec(callUserRecParameter);
        }
    }

    /**
     * 호스팅서비스 봇 응답 로그 저장
     * @param botRequest - 요청객체
     * @param botResponse - 응답객체
     */
    @Override
    public void saveBotLogAddr(BotRequest botRequest, BotResponse botResponse) {
        CallBotLogParameter callBotLogParameter = new CallBotLogParameter();
        Map<String, String> vbParam = (HashMap<String, String> )botResponse.getVbParam();

        // A missing map is replaced so itemName simply reads as null.
        if (vbParam == null) {
            vbParam = new HashMap<String, String>();
        }

        callBotLogParameter.setToken(botResponse.getToken());
        // Uses the response's sequence and keeps announcement tags, unlike saveBotLog.
        callBotLogParameter.setTalkSeq(botResponse.getTalkSeqNo());
        callBotLogParameter.setItemName(vbParam.get("itemName"));
        callBotLogParameter.setAnnounceMents(botResponse.getAnnounceMents());
        callMapper.createCallBotLog(callBotLogParameter);
    }

    /**
     * CALL_INFO 토큰 적재
     * @param botRequest
     * @param botResponse
     */
    @Override
    public void saveToken(BotRequest botRequest, BotResponse botResponse) {
    	CallInfoTokenParameter callInfoTokenParameter = new CallInfoTokenParameter();
    	callInfoTokenParameter.setCallId(botRequest.getCallId());
    	// Pairs the request's callId with the token the bot returned.
    	callInfoTokenParameter.setToken(botResponse.getToken());
    	callMapper.updateCallInfoToken(callInfoTokenParameter);
    }

    /**
     * 출력 Talkseq 설정
     * @param botResponse
     */
	@Override
	public void setOutTalkSeqNo(BotResponse botResponse) {
        // Next output number, e.g. a response at 5 gives 6.
        int outTalkSeqNo = botResponse.getTalkSeqNo() + 1;
        Map<String, Integer> vbParam = (Map<String, Integer> )botResponse.getVbParam();

        if (vbParam == null) {
            // A new map is created only when none exists; an existing map is changed in place and
            // keeps its other entries.
            vbParam = new HashMap<String, Integer>();
        }
        vbParam.put("talkSeqNo", outTalkSeqNo);
        // Setting the map back covers the newly created case.
        botResponse.setVbParam(vbParam);
	}

	@Override
	public String getInternalCallId(BotRequest botRequest) {
		// Returns the mapper value unchanged.
		return callMapper.readInternalCallId(botRequest);
	}

	@Override
	public String getScenarioGroupCode(String lclasCd, String prodCd) {
		// The only use of customCallMapper.
		return customCallMapper.selectScenarioGroupCode(lclasCd, prodCd);
	}
}
