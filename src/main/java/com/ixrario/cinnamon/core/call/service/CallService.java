package com.ixrario.cinnamon.core.call.service;

import com.ixrario.cinnamon.share.types.call.CallActionType;
import com.ixrario.cinnamon.share.types.call.CallMethodType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkUserLogIntentRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.call.BotResponse;
import com.ixrario.cinnamon.share.vo.call.CallRcpInfo;
import com.ixrario.cinnamon.share.vo.call.CallResponse;
import com.ixrario.cinnamon.share.vo.call.ScenarioBreakNodeParameter;

import java.util.List;

/**
 * <pre>
 *  설명: call 서비스 인터페이스<br>
 * </pre>
 *
 */
public interface CallService {

	/**
	 * <pre>
	 * 설명: 콜사용자가 가입된 서비스 정보를 조회한다.
	 * </pre>
	 * @param custTel
	 */
	List<BotCommonServiceInfoResult> listCallServiceInfoByCustTel(String custTel);

	/**
	 * <pre>
	 * 설명: 가입한 서비스 멘트를 조회한다
	 * </pre>
	 * @param custTel
	 */
	String callServiceInfoMent(String custTel);
	
	/**
	 * <pre>
	 * 설명: 콜발화번호 생성한다.
	 * </pre>
	 * @param token
	 */
	int createTalkSeqNo(String token);
	
	/**
	 * <pre>
	 * 설명: rcp정보를 조회한다.
	 * </pre>
	 * @param token
	 */
	CallRcpInfo getRcpInfo(String token);
	
	/**
	 * <pre>
	 * 설명: rcp의 콜정보를 생성한다.
	 * </pre>
	 * @param botRequest
	 */
	public void makeRcpCallInfo(BotRequest botRequest);
	
	/**
	 * <pre>
	 * 설명: rcp의 콜이 종료를 처리한다.
	 * </pre>
	 * @param botRequest
	 */
	public void endRcpCall(BotRequest botRequest);
	
	/**
	 * <pre>
	 * 설명: 콜사용자가 입력한 문장을 로그를 남긴다.
	 * </pre>
	 * @param botRequest
	 */
	public void saveUserLog(BotRequest botRequest);
	
	/**
	 * Stores the NLP intent result for a user utterance; it takes the intent request alone, not
	 * the BotRequest.
	 */
	public void saveCallUserLogNlpResult(BotWorkUserLogIntentRequest result);
	
	/**
	 * <pre>
	 * 설명: 콜사용자와 대화정보를 로그를 남긴다.
	 * </pre>
	 * @param botRequest
	 */
	public void saveBotLog(BotRequest botRequest, BotResponse botResponse);

	/**
	 * <pre>
	 * 설명: 콜사용자의 대화정보 파일을 남긴다.
	 * </pre>
	 * @param botRequest
	 */
	public void saveBotRecLog(BotRequest botRequest, BotResponse botResponse);
	
	/**
	 * <pre>
	 * 설명: 콜의 대화정보를 연결한다.
	 * </pre>
	 * @param botRequest
	 */
	BotResponse processCall(BotRequest botRequest);
	
	/**
	 * <pre>
	 * 설명: 임시 중간 저장 함수
	 * </pre>
	 * @param data
	 * @param inOutType
	 */
	void saveInterfaceTest(String data, String inOutType);
	/**
	 * <pre>
	 * 설명: 콜의 대화정보를 설정한다.
	 * </pre>
	 * @param code
	 * @param token
	 * @param action
	 * @param announceMents
	 */
	CallResponse setCallResponse(int code, String token, CallActionType action, String announceMents, CallMethodType method, String telNo);
	/**
	 * <pre>
	 * 설명: 고정실행 블럭을 생성한다.
	 * </pre>
	 * @param scenarioBreakNodeParameter
	 */
	public void createFixedScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter);
	/**
	 * <pre>
	 * 설명: 자연어실행 블럭을 생성한다.
	 * </pre>
	 * @param scenarioBreakNodeParameter
	 */
	public void createScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter);
	/**
	 * <pre>
	 * 설명: 콜이 끝난 정보를 업데이트한다.
	 * </pre>
	 * @param botRequest
	 */
	void updateScenarioBreakNode(BotRequest botRequest);
	
	/**
	 * Looks up a service group by the given DNIS number and returns it as a string.
	 */
	String selectServiceGroup(String dnis);
	
	/**
	 * <pre>
	 * 설명: 연동로그 호출용 조건처리 모듈 (보관로그)
	 * </pre>
	 * @param endCallRequest
	 */
	public void endRcpCallAddr(BotRequest endCallRequest);
	
	/**
	 * Unlike processCall, this returns a CallResponse rather than a BotResponse.
	 */
	public CallResponse processCallAddr(BotRequest botRequest);
	
	/**
	 * <pre>
	 * 설명: 고객명, 고객주소, 셀렉트타운, 스파수 호출용 조건처리 모듈
	 * </pre>
	 * @param botRequest
	 */
	public void saveUserLogAddr(BotRequest botRequest);
	
	/**
	 * Address-flow counterpart of saveBotLog, with the same request and response pair.
	 */
	public void saveBotLogAddr(BotRequest botRequest, BotResponse botResponse);
	
	/**
	 * Takes both request and response, so it can run only after a response exists.
	 */
	public void saveToken(BotRequest botRequest, BotResponse botResponse);
	
	/**
	 * Returns nothing, so any talk sequence it sets must be read back from the passed response.
	 */
	public void setOutTalkSeqNo(BotResponse targetBotResponse);
	
	/**
	 * Derives the internal call id from the incoming request.
	 */
	public String getInternalCallId(BotRequest botRequest); 

	/**
	 * <pre>
	 * 설명: 업종과 요금제의 시나리오 그룹(운영관리코드)을 조회한다. 없으면 null.
	 * </pre>
	 * @param lclasCd
	 * @param prodCd
	 */
	String getScenarioGroupCode(String lclasCd, String prodCd);
}
