package com.ixrario.cinnamon.websocket.stomp.service;

import com.ixrario.cinnamon.share.vo.reatimecall.call.CallInfo;
import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallIssueType;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallStatus;
import com.ixrario.cinnamon.share.vo.reatimecall.code.SummaryProgress;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeMessage;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

/**
 * Keeps live calls by call ID with their status, messages and issues, and stores calls and their
 * summaries.
 */
public interface RealtimeCallService {
     
    /**
     * Removes all calls
     */
    public void clearAllCall();
    /**
     * Returns the call IDs chosen for cleanup: calls whose last message is older than minusTime.
     */
    public List<String> findCleanCallId(LocalDateTime minusTime);
       
    /**
     * Checks whether a call exists for the call ID
     * @param callId
     * @return
     */
    public Boolean isFindCall(String callId);

    /**
     * Creates a call for the call ID
     * @param callId
     */
    public Boolean createCall(String callType, String callId, String trunkGroup, String dnisNo, String customerPhoneNumber);
    
    /**
     * Removes the call of the call ID
     * @param callId
     */
    public void removeCall(String callId);

    /**
     * Sets the status of the call
     * @param callId
     */
    public Boolean setCallStatus(String callId, CallStatus callStatus);
    
    /**
     * Looks up a call by call ID
     * @param callId
     * @return
     */
    public RealtimeCall getCall(String callId);

    /**
     * Looks up a call by trunk group and DNIS number
     * @return
     */
    public RealtimeCall getCallToTrunkGroupAndDnisNo(String trunkGroup, String dnisNo);
    
    /**
     * Adds a conversation message to the call
     * @param callId
     * @param consultationMessage
     */
    public void addCallMessage(String callId, WSMsgBodyRealtimeMessage consultationMessage);
    
    /**
     * Adds an issue to the call
     */
    public void addCallIssue(String callId, CallIssueType issueType, String issueKeyword, String messageTxRx, Integer messageSeq);

    /**
     * Lists only the live calls that belong to the given service group.
     */
    public List<CallInfo> getRealtimeCallList(String serviceGroup);
    /**
     * Returns the set of the call's forbidden words found in the message.
     */
    public Set<String> findForbiddenWords(String callId, String message);
    public void saveRealtimeCall(String callId);
    public void saveSummaryRegistration(String callId, String registId);
	/**
	 * Updates the summary progress of the call together with the summary text and the updater
	 * ID.
	 */
	public void updateSummaryRegistration(String callId, SummaryProgress summaryProgress, String summary, String updateId);
	public void summarizeIfRequested(String callId);
	public void summarizeRequested();
}
