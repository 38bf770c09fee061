/*
 * Serves REST endpoints that a consultation guide bot polls for room status, content sequence
 * numbers, messages, issues and stored history. Live data comes from rooms that
 * ConsultationService holds by room id. The live handlers check isFindRoom first and, for an
 * unknown room, reply with little more than the room id. The status endpoint can create a missing
 * room from its counselor, and issue updates go through WebSocketController. History comes from
 * the injected mapper, and every reply wraps its data in CinnamonResponse.
 */
package com.ixrario.cinnamon.core.bot.consultation.controller;

import com.ixrario.cinnamon.share.mapper.websocket.WebSocketConsultationMapper;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationContentsResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationHistoryRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationHistoryResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationIssueRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationIssueResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationIssueUpdateRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationMessageRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationMessageResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationRoomStatusRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationRoomStatusResponse;
import com.ixrario.cinnamon.share.vo.websocket.ConsultationRoomStatus;
import com.ixrario.cinnamon.share.vo.websocket.Counselor;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingIssue;
import com.ixrario.cinnamon.websocket.stomp.controller.WebSocketController;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value="BotConsultationGuideController", description = "상담 가이드 봇 API"
		, tags = {"BotConsultationGuideController"})
@CrossOrigin
public class BotConsultationGuideController {
    private static final Logger log = LoggerFactory.getLogger(BotConsultationGuideController.class);

    @Autowired
    private final ConsultationService consultationService;
    @Autowired
    private final WebSocketController webSocketController;

	// Fills the two final collaborators; as the only constructor, Spring uses it for injection.
	public BotConsultationGuideController(ConsultationService consultationService, WebSocketController webSocketController) {
		this.consultationService = consultationService;
		this.webSocketController = webSocketController;
	}
	
	// Field-injected; used only by the history endpoint.
	@Autowired
	private WebSocketConsultationMapper consultationMapper;
	
	@ApiOperation(value = "상담가이드 봇 룸 상태 조회"
			, notes = "\n[홍길동]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.GET
			, value = {"/platform/api/bot/consultation/room/status"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<BotConsultationRoomStatusResponse>> getRoomStatus(@Valid BotConsultationRoomStatusRequest roomStatusRequest) {
		BotConsultationRoomStatusResponse response = new BotConsultationRoomStatusResponse();
	
		String[] roomIdList = roomStatusRequest.getRoomIdList();
		
		for(int i=0;i<roomIdList.length;i++) {
			// Blank entries are skipped and produce no status entry.
			if(!roomIdList[i].isEmpty()) { // 빈 roomId는 건너뜀
				// A room the service does not yet hold is created from the counselor looked up for
				// that id, so a status query can bring a room into existence; if no counselor is
				// found, nothing is created.
				if(!consultationService.isFindRoom(roomIdList[i])) { //roomId가 map에 없을때
					Counselor counselor = consultationService.getCounselorToRoomID(roomIdList[i]);
					
					if(counselor != null) {
						consultationService.createRoom(counselor.getRoomId(), counselor.getUserId()
								   			  , counselor.getUserName(), counselor.getGroupCode());
					}
				}

				// Checked again because creation may have been skipped. Ids still unknown are left
				// out, so for ids A, blank and B, where B has no counselor, the list holds only A.
				if(consultationService.isFindRoom(roomIdList[i])) {
					// getRoom is called once per field, so each value is read from the room as it
					// stands at that call.
					response.getStatusList().add(ConsultationRoomStatus.builder().roomId(roomIdList[i])
											.roomStatus(consultationService.getRoom(roomIdList[i]).getStatus().getValue())
											.counsellor(consultationService.getRoom(roomIdList[i]).getCounsellorID())
											.consultationNum(consultationService.getRoom(roomIdList[i]).getConsultationNum())
											.customerPhoneNumber(consultationService.getRoom(roomIdList[i]).getCustomerPhoneNumber())
											.issueType(consultationService.getRoom(roomIdList[i]).getIssueType())
											.roomInOut(consultationService.getRoom(roomIdList[i]).getRoomInOut())
											.build());
				}

			}
		}

		// The requestId is echoed back as responseId so the caller can pair the reply with its
		// request.
		return ResponseEntity.ok(CinnamonResponse.<BotConsultationRoomStatusResponse>builder()
				.responseId(roomStatusRequest.getRequestId())
				.resultData(response)
				.build()
		);
	}

	@ApiOperation(value = "상담가이드 봇 룸 상담 컨텐츠 요청"
			, notes = "\n[이영희]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.GET
			, value = {"/platform/api/bot/consultation/contents"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<BotConsultationContentsResponse>> getConsultationContents(@Valid BotConsultationMessageRequest consultationMessageRequest) {
		String roomId = consultationMessageRequest.getRoomId();
		BotConsultationContentsResponse response = new BotConsultationContentsResponse();
		response.setRoomId(roomId);
		
		// For an unknown room only roomId is set, and seqSet keeps the response's default.
		if(consultationService.isFindRoom(roomId)) {
			response.setSeqSet(consultationService.getRoom(roomId).getContentsSeq());
		}
		
		return ResponseEntity.ok(CinnamonResponse.<BotConsultationContentsResponse>builder()
				.responseId(consultationMessageRequest.getRequestId())
				.resultData(response)
				.build()
		);
	}

	@ApiOperation(value = "상담가이드 봇 룸 상담 메시지 요청"
			, notes = "\n[홍길동]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.GET
			, value = {"/platform/api/bot/consultation/message"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<BotConsultationMessageResponse>> getConsultationMessage(@Valid BotConsultationMessageRequest consultationMessageRequest) {
		String roomId = consultationMessageRequest.getRoomId();

		BotConsultationMessageResponse response = new BotConsultationMessageResponse();
		response.setRoomId(roomId);

		// Number and messages come from the live room; an unknown room yields a response with just
		// the room id.
		if(consultationService.isFindRoom(roomId)) {
			response.setConsultationNum(consultationService.getRoom(roomId).getConsultationNum());
			response.setMessages(consultationService.getRoom(roomId).getConsultationMessagesBody());
		}

		return ResponseEntity.ok(CinnamonResponse.<BotConsultationMessageResponse>builder()
				.responseId(consultationMessageRequest.getRequestId())
				.resultData(response)
				.build()
		);
	}

	@ApiOperation(value = "이슈 상태 업데이트"
			, notes = "\n[홍길동]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.PUT
			, value = {"/platform/api/bot/consultation/issue"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> updateConsultationIssue(@Valid @RequestBody BotConsultationIssueUpdateRequest botConsultationIssueUpdateRequest) throws Exception {

		String roomId = botConsultationIssueUpdateRequest.getRoomId();
		boolean result = false;

		// An unknown room returns false without calling the WebSocket controller; otherwise the
		// result is whatever counselingIssue reports.
		if(consultationService.isFindRoom(roomId)) {
			WSMsgBodyCounselingIssue counselingIssue = new WSMsgBodyCounselingIssue();
			counselingIssue.setRoomId(roomId);
			counselingIssue.setIssueType(botConsultationIssueUpdateRequest.getIssueType());
			counselingIssue.setIssueKeyword(botConsultationIssueUpdateRequest.getIssueKeyword());
			// The timestamp is the server's current time in milliseconds, not a value from the
			// request.
			counselingIssue.setTimestamp(System.currentTimeMillis());
			result = webSocketController.counselingIssue(counselingIssue);
		}

		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder()
				.responseId(botConsultationIssueUpdateRequest.getRequestId())
				.resultData(result)
				.build()
		);
	}

	@ApiOperation(value = "상담가이드 봇 룸 이슈 리스트 요청"
			, notes = "\n[홍길동]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.GET
			, value = {"/platform/api/bot/consultation/issue"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<BotConsultationIssueResponse>> getConsultationIssueList(@Valid BotConsultationIssueRequest consultationIssueRequest) {
		String roomId = consultationIssueRequest.getRoomId();

		BotConsultationIssueResponse response = new BotConsultationIssueResponse();

		response.setRoomId(roomId);

		// Issue type and list are read from the live room; an unknown room leaves both unset.
		if(consultationService.isFindRoom(roomId)) {
			response.setIssueType(consultationService.getRoom(roomId).getIssueType());
			response.setIssueList(consultationService.getRoom(roomId).getIssue());
		}

		return ResponseEntity.ok(CinnamonResponse.<BotConsultationIssueResponse>builder()
				.responseId(consultationIssueRequest.getRequestId())
				.resultData(response)
				.build()
		);
	}

	@ApiOperation(value = "상담가이드 봇 상담 내용 요청"
			, notes = "\n[홍길동]")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
	@RequestMapping(method = RequestMethod.GET
			, value = {"/platform/api/bot/consultation/history/message"}
			,  produces="application/json")
	public ResponseEntity<CinnamonResponse<BotConsultationHistoryResponse>> getConsultationHistoryMessage(@Valid BotConsultationHistoryRequest consultationMessageRequest) {

		BotConsultationHistoryResponse response = new BotConsultationHistoryResponse();

		// Reads stored history through the mapper without checking for a live room; when no
		// history row is found, the empty response is kept.
		BotConsultationHistoryResponse history = consultationMapper.selectConsultationHistory(consultationMessageRequest);
		if(history != null) {
			response = history;
		}
		// Messages are always set, either on the mapper's object when one was found or on the
		// empty response.
		response.setMessages(consultationMapper.selectConsultationChatHistory(consultationMessageRequest));


		return ResponseEntity.ok(CinnamonResponse.<BotConsultationHistoryResponse>builder()
				.responseId(consultationMessageRequest.getRequestId())
				.resultData(response)
				.build()
		);
	}
}
