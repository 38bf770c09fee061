package com.ixrario.cinnamon.core.call.controller;

import com.google.gson.Gson;
import com.ixrario.cinnamon.IcsCinnamonApplication;
import com.ixrario.cinnamon.common.component.route.BotRoute;
import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.config.exception.CinnamonException;
import com.ixrario.cinnamon.core.bot.common.service.BotCommonService;
import com.ixrario.cinnamon.core.bot.work.service.BotWorkService;
import com.ixrario.cinnamon.core.call.service.CallLogService;
import com.ixrario.cinnamon.core.call.service.CallService;
import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.license.LicenseManager;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
import com.ixrario.cinnamon.share.types.call.CallActionType;
import com.ixrario.cinnamon.share.types.call.CallMentType;
import com.ixrario.cinnamon.share.types.call.CallMethodType;
import com.ixrario.cinnamon.share.types.common.CallRequestMethodType;
import com.ixrario.cinnamon.share.types.process.NumberType;
import com.ixrario.cinnamon.share.types.process.ScenarioStatusType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioParamData;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioListRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkUserLogIntentRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.call.BotResponse;
import com.ixrario.cinnamon.share.vo.call.CallRcpInfo;
import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.CallResponse;
import com.ixrario.cinnamon.share.vo.call.CallServiceInfoRequest;
import com.ixrario.cinnamon.share.vo.call.CallServiceInfoResponse;
import com.ixrario.cinnamon.share.vo.call.CallServiceInfoResult;
import com.ixrario.cinnamon.share.vo.call.PartitionRequest;
import com.ixrario.cinnamon.share.vo.call.ScenarioBreakNodeParameter;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "CallController", description = "콜 처리(공통) 관련 엔드포인트를 정의합니다.", tags = "CallController")
public class CallController {
	
	private static final Logger log = LoggerFactory.getLogger(CallController.class);
	
	@Autowired
	private CallService callService;
	
	@Autowired
    private CallLogService callLogService;
	
	@Autowired
	private BotCommonService botCommonService;
	
	@Autowired
	private BotWorkService botWorkService;
	
	@Autowired
	@Qualifier ("integrationLogService")
	private IntegrationLogService integrationLogService;
	
	@Autowired
	@Qualifier ("botRouteRestComponent")
	private BotRoute botRoute;
	
	@Autowired
	private BotCommonMapper botCommonMapper;
	
	@Autowired
    private LicenseManager licenseManager;
	
	@Value("${s3-client.greeting-path}")
	private String s3GreetingPath;
	
	@ApiOperation(value = "콜 처리 (공통) - 서비스 목록 요청", notes = "모든 콜(인입)에 대한 처리, 걸려온 고객사 번호에 대한 서비스 목록 안내멘트, [서비스(운영관리코드)-DTMF] 목록 요청\n" +
                                                                                               "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/serviceInfo", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
    public ResponseEntity<CallServiceInfoResponse> processCallServiceInfo(
    		@RequestBody CallServiceInfoRequest callServiceInfoRequest) {
				
		List<BotCommonServiceInfoResult> listBotCommonServiceInfoResult = null;
		List<CallServiceInfoResult> listCallServiceInfoResult = null;
		
		String serviceInfoMent = "";
		String custTel = callServiceInfoRequest.getCustTel();
		
		try {
		
			// 콜 정보 등록 
			listBotCommonServiceInfoResult = this.callService.listCallServiceInfoByCustTel(custTel);
			listCallServiceInfoResult = CommonBeanUtils.convertListType(listBotCommonServiceInfoResult, CallServiceInfoResult.class,
		    		new String[]{"custCode", "serviceCode", "routeUrl"});
			
			if(listBotCommonServiceInfoResult != null && !listBotCommonServiceInfoResult.isEmpty()) {
				listBotCommonServiceInfoResult.get(0).getCustCode();
				serviceInfoMent = this.callService.callServiceInfoMent(custTel);
			}
		
		}catch(Exception e) 
		{
			throw new CinnamonException(e);
		}
					
        return ResponseEntity.ok().body(
                CallServiceInfoResponse.builder()
                .serviceInfoMent(serviceInfoMent)
                .serviceInfo(listCallServiceInfoResult)
                .build()
        );
    }
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "모든 콜(인입)에 대한 처리, 서비스 유형에 맞게 각 BOT에게 전달하여 요청 처리\n" +
                                                                                                "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/process", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
    public ResponseEntity<CallResponse> processCall(
    		@RequestBody CallRequest callRequest) { 
		
		
		log.info("cinnamon-init : " +callRequest.getCallId());
		if ("NONE".equals(callRequest.getMethod())) {
			callRequest.setMethod(CallMethodType.STT.getValue());
		}
		
		// talkText null값을 빈 문자열로 치환
		stripNulCharsFromTalkText(callRequest);
		CallResponse callResponse = null;
		
		BotRequest botRequest = CommonBeanUtils.convertType(callRequest, BotRequest.class);
		/** 1. 인터페이스 로그*/
		String hostAddress = "";
		try {
			hostAddress = "http://".concat(InetAddress.getLocalHost().getHostAddress()).concat("/platform/api/call/process");
		}catch(UnknownHostException e) {
			
		}
		IntegrationLogRequest integrationLogRequestVGW = integrationLogService.initIntegationLog(botRequest, "AICB", hostAddress);
		
		
		/** 2. 파라미터 값 체크 */
		if(valueCheck(botRequest, integrationLogRequestVGW)) {
			String announceMent = "";
			if(CallMethodType.INIT != botRequest.getMethodType() && StringUtils.isEmpty(botRequest.getToken())) {
				announceMent = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
			}
			callResponse = callService.setCallResponse(500, botRequest.getToken(), CallActionType.END
					, announceMent, botRequest.getMethodType(), callRequest.getDnis());
			
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(callResponse) , "OUT_".concat("0"));
			}
			
	        return ResponseEntity.ok().body(callResponse);
		}
		
		if (CallMethodType.ERROR_STT == botRequest.getMethodType()
				|| CallMethodType.ERROR_TTS == botRequest.getMethodType()) {
			String announceMent = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
			callResponse = callService.setCallResponse(200, botRequest.getToken(), CallActionType.END
					, announceMent, botRequest.getMethodType(), callRequest.getDnis());
			integrationLogService.printIntegrationLog(integrationLogRequestVGW, botRequest.getVbParam().getIncrementSeq(NumberType.TRANSACTION_SEQ)
					, "20000000", "Success");
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(callResponse) , "OUT_".concat("0"));
			}
			
	        return ResponseEntity.ok().body(callResponse);
		}
		

		
		/** 3. 기본 정보 값셋 */
		try {
			initValueSet(botRequest, true);
		}catch(Exception e) {
			// 레거시 에러
			e.printStackTrace();
			callResponse = callService.setCallResponse(500, botRequest.getToken(), CallActionType.TRANSFER
					, "", botRequest.getMethodType(), callRequest.getDnis());
			
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(callResponse) , "OUT_".concat("0"));
			}
			
			return ResponseEntity.ok().body(callResponse);
		}
		
		try {
			
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(botRequest) , "IN_".concat(Integer.toString(botRequest.getTalkSeqNo())));
			}
			/** 4. call process */
	        BotResponse botResponse = null;
			if(CallMethodType.INIT == botRequest.getMethodType()) {
				// call 자원할당
				callService.makeRcpCallInfo(botRequest);
				botResponse = callService.processCall(botRequest);
				callService.saveUserLog(botRequest);
				callService.saveBotLog(botRequest, botResponse);
			}else if(CallMethodType.HANGUP == botRequest.getMethodType()) {
				// 시나리오 중단 사유 업데이트
				callService.updateScenarioBreakNode(botRequest);
				// call 자원해제
				callService.endRcpCall(botRequest);
				botResponse = callService.processCall(botRequest);
				callService.saveBotRecLog(botRequest, botResponse); // rec path 입력처리
			}else {
				callService.saveUserLog(botRequest);
				botResponse = callService.processCall(botRequest);
				callService.saveBotLog(botRequest, botResponse);
			}
	        
			/** 6. 인터페이스 응답값 셋 */
	        callResponse = CommonBeanUtils.convertType(botResponse, CallResponse.class);
			if(callResponse.getResultCode() == 0) {
				callResponse.setResultCode(200);
			}
			
			
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(botResponse) , "OUT_".concat(String.valueOf(botResponse.getTalkSeqNo())));
			}
			
			String resultCode = "";
			String resultMsg = "";
			// 인터페이스 로그 처리
			if (callResponse.getResultCode() == 200) {
				resultCode =  "20000000";
				resultMsg = "Success";
				String announceMent = botWorkService.updateBotMentTtsTag(callResponse.getAnnounceMents()).replaceAll("\\n", " ");
				callResponse.setAnnounceMents(announceMent);
			} else {
				resultCode = "40000409";
				resultMsg = "GeneralError";
			}
			integrationLogService.printIntegrationLog(integrationLogRequestVGW, botResponse.getCallRcpInfo().getIncrementSeq(NumberType.TRANSACTION_SEQ)
					, resultCode, resultMsg);
			
		}catch(Exception e) {
			log.error("callId : " + callRequest.getCallId() + " / " +e.getMessage());
			e.printStackTrace();
			integrationLogService.printIntegrationLog(integrationLogRequestVGW, botRequest.getVbParam().getIncrementSeq(NumberType.TRANSACTION_SEQ)
					, "40000409", "GeneralError");
			String announceMent = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
			callResponse = callService.setCallResponse(500, botRequest.getToken(), CallActionType.END
					, announceMent, botRequest.getMethodType(), callRequest.getDnis());
			
			if("local".equals(IcsCinnamonApplication.serviceActive)) {
				this.callService.saveInterfaceTest(new Gson().toJson(callResponse) , "OUT_".concat("0"));
			}
		}
		
        return ResponseEntity.ok().body(callResponse);
    }
	
    private void initValueSet(BotRequest botRequest, boolean integrationLogFlag) {
		
		if(CallMethodType.INIT == botRequest.getMethodType()) {
			// 가상 dnis 값
			String virtualDnis = "00000000000";
			// 고객사에서 인입 dnis 값
			String storeNumber = botRequest.getDnis();
			
			try {
				if (virtualDnis.equals(storeNumber)) {
					botRequest.setToken(UUID.randomUUID().toString());
					// 가상 dnis 인입 시 고정 dnis로 서비스 조회
					botRequest.setDnis("07012345678");
					String oprMngCode = this.callService.selectServiceGroup(botRequest.getDnis());
					log.info("dnis : " +storeNumber);
					CallRcpInfo vbParam = ObjectUtils.isEmpty(botRequest.getVbParam()) ? new CallRcpInfo() : botRequest.getVbParam();
					vbParam.setOprMngCode(oprMngCode);
					vbParam.setTelNo(botRequest.getTelNo());
					vbParam.setDnis(storeNumber);
					vbParam.setScenarioStatus(ScenarioStatusType.INIT);
					vbParam.setAiGreeting("");
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_token", BotWorkRcpScenarioParamData.builder().value(botRequest.getToken()).build());
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_telNo", BotWorkRcpScenarioParamData.builder().value(botRequest.getTelNo()).build());
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_downtownNum", BotWorkRcpScenarioParamData.builder().value(storeNumber).build());
					
					botRequest.setVbParam(vbParam);
					botRequest.setTalkSeqNo(1);
					
					botRequest.setOprMngCode(oprMngCode);
					
					botRequest.setFallbackMsg(fallbackMsgInit(botRequest.getOprMngCode()));
				} else {
					botRequest.setToken(UUID.randomUUID().toString());
					// 서비스 mangCode, service유형 조회
					String oprMngCode = this.callService.selectServiceGroup(botRequest.getDnis());
					CallRcpInfo vbParam = ObjectUtils.isEmpty(botRequest.getVbParam()) ? new CallRcpInfo() : botRequest.getVbParam();
					vbParam.setOprMngCode(oprMngCode);
					vbParam.setTelNo(botRequest.getTelNo());
					vbParam.setDnis(storeNumber);
					vbParam.setScenarioStatus(ScenarioStatusType.INIT);
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_token", BotWorkRcpScenarioParamData.builder().value(botRequest.getToken()).build());
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_telNo", BotWorkRcpScenarioParamData.builder().value(botRequest.getTelNo()).build());
					vbParam.getDefualtScenario().getScenarioParam().put(
							"_downtownNum", BotWorkRcpScenarioParamData.builder().value(storeNumber).build());
					
					botRequest.setVbParam(vbParam);
					botRequest.setTalkSeqNo(1);
					
					botRequest.setOprMngCode(oprMngCode);
					
					botRequest.setFallbackMsg(fallbackMsgInit(botRequest.getOprMngCode()));
				}
				

				
			}catch(Exception e) {
				log.error("legacy error : greeting !!!!!!!!!!!!!!!!");
				e.printStackTrace();
				throw new CinnamonException(e);
			}
		}else {
			CallRcpInfo callRcpInfo = callService.getRcpInfo(botRequest.getToken());
			
			botRequest.setOprMngCode(callRcpInfo.getOprMngCode());
			botRequest.setVbParam(callRcpInfo);
			botRequest.setTalkSeqNo(callRcpInfo.getTalkSeqNo());
			
			botRequest.setFallbackMsg(callRcpInfo.getFallbackMsg());
			botRequest.setFallbackVoiceFile(callRcpInfo.getFallbackVoiceFile());
			
			botRequest.getVbParam().setTransactionSeq(0);
		}
		
		
		botRequest.getVbParam().getDefualtScenario().getScenarioParam().put(
				"_talkText", BotWorkRcpScenarioParamData.builder().value(botRequest.getTalkText()).build());
	}
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "모든 콜(인입)에 대한 처리, 서비스 유형에 맞게 각 BOT에게 전달하여 요청 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
	@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
			)
	@RequestMapping(value = "/platform/api/addr/standard/call/process", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
public ResponseEntity<Object> addrProcessCall(
	@RequestHeader Map<String, Object> header,
    @RequestBody CallRequest callRequest) {
		
		CallResponse callResponse = new CallResponse();
		BotRequest botRequest = CommonBeanUtils.convertType(callRequest, BotRequest.class);
		Gson gson = new Gson();
		this.callService.saveInterfaceTest(gson.toJson(botRequest) , "IN_".concat(Integer.toString(botRequest.getTalkSeqNo())));
		
		initValueSet(botRequest);
		
		Map<String, Object> resultMap = null;
		BotResponse botResponse = null;

		if("Y".equals(botRequest.getInitYn())) {
			// 내부 callId 생성
			String nano = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis());
			String internalCallId = botRequest.getCallId()+"_"+nano;
			botRequest.setCallId(internalCallId);
			callService.makeRcpCallInfo(botRequest);
			if("UBA_ADD".equals(botRequest.getOprMngCode())) {
				botResponse = callService.processCall(botRequest);
			}else {
				try {
					botResponse = callService.processCall(botRequest);
					this.callService.saveInterfaceTest(gson.toJson(header) , "TLS_OK");
				}catch(Exception e) {
					log.error("ICOM_TEST : "+e.getMessage());
					this.callService.saveInterfaceTest(gson.toJson(header) , "TLS_ERR");
					return ResponseEntity.ok().body(wspCallDefault());
				}
			}
			
			botResponse.setTalkSeqNo(botRequest.getTalkSeqNo());
			
			botRequest.setToken(botResponse.getToken());
			
			this.callService.saveUserLogAddr(botRequest);

			this.callService.saveToken(botRequest, botResponse);
			
			this.callService.saveBotLogAddr(botRequest, botResponse);
			
			if("WSP_ADD".equals(botRequest.getOprMngCode())) {
				this.callService.endRcpCallAddr(botRequest);
				this.licenseManager.unallocateLicenseToken(botRequest.getOprMngCode(), botRequest.getToken());
			}
			
		}else if("N".equals(botRequest.getInitYn())
				&& ("#hangup".equals(botRequest.getTalkText())
					|| CallRequestMethodType.HANGUP.name().equals(botRequest.getMethod()))) {
			// 주소 api hangup처리
			this.callService.endRcpCallAddr(botRequest);
			botResponse = callService.processCall(botRequest);
			botResponse.setTalkSeqNo(botRequest.getTalkSeqNo());
		
		
		}else {
			String internalCallId = this.callService.getInternalCallId(botRequest);
			botRequest.setCallId(internalCallId);
				
			this.callService.saveUserLogAddr(botRequest);
			
			botResponse = callService.processCall(botRequest);
			botResponse.setTalkSeqNo(botRequest.getTalkSeqNo());
			
			this.callService.saveBotLogAddr(botRequest, botResponse);
			
			
		}

		this.callService.saveInterfaceTest(gson.toJson(botResponse) , "OUT_".concat(String.valueOf(botResponse.getTalkSeqNo())));


	    botResponse.setVbParam(null);
	    botResponse.setTalkSeqNo(0);
	    resultMap = new HashMap<String, Object>();
	    resultMap.put("token", botResponse.getToken());
	    if("UBA_ADD".equals(botRequest.getOprMngCode())) {
	    	resultMap.put("nextTalkStatus", botResponse.getNextTalkStatus());
	    }else {
	    	resultMap.put("status", 200);
	    	resultMap.put("action", "STT");
	    }
		resultMap.put("announceMents", botResponse.getAnnounceMents());
		// 주소 API용 응답값 추가
		if(botResponse.getData() != null) {
			resultMap.put("data", botResponse.getData());
		}else {
			resultMap.put("data", new HashMap<String, Object>());
		}
		
	    
		return ResponseEntity.ok().body(resultMap);
	}
	
	private boolean valueCheck(BotRequest botRequest, IntegrationLogRequest integrationLogRequestVGW) {
		
		boolean paramFlag = false;
		boolean paramValueFlag = false;
		boolean result = false;
		// #001. 파라미터 필수 값 체크 (길이, trim, null)
		paramFlag = returnParamFlag(botRequest);
		if (!paramFlag) {
			// #002. 파라미터 정의 값 체크 (mentType, method)
			paramValueFlag = valueErrorCheck(botRequest);
		}
		
		// #003. method Enum처리
		botRequest.setMethodType(StringUtils.hasText(botRequest.getMethod()) ? CallMethodType.valueOf(botRequest.getMethod()) : CallMethodType.ERROR_NONE);
		botRequest.setVbParam(new CallRcpInfo());
		
		if (paramFlag) {
			result = paramFlag;
			if(!ObjectUtils.isEmpty(integrationLogRequestVGW)) {
				integrationLogService.printIntegrationLog(integrationLogRequestVGW, botRequest.getVbParam().getIncrementSeq(NumberType.TRANSACTION_SEQ)
						, "30000401", "NoParameter");
			}
		}else if (paramValueFlag) {
			result = paramValueFlag;
			if(!ObjectUtils.isEmpty(integrationLogRequestVGW)) {
				integrationLogService.printIntegrationLog(integrationLogRequestVGW, botRequest.getVbParam().getIncrementSeq(NumberType.TRANSACTION_SEQ)
						, "30000402", "InvalidDataFormatError");
			}
		}
		return result;
	}
	
	private boolean valueErrorCheck(BotRequest botRequest) {
		boolean paramValueFlag = false;
		// CallMethodType, CallMentType에 존재하지 않는 값이 올경우 에러처리
		try {
			CallMethodType.valueOf(botRequest.getMethod());
		}catch (IllegalArgumentException ex) {
			botRequest.setMethod("");
			paramValueFlag = true;
		}

		try {
			CallMentType.valueOf(botRequest.getMentType());
		}catch (IllegalArgumentException ex) {
			paramValueFlag = true;
		}
		
		return paramValueFlag;
	}
	
	private boolean chkValNull(BotRequest botRequest) {
		// #001. Null 방어
		if(!StringUtils.hasText(botRequest.getMentType())) {
			return true;
		} else if (!StringUtils.hasText(botRequest.getMethod())) {
			// 공백->String변환
			botRequest.setMethod("");
			return true;
		} else if(!StringUtils.hasText(botRequest.getCallId())) {
			return true;
		} else if (!StringUtils.hasText(botRequest.getTelNo())) {
			return true;
		} else if (!StringUtils.hasText(botRequest.getDnis())) {
			return true;
		} else if (!(CallMethodType.INIT.getValue().equals(botRequest.getMethod()))
				&& !StringUtils.hasText(botRequest.getToken())) {
			return true;
		} else if (!StringUtils.hasText(botRequest.getTransactionId())){
			return true;
		}
		return false;
	}
	
	private boolean chkValSizeStretch(BotRequest botRequest) {
		// 선언된 DBColumn길이보다 클 경우 에러처리
		if(botRequest.getTelNo().length() > 11) {
			return true;
		} else if(botRequest.getDnis().length() > 11) {
			return true;
		} else if(botRequest.getSttRecordFilePath().length() > 200) {
			return true;
		} else if(botRequest.getTtsRecordFilePath().length() > 200) {
			return true;
		} else if(botRequest.getTransactionId().length() > 100) {
			return true;
		} else if(botRequest.getCallId().length() > 60) {
			return true;
		}
		return false;
	}
	
	private boolean chkValSizeReduce(BotRequest botRequest) {
		//특정 길이보다 작을경우 에러처리
		if (botRequest.getTelNo().length() < 8) {
			return true;
		}
		if (botRequest.getDnis().length() < 8) {
			return true;
		}
		return false;
	}
	
	private boolean chkValSpacing(BotRequest botRequest) {
		String onlySpace = "[\\s]+";
		if(Pattern.matches(onlySpace, botRequest.getTelNo())) {
			return true;
		} else if (Pattern.matches(onlySpace, botRequest.getDnis())) {
			return true;
		} else if (Pattern.matches(onlySpace, botRequest.getTransactionId())) {
			return true;
		} else if (Pattern.matches(onlySpace, botRequest.getCallId())) {
			return true;
		} else if (Pattern.matches(onlySpace, botRequest.getToken())) {
			return true;
		}
		return false;
	}
	
	private boolean chkValSign(BotRequest botRequest) {
		String onlyNum = "^[0-9]*$";
		String regularBar = "^[a-zA-Z\\d-_]*$";
		String regularSttTts = "^[a-zA-Z\\d:/\\-_.]*$";
		if(!Pattern.matches(onlyNum, botRequest.getTelNo())) {
			return true;
		} else if (!Pattern.matches(onlyNum, botRequest.getDnis())) {
			return true;
		} else if (!Pattern.matches(regularSttTts, botRequest.getSttRecordFilePath())) {
			return true;
		} else if (!Pattern.matches(regularSttTts, botRequest.getTtsRecordFilePath())) {
			return true;
		} else if (!Pattern.matches(regularBar, botRequest.getTransactionId())) {
			return true;
		}else if (!Pattern.matches(regularBar, botRequest.getToken())) {
			return true;
		}
		return false;
	}
	

	private boolean returnParamFlag(BotRequest botRequest) {
		//null
		if (chkValNull(botRequest)) {
			return true;
		}
		if (chkValSpacing(botRequest)){
			return true;
		}
		//문자열 길이
		if (chkValSizeStretch(botRequest)) {
			return true;
		}
		if (chkValSizeReduce(botRequest)) {
			return true;
		}
		// sign check
		if (chkValSign(botRequest)) {
			return true;
		}
		return false;
	}

	
	@ApiOperation(value = "Rest API 처리 (기간계 및 NLU 등)", notes = "모든 콜(인입)에 대한 처리, 서비스 유형에 맞게 각 BOT에게 전달하여 요청 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/restAPICall.do", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
    public Boolean processRestAPI(
    		@RequestBody CallRequest callRequest) {
				
		String routeUrl = null;
		HttpMethod httpMethod = HttpMethod.POST;
		String requestParameter = null;
		HttpHeaders headers = new HttpHeaders();
		
		return this.callLogService.restAPI(routeUrl, httpMethod, requestParameter,headers);
    }
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "모든 콜(인입)에 대한 처리, 서비스 유형에 맞게 각 BOT에게 전달하여 요청 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/simulation", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
    public ResponseEntity<Object> simulation(
    		@RequestBody CallRequest callRequest) { 
		
		CallResponse callResponse = null;
		
		BotRequest botRequest = CommonBeanUtils.convertType(callRequest, BotRequest.class);
		botRequest.setMethodType(CallMethodType.valueOf(botRequest.getMethod()));
		
		BotResponse botResponse = null;
		
		try {
			initValueSet(botRequest, false);
		}catch(Exception e) {
			// 레거시 에러
			e.printStackTrace();
			callResponse = callService.setCallResponse(500, botRequest.getToken(), CallActionType.TRANSFER
					, "", botRequest.getMethodType(), null);
			return ResponseEntity.ok().body(callResponse);
		}
		
		try {
			if(CallMethodType.INIT == botRequest.getMethodType()) {
				// call 자원할당
				callService.makeRcpCallInfo(botRequest);
				botResponse = callService.processCall(botRequest);
				callService.saveUserLog(botRequest);
				callService.saveBotLog(botRequest, botResponse);
			}else if(CallMethodType.HANGUP == botRequest.getMethodType()) {
				// hangup은 처리하지 않음
			}else {
				callService.saveUserLog(botRequest);
				botResponse = callService.processCall(botRequest);
				callService.saveBotLog(botRequest, botResponse);
			}
	        
			callResponse = CommonBeanUtils.convertType(botResponse, CallResponse.class);
			if(callResponse.getResultCode() == 0) {
				callResponse.setResultCode(200);
			}
			String announceMent = this.botWorkService.updateBotMentTtsTag(callResponse.getAnnounceMents()).replaceAll("\\n", " ");
			callResponse.setAnnounceMents(announceMent);
			
		}catch(Exception e) {
			e.printStackTrace();
			String announceMent = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
			callResponse = callService.setCallResponse(500, botRequest.getToken(), CallActionType.END
					, announceMent, botRequest.getMethodType(), null);
		}
		if(botResponse != null) {
			CallRcpInfo callRcpInfo = botResponse.getCallRcpInfo();
			if(!ObjectUtils.isEmpty(callRcpInfo.ingScenario())) {
				Map<String, BotWorkRcpScenarioParamData> scenarioParam = callRcpInfo.ingScenario().getScenarioParam();
				
				Map<String, Object> vbData = new HashMap<String, Object>();
				
				for(String key : scenarioParam.keySet()) {
					vbData.put(key, scenarioParam.get(key).getValue());
					callRcpInfo.setVbData(vbData);
				}
				
				callRcpInfo.setDefualtScenario(null);
				callRcpInfo.setRelationScenario(null);
				callRcpInfo.setCommonScenario(null);
				
				
				callResponse.setData(callRcpInfo);

			}
		}
        return ResponseEntity.ok().body(callResponse);
    }
	
	@ApiOperation(value = "서비스 health check", notes = "AI콜봇 서비스 헬스 체크\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/healthCheck", method = RequestMethod.GET, produces = "application/json", consumes = "application/json") 
    public ResponseEntity<String> processHealthCheck() { 
		
        return ResponseEntity.ok().body("health check : "+IcsCinnamonApplication.serviceActive+" ok");
    }
	
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "모든 콜(인입)에 대한 처리, 서비스 유형에 맞게 각 BOT에게 전달하여 요청 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/nlp/result", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
	public ResponseEntity<String> callNlpResult(
			@RequestBody BotWorkUserLogIntentRequest botWorkUserLogIntentRequest) { 
		
		this.callService.saveCallUserLogNlpResult(botWorkUserLogIntentRequest);
		
       return ResponseEntity.ok().body("");
   }
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "콜봇 이탈노드 정보를 저장 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/fixedScenarioBreakNode/create", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
	public void createFixedScenarioBreakNode(
			@RequestBody ScenarioBreakNodeParameter scenarioBreakNodeParameter) { 
		
		this.callService.createFixedScenarioBreakNode(scenarioBreakNodeParameter);
   }
	
	@ApiOperation(value = "콜 처리 (공통) API", notes = "콜봇 이탈노드 정보를 저장 처리\n" +
            "[홍길동]")
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/scenarioBreakNode/create", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
	public void createScenarioBreakNode(
			@RequestBody ScenarioBreakNodeParameter scenarioBreakNodeParameter) { 
		
		this.callService.createScenarioBreakNode(scenarioBreakNodeParameter);
   }
	
	private String fallbackMsgInit(String oprMngCode) {
		BotCommonInitDataRequest botCommonInitMentRequest = new BotCommonInitDataRequest();
		botCommonInitMentRequest.setOprMngCode(oprMngCode);
		
		return "무슨 말씀이신지 정확하게 이해하지 못했어요. 궁금한 내용을 다시 한번 알려주세요";
	}

	private void stripNulCharsFromTalkText(CallRequest callRequest) {
		String talkText = StringUtils.hasText(callRequest.getTalkText()) ? callRequest.getTalkText().replaceAll("\\u0000", "") : "";
		callRequest.setTalkText(talkText);
	}
	
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/add", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
public void addPartition(
	@RequestBody PartitionRequest partitionRequest) {
		
		String table = partitionRequest.getTable();
		
		int yy = Integer.parseInt(partitionRequest.getYyyy());
		int mm = Integer.parseInt(partitionRequest.getMmmm());
		
		mm = mm + 1;
		if ( mm == 13 ) {
			mm = 1;
			yy = yy + 1;
		}
		
		String y = String.valueOf(yy);
		String m =  String.valueOf(mm).length()==1 ? "0"+String.valueOf(mm) : String.valueOf(mm);
		
		String month1 = partitionRequest.getYyyy() + partitionRequest.getMmmm();
		String month2 = y+m+"01";
		
		this.botCommonMapper.partAdd(table, month1, month2);
		
	}

	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/del", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
public void dropPartition(
	@RequestBody PartitionRequest partitionRequest) {
		
		String table = partitionRequest.getTable();
		String month1 = partitionRequest.getYyyy() + partitionRequest.getMmmm();

		this.botCommonMapper.partDel(table, month1);
		
	}
	
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/create", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
public void partitionTableByRange(
	@RequestBody PartitionRequest partitionRequest) {
		
		String table = partitionRequest.getTable();
		String column = partitionRequest.getColumn();
		
		this.botCommonMapper.partCreate(table, column);
		
	}
	
	@ApiImplicitParams(
			@ApiImplicitParam(name="Content-Type", value = "application/json", paramType = "header")
	)
	@RequestMapping(value = "/platform/api/call/query", method = RequestMethod.POST, produces = "application/json", consumes = "application/json") 
public void analyzeTable(
	@RequestBody PartitionRequest partitionRequest) {
		
		this.botCommonMapper.partQuery(partitionRequest.getTable());
		
	}
	
	@ApiOperation(value = "콜 목록", notes = "\n" +
            "[홍길동]")
	@ApiImplicitParams({
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@CrossOrigin
	@RequestMapping(value="/platform/api/scenario/list", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CustomCallCommonResponse> scenarioList(
			@RequestBody BotWorkScenarioListRequest botWorkScenarioListRequest) {
		
		CustomCallCommonResponse result = new CustomCallCommonResponse();
		
		List<Map<String,Object>> resultDataMap = new ArrayList<Map<String,Object>>();
		
		// 요청 파라미터 없음에 대한 처리
		if (botWorkScenarioListRequest == null) {
			result.setResultCode(1000);
			result.setResultMessage("No Required Parameter");
			result.setResultData(resultDataMap);
			return ResponseEntity.ok().body(result);
		}
		
		// 파라미터 오류 처리 (serviceGroup 값이 없는 경우)
		if (!StringUtils.hasText(botWorkScenarioListRequest.getServiceGroup())) {
			result.setResultCode(1001);
			result.setResultMessage("Invalid Parameter Value");
			result.setResultData(resultDataMap);
			return ResponseEntity.ok().body(result);
		}

		resultDataMap = botWorkService.scenarioSeqList(botWorkScenarioListRequest);
		
		// 정상 처리
		result.setResultCode(200);
		result.setResultMessage("Success");
		result.setResultData(resultDataMap);
		return ResponseEntity.ok().body(result);
	}
	
	public void initValueSet(BotRequest botRequest) {
		int talkSeqNo = callService.createTalkSeqNo(botRequest.getToken());
		botRequest.setTalkSeqNo(talkSeqNo);
		
		if(talkSeqNo == 1) {
			botRequest.setInitYn("Y");
		}else {
			botRequest.setInitYn("N");
		}
		
		botRequest.setTrunkGroup("");
		botRequest.setServerId("");
		botRequest.setServerIp("");
	}

	public Map<String, Object> wspCallDefault() {
		Map<String, Object> resultData = new HashMap<String,Object>();

		String[] arr = new String[0];
		resultData.put("resultCode", "ADR_N_1000");
		resultData.put("addrResType", "D");
		resultData.put("addressList", arr);
		
		Map<String, Object> resultMap = new HashMap<String,Object>();
		resultMap.put("status", 500);
		resultMap.put("announceMents", "");
		resultMap.put("data", resultData);
		resultMap.put("action", "STT");
		resultMap.put("token", "");

		return resultMap;
	}
}
