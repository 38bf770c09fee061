/*
 * Serves three read-only GET endpoints that look up live calls through RealtimeCallService and
 * wrap the result in a CinnamonResponse whose responseId echoes the request's requestId. Each
 * handler branches on reqType. The calls endpoint lists calls by service group or fetches one call
 * by callId. The messages and issue endpoints find one call either by trunk group plus DNIS number
 * or by callId. An unknown reqType or blank lookup keys skip the service and still return HTTP 200
 * with an unfilled response.
 */
package com.ixrario.cinnamon.core.bot.consultation.controller;

import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.reatimecall.call.CallInfo;
import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallIssueRequest;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallIssueResponse;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallMessagesRequest;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallMessagesResponse;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallsRequest;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbot.BotRealtimeCallsResponse;
import com.ixrario.cinnamon.websocket.stomp.service.RealtimeCallService;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value="BotRealtimeCallController", description="실시간 콜 API", tags = { "BotRealtimeCallController" })
@CrossOrigin
public class BotRealtimeCallController {

    private static final Logger log = LoggerFactory.getLogger(BotRealtimeCallController.class);

    @Autowired
    private final RealtimeCallService realtimeCallService;


    // Spring passes the RealtimeCallService bean here, and because the field is final this
    // constructor is the only place it is set.
    public BotRealtimeCallController( RealtimeCallService realtimeCallService ) {
        this.realtimeCallService = realtimeCallService;
    }
    
    @ApiOperation(value = "실시간 콜 정보 요청", notes = "\n[홍길동]")
    @ApiImplicitParams({
        @ApiImplicitParam(name="Content-Type", value="application/json", paramType="header")
    })
    @RequestMapping( value= "/platform/api/bot/realtime/call/infos", method = RequestMethod.GET, produces = "application/json" )
    public ResponseEntity<CinnamonResponse<BotRealtimeCallsResponse>> getRealtimeCall( @Valid BotRealtimeCallsRequest callRequest ){
        // This object is created before the switch so that every branch, including the default,
        // returns the same object, and fields a branch does not set stay as the response class
        // initialises them.
        BotRealtimeCallsResponse response = new BotRealtimeCallsResponse();

        // reqType 1 lists the calls of one service group, and reqType 2 returns at most one call
        // by callId; for example, reqType 2 with an unknown callId ends with no entry added.
        switch(callRequest.getReqType()) {
        	// 실시간 콜 전체 조회 
        	case 1:
    			// 서비스그룹별 콜정보 리스트
    			if( !callRequest.getServiceGroup().isEmpty() ) {
    				response.setCallInfoList( realtimeCallService.getRealtimeCallList( callRequest.getServiceGroup() ) );
    			}
        		break;
        		
        	// 실시간 콜 개별 조회
        	case 2:
        		// 콜 정보 단건 조회
    			if( !callRequest.getCallId().isEmpty() ) {
    				RealtimeCall call = realtimeCallService.getCall(callRequest.getCallId());
    				
                    // A found RealtimeCall is copied field by field into a CallInfo, with callType
                    // and issueType sent as their getKey() values rather than the objects. The
                    // entry is appended to the list the response already holds, so case 2 yields a
                    // list of one element or none.
                    if( call != null ) response.getCallInfoList().add( CallInfo.builder()
                            .callType( call.getCallType().getKey() ) 
                            .callId(  call.getCallId() ) 
                            .trunkGroup( call.getTrunkGroup() ) 
                            .dnisNo( call.getDnisNo() ) 
                            .userSeq( call.getUserSeq() ) 
                            .userName( call.getUserName() ) 
                            .customerPhoneNumber( call.getCustomerPhoneNumber() ) 
                            .startTime( call.getStartTime() ) 
                            .endTime( call.getEndTime() ) 
                            .issueType( call.getIssueType().getKey() ) 
                            .serviceGroup( call.getServiceGroup() )
                            .build() ); 
    			}
        		break;
        		
        	// Unrecognised reqType values land here and still reach the 200 reply below with an
        	// untouched response.
        	default:
        		// do nothing
        		break;
        }
        
        // The reply is always HTTP 200, so a match or no-match shows only in what resultData
        // contains.
        return ResponseEntity.ok( CinnamonResponse.<BotRealtimeCallsResponse>builder()
                .responseId( callRequest.getRequestId() )
                .resultData( response )
                .build() );
    }
    

    @ApiOperation(value = "실시간 콜 대화 내용 요청", notes = "\n[홍길동]")
    @ApiImplicitParams({
        @ApiImplicitParam(name="Content-Type", value="application/json", paramType="header")
    })
    @RequestMapping( value= "/platform/api/bot/realtime/call/messages", method = RequestMethod.GET, produces = "application/json" )
    public ResponseEntity<CinnamonResponse<BotRealtimeCallMessagesResponse>> getRealtimeCallMessages( @Valid BotRealtimeCallMessagesRequest callRequest ){
        BotRealtimeCallMessagesResponse response = new BotRealtimeCallMessagesResponse();

        // This stays null unless a case below finds a call, and the null check after the switch
        // relies on that.
        RealtimeCall call = null;
        switch(callRequest.getReqType()) {
        	// reqType 1 needs both trunkGroup and dnisNo to be non-empty, or no lookup is made;
        	// for example, a set trunkGroup with an empty dnisNo leaves call null and returns no
        	// messages.
        	case 1:
        		// 전송사번호 DNIS번호로 콜정보 단건 조회
        		if( !callRequest.getTrunkGroup().isEmpty() && !callRequest.getDnisNo().isEmpty() ) {
        			call = realtimeCallService.getCallToTrunkGroupAndDnisNo( callRequest.getTrunkGroup(), callRequest.getDnisNo() );
        		}
        		break;
        		
        	// 실시간 콜 개별 조회
        	case 2:
        		// 콜 정보 단건 조회
    			if( !callRequest.getCallId().isEmpty() ) {
    				call = realtimeCallService.getCall( callRequest.getCallId() );
    			}
        		break;
        		
        	default:
        		// do nothing
        		break;
        }

    	if( call != null ) {
    		// The call's message list is passed on as getMessages() returns it, and when call is
    		// null the response keeps its own default list.
    		response.setCallMessageList( call.getMessages() );
    	}
        
        return ResponseEntity.ok( CinnamonResponse.<BotRealtimeCallMessagesResponse>builder()
                .responseId( callRequest.getRequestId() )
                .resultData( response )
                .build() );
    }
    
    
    // This handler has the same Java method name as the messages handler, but the parameter types
    // differ, so the overload compiles and Spring routes the two by path.
    @ApiOperation(value = "실시간 콜 이슈 상태 요청", notes = "\n[홍길동]")
    @ApiImplicitParams({
        @ApiImplicitParam(name="Content-Type", value="application/json", paramType="header")
    })
    @RequestMapping( value= "/platform/api/bot/realtime/call/issue", method = RequestMethod.GET, produces = "application/json" )
    public ResponseEntity<CinnamonResponse<BotRealtimeCallIssueResponse>> getRealtimeCallMessages( @Valid BotRealtimeCallIssueRequest callRequest ){
        BotRealtimeCallIssueResponse response = new BotRealtimeCallIssueResponse();

        RealtimeCall call = null;
        switch(callRequest.getReqType()) {
        	case 1:
        		// 전송사번호, DNIS번호로 콜정보 단건 조회
        		if( !callRequest.getTrunkGroup().isEmpty() && !callRequest.getDnisNo().isEmpty() ) {
        			call = realtimeCallService.getCallToTrunkGroupAndDnisNo( callRequest.getTrunkGroup(), callRequest.getDnisNo() );
        		}
        		break;
        		
        	// 실시간 콜 개별 조회
        	case 2:
        		// 콜 정보 단건 조회
    			if( !callRequest.getCallId().isEmpty() ) {
    				call = realtimeCallService.getCall( callRequest.getCallId() );
    			}
        		break;
        		
        	default:
        		// do nothing
        		break;
        }

    	if( call != null ) {
    		response.setIssueType( call.getIssueType().getKey() );
    		// A found call always has its issueType copied, but its issue list only when the list
    		// has elements, so a call with no issues returns its issueType alongside the
    		// response's default list.
    		if( call.getIssue().size() != 0 ) {
    			response.setCallIssueList( call.getIssue() );
    		}
    	}
        
        return ResponseEntity.ok( CinnamonResponse.<BotRealtimeCallIssueResponse>builder()
                .responseId( callRequest.getRequestId() )
                .resultData( response )
                .build() );
    }   
	
}
