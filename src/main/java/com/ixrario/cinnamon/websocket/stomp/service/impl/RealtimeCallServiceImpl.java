/*
 * Keeps an in-memory registry of live calls keyed by call id and persists them to the database
 * through the mapper. createCall builds each entry from trunk, counselor and forbidden-word
 * lookups; later calls add messages and issues to it, and saveRealtimeCall writes it out. The
 * message, issue, forbidden-word and save methods expect createCall to have registered the id
 * first. Summaries run as a separate database-driven flow: a registration row is inserted,
 * automatic requests are picked up, and the stored transcript is sent to a remote summary service.
 * The outcome is written back as a progress state and summary text.
 */
package com.ixrario.cinnamon.websocket.stomp.service.impl;

import com.google.gson.Gson;
import com.ixrario.cinnamon.share.mapper.realtimecall.RealtimeCallMapper;
import com.ixrario.cinnamon.share.vo.reatimecall.call.CallInfo;
import com.ixrario.cinnamon.share.vo.reatimecall.call.CallIssue;
import com.ixrario.cinnamon.share.vo.reatimecall.call.CallMessage;
import com.ixrario.cinnamon.share.vo.reatimecall.call.ConsultationSummary;
import com.ixrario.cinnamon.share.vo.reatimecall.call.GuideCounselor;
import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.call.VGTrunk;
import com.ixrario.cinnamon.share.vo.reatimecall.chatgpt.ChatGptSummaryRequest;
import com.ixrario.cinnamon.share.vo.reatimecall.chatgpt.ChatGptSummaryResponse;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallIssueType;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallStatus;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallType;
import com.ixrario.cinnamon.share.vo.reatimecall.code.SummaryProgress;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeMessage;
import com.ixrario.cinnamon.websocket.stomp.service.RealtimeCallService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class RealtimeCallServiceImpl implements RealtimeCallService {
	private static final Logger log = LoggerFactory.getLogger(RealtimeCallServiceImpl.class);
	
	/**
	 * Plain HashMap shared by all callers. Every method that reads or writes it is synchronized on
	 * this service instance, which is what keeps access consistent.
	 */
	private HashMap<String, RealtimeCall> callMap = new HashMap<String, RealtimeCall>();
	
	@Autowired
	private RealtimeCallMapper realtimeCallMapper;
	@Autowired
	private RestTemplate restTemplate;
	@Value("${realtime-call.chat-gpt-url}")
	private String gptUrl;
	
	@Override
	public synchronized void clearAllCall() {
		callMap.clear();
		
	}
	
	@Override
	public synchronized List<String> findCleanCallId(LocalDateTime minusTime) {
		List<String> callIds = new ArrayList<String>();
		
		// Only collects the stale ids and leaves the map unchanged. A call whose last message is
		// exactly at the cutoff is kept, because isBefore is strict.
		for(String calId : callMap.keySet()) {
			RealtimeCall call = callMap.get(calId);
			if(call.getLastMessageTime().isBefore(minusTime)) {
				callIds.add(calId);
			}
		}
		
		return callIds;
	}
	
	@Override
	public synchronized Boolean isFindCall(String callId) {
		return callMap.containsKey(callId);
	}
	
	@Override
	public synchronized Boolean createCall(String callType, String callId, String trunkGroup, String dnisNo, String customerPhoneNumber) {
		// A duplicate id returns false and leaves the existing entry untouched.
		if (callMap.containsKey(callId)) {
			return false;
		}
		
		RealtimeCall call = RealtimeCall.builder()
				.status(CallStatus.CREATE)
				.callType(CallType.valueOfName(callType))
				.callId(callId)
				.trunkGroup(trunkGroup)
				.dnisNo(dnisNo)
				.customerPhoneNumber(customerPhoneNumber)
				.issueType(CallIssueType.NORMAL)
				.messages(new ArrayList<CallMessage>())
				.issue(new ArrayList<CallIssue>())
				.build();
		
		String forbiddenWords = "";
		// Only the AI and guide call types are registered. Any other type falls to the default
		// branch, which returns false before the map is changed.
		switch (CallType.valueOfName(callType)) {
			//AI 상담 콜 생성
			case AI_CONSULTATION_INBOUND:
			case AI_CONSULTATION_OUTBOUND:
				List<VGTrunk> trunks = realtimeCallMapper.getTrunkInfo(dnisNo);
				
				call.setUserSeq(-1);
				call.setUserName("AI\uc0c1\ub2f4");
				// The service group comes from the first trunk row for the DNIS. With no rows it
				// becomes an empty string, so the forbidden-word lookup below runs with "".
				if(trunks.size() != 0) {
					call.setServiceGroup(trunks.get(0).getServiceGroup());
				} else {
					call.setServiceGroup("");
				}
				
				forbiddenWords = realtimeCallMapper.getForbiddenWords(call.getServiceGroup());
				// A missing word list is stored as "" rather than null, because findForbiddenWords
				// calls length() on it.
				if (forbiddenWords != null){
					call.setForbiddenWords(forbiddenWords);
				} else {
					call.setForbiddenWords("");
				}
				break;
			//유도 상담 콜 생성
			case CONSULTATION_GUIDE:
				//해당 콜의 상담사 정보 조회
				GuideCounselor counselor = realtimeCallMapper.getGuideCounselor(trunkGroup, dnisNo);
				if(counselor != null) {
					call.setUserSeq(counselor.getUserSeq());
					call.setUserName(counselor.getUserName());
					call.setServiceGroup(counselor.getServiceGroup());
					
					forbiddenWords = realtimeCallMapper.getForbiddenWords(counselor.getServiceGroup());
					if (forbiddenWords != null){
						call.setForbiddenWords(forbiddenWords);
					} else {
						call.setForbiddenWords("");
					}
				} else {
					log.warn("Counselor information could not be found.", trunkGroup, dnisNo);
					call.setUserSeq(-1);
					call.setUserName("undefined");
					call.setServiceGroup("undefined");
					call.setForbiddenWords("");
				}
				break;
			//그 외의 콜은 생성하지 않음
			default:
				return false;
		}
		
		callMap.put(callId, call);
		
		return true;
	}
	
	@Override
	public synchronized void removeCall(String callId) {
		if (callMap.containsKey(callId)) {
			callMap.remove(callId);
		}
	}
	
	@Override
	public synchronized Boolean setCallStatus(String callId, CallStatus status) {
		if (!callMap.containsKey(callId)) {
			return false;
		}
		
		// The stored object is changed in place, so holders of a reference from getCall see the
		// new status too.
		callMap.get(callId).setCallStatus(status);
		
		return true;
	}
	
	@Override
	public synchronized RealtimeCall getCall(String callId) {
		// Returns the stored object itself, or null for an unknown id.
		return callMap.get(callId);
	}
	
	@Override
	public synchronized RealtimeCall getCallToTrunkGroupAndDnisNo(String trunkGroup, String dnisNo) {
		// Returns the first match in HashMap iteration order. If several calls share the trunk
		// group and DNIS, which one is returned is unspecified.
		for(String calId : callMap.keySet()) {
			RealtimeCall call = callMap.get(calId);
			if(call.getTrunkGroup().equals(trunkGroup) && call.getDnisNo().equals(dnisNo)) {
				return call;
			}
		}
		return null;
	}
	
	@Override
	public synchronized void addCallMessage(String callId, WSMsgBodyRealtimeMessage callMessage) {
		// An unknown id makes get return null. The resulting exception is caught and only logged,
		// so the message is dropped and the caller gets no signal.
		try {
			callMap.get(callId).addCallMessage(callMessage);
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
	}
	
	@Override
	public synchronized void addCallIssue(String callId, CallIssueType issueType,
			String issueKeyword, String messageTxRx, Integer messageSeq) {
		try {
			RealtimeCall call = callMap.get(callId);
			// The issue copies the call id and call-type key from the registered call. Its
			// timestamp is taken at the moment it is added, not from the message it refers to.
			callMap.get(callId).addCallIssue(CallIssue.builder()
					.callId(call.getCallId())
					.callType(call.getCallType().getKey())
					.issueType(issueType.getKey())
					.issueKeyword(issueKeyword)
					.rfTxrx(messageTxRx)
					.rfSeq(messageSeq)
					.timestamp(LocalDateTime.now())
					.build());
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
	}
	
	@Override
	public synchronized List<CallInfo> getRealtimeCallList(String serviceGroup) {
		List<CallInfo> callInfoList = new ArrayList<CallInfo>();
		
		// The return inside the lambda only skips the current entry. Matching uses exact,
		// case-sensitive equals on the service group.
		callMap.forEach((k, v) -> {
			//서비스 그룹 명이 맞지 않으면 리스트에 담지 않음
			if(!v.getServiceGroup().equals(serviceGroup)) {
				return;
			}
			
			callInfoList.add(CallInfo.builder()
					.callType(v.getCallType().getKey())
					.callId(v.getCallId())
					.trunkGroup(v.getTrunkGroup())
					.dnisNo(v.getDnisNo())
					.userSeq(v.getUserSeq())
					.userName(v.getUserName())
					.customerPhoneNumber(v.getCustomerPhoneNumber())
					.startTime(v.getStartTime())
					.endTime(v.getEndTime())
					.issueType(v.getIssueType().getKey())
					.serviceGroup(v.getServiceGroup())
					.build());
		});
		
		return callInfoList;
	}

	@Override
	public synchronized Set<String> findForbiddenWords(String callId, String message) {
		// The call must already be registered, because this lookup is not guarded. An empty list
		// returns an empty set at once.
		String forbiddenWords = callMap.get(callId).getForbiddenWords();
		Set<String> matchedWords = new HashSet<>();
		
		if(forbiddenWords.length() == 0) {
			return matchedWords;
		}
		
		// The stored list is compiled as a regular expression, so its syntax decides what matches.
		// Each distinct matched text is collected once, since repeated hits collapse in the set.
		Pattern pattern = Pattern.compile(forbiddenWords);
		Matcher matcher = pattern.matcher(message);
				
		while(matcher.find()) {
			matchedWords.add(matcher.group());
		}
		
		return matchedWords;
	}
	
	@Override
	//모든 DB 등록 작업을 묶어서 실행(하나라도 에러면 전체 롤백)
	@Transactional(rollbackFor = Exception.class)
	public synchronized void saveRealtimeCall(String callId) {
		//콜 정보를 DB에 등록
		RealtimeCall call = callMap.get(callId);
		// Only guide consultations write a header row and their messages. Issues below are written
		// for every call type. With rollbackFor set to Exception, any failure undoes all of these
		// inserts together.
		switch(call.getCallType()) {
			case CONSULTATION_GUIDE:
				log.debug("save call: " + callMap.get(callId).toString());
				log.debug("save call message: " + callMap.get(callId).getMessages());
				realtimeCallMapper.insertGuideConsultation(call);
				call.getMessages().forEach(message -> {
					realtimeCallMapper.insertGuideConsultationDetails(message);
				});
				break;
			default:
				break;
		}
		
		call.getIssue().forEach(issue -> {
			realtimeCallMapper.insertConsultationIssue(issue);
		});

	}
	
	@Override
	@Transactional(rollbackFor = Exception.class)
	public synchronized void saveSummaryRegistration(String callId, String registId) {
		RealtimeCall call = callMap.get(callId);
		LocalDateTime now = LocalDateTime.now();
		
		// Starts the summary in the registration state with an empty text. The same id and
		// timestamp fill both the register and update fields.
		realtimeCallMapper.insertConsultationSummary(ConsultationSummary.builder()
				.callId(callId)
				.callType(call.getCallType().getKey())
				.summary("")
				.summaryProgress(SummaryProgress.REGISTRATION.getKey())
				.registId(registId)
				.registDate(now)
				.updateId(registId)
				.updateDate(now)
				.build());
	}
	
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void updateSummaryRegistration(String callId, SummaryProgress progress, String summary, String updateId) {
		// Touches only the database, so it runs without the map lock.
		realtimeCallMapper.updateSummaryRegistration(callId, progress.getKey(), summary, updateId, LocalDateTime.now());
	}
	
	@Override
	/** 해당 콜의 요약 자동요청 내역이 존재하는지 확인하여 자동 요약 실행 **/
	public void summarizeIfRequested(String callId) {
		// Handles a single call. Unlike summarizeRequested, it does not move the row to the
		// in-progress state before summarizing.
		ConsultationSummary cs = realtimeCallMapper.getAutoConsultationSummaryToCallId(callId);
		if(cs != null) {
			summarizeConsultation(cs);
		}
	}

	/** 요약 자동요청 내역이 존재하는지 확인하여 자동 요약 실행 **/
	@Override
	public void summarizeRequested() {
		List<ConsultationSummary> autoCSList = realtimeCallMapper.getAutoConsultationSummary(SummaryProgress.AUTOMATIC_REQUEST.getKey());
		// Every fetched row is marked in progress before any summary starts. The whole batch is
		// therefore flagged before the slow remote calls begin; each row then keeps its existing
		// summary text.
		for(ConsultationSummary autoCS : autoCSList) {
			realtimeCallMapper.updateSummaryRegistration(autoCS.getCallId(), SummaryProgress.IN_PROGRESS.getKey(), autoCS.getSummary(), "sysadmin", LocalDateTime.now());
		}

		for(ConsultationSummary autoCS : autoCSList) {
			summarizeConsultation(autoCS);
		}
	}
	
	private void summarizeConsultation(ConsultationSummary consultationSummary) {
		String consultation = "";
		//상담 내용 추출
		switch(CallType.valueOfKey(consultationSummary.getCallType())) {
			case AI_CONSULTATION_INBOUND:
			case AI_CONSULTATION_OUTBOUND:
				consultation = realtimeCallMapper.getConsultationContentAI(consultationSummary.getCallId());
				break;
			case CONSULTATION_GUIDE:
				consultation = realtimeCallMapper.getConsultationContentGuide(consultationSummary.getCallId());
				break;
			default:
				break;
		}
		
		// A null transcript is replaced with a fixed placeholder text, so the length check below
		// always has a string to measure.
		if(consultation == null) {
			//내용이 없는 경우 처리
			consultation = "\uc694\uc57d\ud560 \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
		}
		
		//GPT 요청
		String command = "";
		//화자 표시를 제외한 상담 내용 길이 체크
		Integer consultationSize = consultation.replaceAll("\uc0c1\ub2f4\uc0ac: ", "").replaceAll("\ubbfc\uc6d0\uc778: ", "").length();
		// The length excludes the two speaker prefixes. Under 100 characters no request is sent,
		// and the row is closed as complete with a fixed text.
		if(consultationSize < 100) {
			realtimeCallMapper.updateSummaryRegistration(consultationSummary.getCallId(), SummaryProgress.SUMMARY_COMPLETE.getKey(), "\uc694\uc57d\ud560 \ub0b4\uc6a9\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4.", "sysadmin", LocalDateTime.now());
		} else {
			// For example, 950 remaining characters select the first, shorter command. At 1000 or
			// more the second command is used.
			if(consultationSize < 1000) {
				command = "한줄로 요약해줘";
			} else {
				command = "요약해줘";
			}
			String summaryText = requestChatGPT(consultation, command);
			// An empty or null string from requestChatGPT means the summary failed.
			if(summaryText == null || summaryText.isEmpty()) {
				// 요약 실패
				realtimeCallMapper.updateSummaryRegistration(consultationSummary.getCallId(), SummaryProgress.SUMMARY_ERROR.getKey(), "자동 요약 실패", "sysadmin", LocalDateTime.now());
			} else {
				//요약 성공
				//요약된 결과 저장
				realtimeCallMapper.updateSummaryRegistration(consultationSummary.getCallId(), SummaryProgress.SUMMARY_COMPLETE.getKey(), summaryText, "sysadmin", LocalDateTime.now());
			}
		}
	}
	
	private String requestChatGPT(String text, String command) {
		try {
			
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
	
			// The endpoint is the configured base URL with "/gpt" appended, and the request body
			// is the text plus the command.
			String url = String.format("%s/gpt", gptUrl);
			UriComponentsBuilder urlBuilder = UriComponentsBuilder.fromHttpUrl(url);
			
			ResponseEntity<String> response = restTemplate
					.postForEntity(urlBuilder.build().encode().toUri(), ChatGptSummaryRequest.builder()
							.texts(text)
							.command(command)
							.build(), String.class);
			String resBody = response.getBody();
			
	        Gson gson = new Gson();
	        ChatGptSummaryResponse result = gson.fromJson(resBody, ChatGptSummaryResponse.class);
			// Only a code of 200 inside the response body counts as success. Any other code, and
			// any exception from the request or parsing, returns "", which the caller records as a
			// failed summary.
			if(result.getCode() == 200) {
				return result.getResult();
			} else {
				log.error("ChatGPT summary failed", result.getCode());
				return "";
			}
		} catch(Exception e) {
			log.error(e.getMessage());
			
			return "";
		}
	}
}
