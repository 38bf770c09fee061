/*
 * Handles STOMP messages for counseling rooms: entering and leaving a room, call start and end,
 * speech-recognition messages, issue keywords and contents. For each one it updates room state in
 * ConsultationService and sends JSON to per-room destinations under /subscribe/. Room and call
 * changes, plus the one-minute call-timeout sweep, run one at a time because they share a
 * single-permit semaphore. Finished recognition messages can go to an external query endpoint, and
 * the returned keyword and intents are attached before the message is broadcast and stored.
 */
package com.ixrario.cinnamon.websocket.stomp.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.ixrario.cinnamon.share.vo.ai.ResponseSetMohw;
import com.ixrario.cinnamon.share.vo.websocket.Counselor;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCall;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounseling;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingContents;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingIssue;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyRoom;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;
import com.ixrario.cinnamon.share.vo.websocket.room.Intent;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.messaging.handler.annotation.MessageMapping;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Controller;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Controller
public class WebSocketController {
	private static final Logger log = LoggerFactory.getLogger(WebSocketController.class);

	@Autowired
	private SimpMessagingTemplate brokerMessagingTemplate;

	/**
	 * The field is final and is set by the constructor at the end of the class; the other
	 * collaborators are injected into fields.
	 */
	@Autowired
	private final ConsultationService consultationService;

	@Autowired
	private RestTemplate restTemplate;

	@Value("${danbee-info.base-url}")
	private String danbeeBaseUrl;

	@Value("${danbee-info.bot-url}")
	private String danbeeBotUrl;

	/**
	 * Compared as a string with equals("true"), so any other spelling, including "TRUE", turns
	 * text analysis off.
	 */
	@Value("${danbee-info.enabled}")
	private String danbeeEnabled;

	/**
	 * A one-permit semaphore used as a mutex by setRoom, setCallStatus and checkCallTimeOut. It
	 * has no owner and no reentry, so none of these methods may call another of them while holding
	 * it. The message, issue and contents handlers do not take it.
	 */
	private Semaphore lock = new Semaphore(1);


	/**
	 * 방 입장/퇴장 처리 함수
	 * @param message
	 * @throws Exception
	 */
	@MessageMapping("/room")
	public void setRoom(WSMsgBodyRoom message) throws Exception {

		// The permit is acquired before the try block, so finally releases it only after a
		// successful acquire; an interrupt while waiting propagates without releasing.
		lock.acquire();
		try {

			log.info("[func] setRoom: "+message.getRoomId()+", "+message.getRoomStatus());
			log.debug(message.toString());

			// Switching on a null status throws before any change; values other than IN and OUT
			// change nothing and send nothing.
			switch (message.getRoomStatus()) {
				case "IN":
					if(consultationService.getRoomSize() == 0) {
					}
					// A room is created only if it does not exist yet. Counselor data found for
					// the ID fills in the room; otherwise it is created with empty counsellor,
					// name and group fields.
					if( !consultationService.isFindRoom(message.getRoomId()) ){
						Counselor counselor = this.consultationService.getCounselorToRoomID(message.getRoomId());
						if(counselor != null){
							this.consultationService.createRoom(counselor.getRoomId(), counselor.getUserId(), counselor.getUserName(), counselor.getGroupCode());
						}else{
							log.warn("Invalid room id access: {}", message.getRoomId());
							this.consultationService.createRoom(message.getRoomId(), "", "", "");
						}
					}
					// Runs for new and existing rooms alike; this status is not broadcast here.
					consultationService.setRoomStatus(message.getRoomId(), RoomStatus.ROOM_IN, "", "");
					break;
				case "OUT":
					// Leaving during a call first finishes it the way a call END does: save
					// history (failures only logged), clear messages, broadcast status. Only then
					// is the room marked out.
					if(consultationService.getRoom(message.getRoomId()).getStatus() != RoomStatus.CALL_END) {
						consultationService.setRoomStatus(message.getRoomId(), RoomStatus.CALL_END, "", "");
						try {
							consultationService.saveConsultationHistory(message.getRoomId());
						} catch (Exception e) {
							log.error(e.getMessage());
						}
						this.consultationService.clearRoomMessage(message.getRoomId());
						sendRoomStatus(message.getRoomId(), "");
						// The 100 ms pause happens while the lock is still held, so other room and
						// call changes wait too.
						Thread.sleep(100);
					}
					consultationService.setRoomStatus(message.getRoomId(), RoomStatus.ROOM_OUT, "", "");
					break;
			}

		} finally {
			lock.release();
		}

	}

	/**
	 * 전화 상태 처리 함수
	 * @param message
	 * @throws Exception
	 */
	@MessageMapping("/call")
	public void setCallStatus(WSMsgBodyCall message) throws Exception {

		lock.acquire();
		try {

			log.info("[func] setCallStatus: "+message.getRoomId()+", "+message.getCallStatus()+"");
			log.debug(message.toString());

			// Stays empty unless the call ends, and is sent as-is in the status broadcast below.
			String consultationCategoryIndex = "";

			switch (message.getCallStatus()) {
				case "START":
					// A missing number becomes "0". The formatter returns that unchanged because
					// the pattern needs at least seven digits.
					if(message.getCustomerPhoneNumber() == null) {
						message.setCustomerPhoneNumber("0");
					}
					// If the room still holds a consultation number, messages and a customer phone
					// from an earlier call, that consultation is closed and saved before the
					// messages are cleared. Messages are cleared in both branches.
					if(!consultationService.getRoom(message.getRoomId()).getConsultationNum().isEmpty() &&
							!consultationService.getRoom(message.getRoomId()).getMessages().isEmpty() &&
							!consultationService.getRoom(message.getRoomId()).getCustomerPhoneNumber().isEmpty()){
						try {
							consultationService.getRoom(message.getRoomId()).setCallEndLastMessage();
							consultationService.saveConsultationHistory(message.getRoomId());
						} catch (Exception e) {
							log.error(e.getMessage());
						}
						this.consultationService.clearRoomMessage(message.getRoomId());
					} else {
						this.consultationService.clearRoomMessage(message.getRoomId());
					}
					String phoneNum = phoneFomatterMhow(message.getCustomerPhoneNumber());	//앞자리 9 제거, 국번포맷 수정
					consultationService.setRoomStatus(message.getRoomId(), RoomStatus.CALL_START, phoneNum, message.getCtiCnid());
					break;
				case "END":
					consultationService.setRoomStatus(message.getRoomId(), RoomStatus.CALL_END, "", "");

					try {
						consultationService.saveConsultationHistory(message.getRoomId());
					} catch (Exception e) {
						log.error(e.getMessage());
					}
					// Read after the history is saved and before the messages are cleared, so the
					// broadcast carries the finished call's category index.
					consultationCategoryIndex = this.consultationService.getRoom(message.getRoomId()).getConsultationCategoryIndex();
					this.consultationService.clearRoomMessage(message.getRoomId());

					break;
			}

			// Sent for any call status, including unrecognized ones.
			sendRoomStatus(message.getRoomId(), consultationCategoryIndex);

		} finally {
			lock.release();
		}
	}

	/**
	 * Interim results get status "S" and are only broadcast; they are not analysed or stored.
	 */
	@MessageMapping("/counseling/message/in_progress")
	public void counselingMessageInprogress(WSMsgBodyCounseling message) throws Exception{
		log.info("[func] counselingMessageInprogress: " + message.getRoomId());
		log.debug(message.toString());
		message.setRecogStatus("S");
		sendRoomCounselingMessage(message);
	}


	/**
	 * STT변환 종료 후, 발화 메세지 처리 함수
	 * S: 음성인식 처리 중
	 * C: 음성인식 처리 완료
	 * @param message
	 * @throws Exception
	 */
	@MessageMapping("/counseling/message")
	public void counselingMessage(WSMsgBodyCounseling message) throws Exception {
		log.info("[func] counselingMessage: " + message.getRoomId());
		log.debug(message.toString());
		// Both stay empty when analysis is off or fails, and are stored that way.
		String keyword = "", intentLogId = "";
		try {
			Room room = this.consultationService.getRoom(message.getRoomId());
			// Analysis runs only when enabled in configuration and when the room's roomInOut value
			// is 1.
			if(danbeeEnabled.equals("true") && room.getRoomInOut() == 1){
				ResponseSetMohw responseSet = aiRequest(message.getMessage(), room.getConsultationNum(), room.getGroupCode());
				// Checks the result code inside the parsed JSON body, not the HTTP status.
				if (responseSet.getResultCode()==200) {
					keyword = responseSet.getKeyword();
					message.setKeyword(keyword);
					intentLogId = responseSet.getIntentLogId();
					// With no intents returned, messageIntents is left as the client sent it, and
					// those intents are still scored below.
					if(responseSet.getIntent().size() > 0) {
						message.setMessageIntents(new ArrayList<>());
						responseSet.getIntent().forEach(resultIntent -> {
							message.getMessageIntents().add(Intent.builder()
									.intentId(resultIntent.getOpIntentId())
									.score(resultIntent.getScore())
									.keywordList(resultIntent.getKeyword())
									.similarConversation(resultIntent.getSimilarConversation())
									.build());
						});
					}
				}
			}
		} catch (Exception ex) {
			// Any failure, including an HTTP error or a null parse result, is only logged; the
			// message is still completed and stored.
			log.error(ex.getMessage());
		}
		message.setRecogStatus("C");
		sendRoomCounselingMessage(message);
		// Stored after broadcasting. Each intent then adds to the room's category scores, one call
		// per intent.
		this.consultationService.addConsultationMessage(message.getRoomId(), message, intentLogId, keyword);
		if(message.getMessageIntents() != null) {
			message.getMessageIntents().forEach(intent -> {
				this.consultationService.addContentsCategoryScore(message.getRoomId(), intent);
			});
		}
	}

	/**
	 * 텍스트 분석 결과 수신
	 *
	 * @param inputSentence 질문 텍스트
	 * @param consultationNum 상담번호
	 */
	private ResponseSetMohw aiRequest(String inputSentence,  String consultationNum, String groupCode) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);

		// The parts are joined with no separators, so the configured values must carry their own
		// slashes: base "A/", bot "B/", group "G" gives "A/B/G/query".
		String url = String.format("%s%s%s/query", danbeeBaseUrl, danbeeBotUrl, groupCode);
		UriComponentsBuilder urlBuilder = UriComponentsBuilder.fromHttpUrl(url)
				.queryParam("inputSentence",	inputSentence)
				.queryParam("consultationNum",	consultationNum);
		log.debug(urlBuilder.toUriString());

		HttpEntity<?> requestEntity = new HttpEntity<>(headers);
		// encode() percent-encodes the sentence and consultation number in the query string. The
		// GET request carries headers but no body.
		ResponseEntity<String> response = restTemplate.exchange(urlBuilder.build().encode().toUri(), HttpMethod.GET, requestEntity, String.class);
		String danbeeResponse = response.getBody();

		Gson gson = new Gson();
		// Gson returns null for a null body, which makes the caller's result-code check throw
		// inside its catch block.
		ResponseSetMohw aiResponse = gson.fromJson(danbeeResponse, ResponseSetMohw.class);
		return aiResponse;
	}


	/**
	 * 방 음성인식 메세지 송신
	 * @param message 메세지내용
	 */
	public void sendRoomCounselingMessage(WSMsgBodyCounseling message) throws Exception{
		log.info("[func] sendRoomCounselingMessage");
		log.debug(message.toString());
		// A new ObjectMapper is built on each call, and the message is sent as a pre-serialized
		// JSON string.
		ObjectMapper mapper = new ObjectMapper();

		String jsonMessage = mapper.writeValueAsString(message);

		// 방에 구독중인 모든 사용자가 메시지를 수신받음
		String destination = "/subscribe/room/" + message.getRoomId();
		log.debug(destination);
		log.debug(jsonMessage);
		brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
	}

	/**
	 * 방 정보 송신
	 * @param roomId 방ID
	 */
	public void sendRoomStatus(String roomId, String consultationCategoryIndex) throws Exception{
		log.info("[func] sendRoomStatus");
		log.debug("room id: " + roomId);

		// Builds the snapshot from the room's current state and stamps it with the current time in
		// milliseconds.
		Room room = consultationService.getRoom(roomId);
		ObjectMapper mapper = new ObjectMapper();
		String jsonMessage = mapper.writeValueAsString(WSMsgBodyRoom.builder()
				.roomId(room.getRoomId())
				.roomStatus(room.getStatus().getValue())
				.counsellor(room.getCounsellorID())
				.counselorName(room.getCounsellorName())
				.consultationNum(room.getConsultationNum())
				.customerPhoneNumber(room.getCustomerPhoneNumber())
				.issueType(room.getIssueType())
				.roomInOut(room.getRoomInOut())
				.consultationCategoryIndex(consultationCategoryIndex)
				.timestamp(System.currentTimeMillis())
				.build());
		// 방에 구독중인 모든 사용자가 메시지를 수신받음
		String destination = "/subscribe/room_status/" + roomId;
		log.debug(destination);
		log.debug(jsonMessage);
		brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
	}

	/**
	 * 상담 이슈 설정
	 *
	 * @param roomIssue 방 이슈
	 */
	@MessageMapping("/counseling/issue")
	public boolean counselingIssue(WSMsgBodyCounselingIssue roomIssue) throws Exception{
		// If storing the issue fails, false is returned and nothing is broadcast; on success the
		// room status goes out before the issue.
		try {
			this.consultationService.addIssueKeyword(roomIssue);
		} catch (Exception ex){
			log.debug(ex.getMessage());
			return false;
		}
		sendRoomStatus(roomIssue.getRoomId(), "");
		sendRoomIssue(roomIssue);
		return true;
	}

	public void sendRoomIssue(WSMsgBodyCounselingIssue roomIssue) throws Exception{
		log.info("[func] sendRoomStatus");
		log.debug("room id: " + roomIssue.getRoomId());
		ObjectMapper mapper = new ObjectMapper();
		String jsonMessage = mapper.writeValueAsString(roomIssue);

		// 방에 구독중인 모든 사용자가 메시지를 수신받음
		String destination = "/subscribe/room_issue/" + roomIssue.getRoomId();
		log.debug(destination);
		log.debug(jsonMessage);
		brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
	}



	/**
	 * 상담 컨텐츠 설정
	 *
	 * @param counselingContents 상담 컨텐츠
	 */
	@MessageMapping("/counseling/contents")
	public boolean counselingContents(WSMsgBodyCounselingContents counselingContents) throws JsonProcessingException {

		// Same pattern as issues: a storage failure returns false, and contents are broadcast only
		// after a successful add.
		try {
			this.consultationService.addContentsSeq(counselingContents);
		} catch (Exception ex) {
			log.debug(ex.getMessage());
			return false;
		}
		sendContents(counselingContents);
		return true;
	}

	/**
	 * 상담 컨텐츠 송신
	 *
	 * @param counselingContents 상담 컨텐츠
	 */
	public void sendContents(WSMsgBodyCounselingContents counselingContents) throws JsonProcessingException {
		log.info("[func] sendContents");
		log.debug("room id: " + counselingContents.getRoomId());
		String destination = "/subscribe/contents/" + counselingContents.getRoomId();
		ObjectMapper mapper = new ObjectMapper();
		String jsonMessage = mapper.writeValueAsString(counselingContents);

		log.debug(destination);
		log.debug(jsonMessage);

		brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
	}

	//전화번호 포맷 정리
	public String phoneFomatterMhow(String phone) {
		// Optional prefix (with or without a leading 0), then a 3–4 digit group, then 4 digits
		// anchored at the end. A null phone would throw, which is why the call handler substitutes
		// "0".
		Pattern pattern = Pattern.compile("(10|010|2|02|31|031|32|032|033|33|041|41|42|042|43|043|44|044|51|051|52|052|53|053|54|054|55|055|61|061|62|062|63|063|64|064)?(\\d{3,4})(\\d{4})$");
		//11자리 이상이고 9로 시작하면 앞의 9 제거
		if (phone.length() > 10 && phone.startsWith("9")) {
			// "901012345678" (12 characters) becomes "01012345678"; ten-character numbers are left
			// as they are.
			phone = phone.substring(1);
		}
		Matcher matcher = pattern.matcher(phone);
		// Without a prefix match the input is returned unchanged. "1012345678" matches "10",
		// "1234", "5678" and becomes "01012345678". For "021234567" the middle group backtracks to
		// "123", so it stays "021234567". The output is digits only.
		if (matcher.find() && matcher.group(1) != null) {
			phone = (matcher.group(1).startsWith("0") ? matcher.group(1) : "0" + matcher.group(1)) + matcher.group(2) + matcher.group(3);
		}
		return phone;
	}


	/**
	 * Fires at second zero of every minute.
	 */
	@Scheduled(cron = "0 * * * * ?") //1분마다 처리
	public void checkCallTimeOut() throws Exception{
		log.info("[func] checkCallTimeOut");
		// The timeout list is fetched before locking. Each room is then handled under its own
		// acquire and release, so a slow room does not block all the others.
		for (String timeoutRoomId : this.consultationService.findCallTimeOut()) {
			lock.acquire();
			try {
				// The room may have been ended by a call-end message while it waited for the lock.
				if (consultationService.getRoom(timeoutRoomId).getStatus() != RoomStatus.CALL_START) continue;

				log.info("call timeout RoomID["+timeoutRoomId+"]");

				consultationService.setRoomStatus(timeoutRoomId, RoomStatus.CALL_END, "", "");

				try {
					consultationService.saveConsultationHistory(timeoutRoomId);
				} catch (Exception e) {
					log.error(e.getMessage());
				}
				this.consultationService.clearRoomMessage(timeoutRoomId);
				// Broadcast with an empty category index, unlike a call END, which reads the
				// room's index.
				sendRoomStatus(timeoutRoomId, "");

			} finally {
				lock.release();
			}
		}
	}

	/**
	 * Constructor injection sets the final service field.
	 */
	public WebSocketController(final ConsultationService consultationService) {
		this.consultationService = consultationService;
	}
}
