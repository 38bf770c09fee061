/*
 * Binds a call to a websocket for mirroring and records connection rows. retrieveCallWsInfo reuses
 * an existing binding that has a token and deletes its call info, or otherwise builds and inserts
 * a binding from the request. In both cases it then records a connection row with the binding's
 * token and the caller's number. updateCallWs changes state only for the "#hangup#" text.
 */
package com.ixrario.cinnamon.core.call.service.impl;

import com.ixrario.cinnamon.core.call.service.CallWsService;
import com.ixrario.cinnamon.share.mapper.call.CallWsMapper;
import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description : callWsService ServiceImpl 
 * @title       : CallWsServiceImpl.java
 */
@Service
public class CallWsServiceImpl implements CallWsService {
    
    @Autowired
    private CallWsMapper callWsMapper;
    
    /**
     * 미러링 정보 조회 서비스
     *
     * @param mirrorCallRequest
     * @return
     */
    @Override
    public MirrorCallResponse retrieveCallWsInfo(MirrorCallRequest mirrorCallRequest) {
        MirrorCallResponse wsBindingInfo = callWsMapper.retrieveCallWsInfo(mirrorCallRequest);
        // A found binding without a token is handled like no binding at all.
        if(wsBindingInfo != null && wsBindingInfo.getToken() !=null) {
            callWsMapper.deleteCallInfo(mirrorCallRequest);
        } else {
            //if null
            wsBindingInfo = new MirrorCallResponse();
            wsBindingInfo.setCallId(mirrorCallRequest.getCallId());
            wsBindingInfo.setWsId(mirrorCallRequest.getWsId());
            wsBindingInfo.setToken(mirrorCallRequest.getToken());
            this.createCallWs(mirrorCallRequest);
        }
        //콜소켓 연결상태 생성
        CallRequest callRequest = new CallRequest();
        // For a reused binding, the stored token is used here rather than the request's token.
        callRequest.setToken(wsBindingInfo.getToken());
        callRequest.setTelNo(mirrorCallRequest.getTelNo());
        
        // Runs on both branches, so every lookup adds a connection row.
        this.createCallWsConn(callRequest);       
        
        return wsBindingInfo;
    }

    /**
     * 콜-websocket 연결 생성
     *
     * @param mirrorCallRequest
     */
    public void createCallWs(MirrorCallRequest mirrorCallRequest) {
        callWsMapper.createCallWs(mirrorCallRequest);
    }

    /**
     * 콜 종료(#hangup#) 시 연결된 콜과 websocket 상태 갱신
     *
     * @param mirrorCallRequest
     */
    @Override
    public void updateCallWs(MirrorCallRequest mirrorCallRequest) {
    	String talkText = mirrorCallRequest.getTalkText();
    	
    	// Any other talk text is ignored; on hangup, websocket state is updated before connection
    	// state.
    	if("#hangup#".equals(talkText)) {
            callWsMapper.updateCallWs(mirrorCallRequest);
            callWsMapper.updateCallConn(mirrorCallRequest);
    	}        
    }

    /**
     * 콜-websocket 연결상태 생성
     *
     * @param callRequest
     */
    public void createCallWsConn(CallRequest callRequest) {
    	callWsMapper.createCallWsConn(callRequest);
	}
}
