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
     * Returns the call IDs chosen for cleanup, using the given creation time as the cut-off.
     */
    public List<String> findCleanCallId(LocalDateTime createdAt);
       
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
    public Boolean createCall(String callId, String customerPhoneNumber, String tenantId, String counsellorName, String counsellorID);
    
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
    public void addCallIssue(String callId, CallIssueType issueType, String issueKey, String issueValue, Integer seq);

    /**
     * Lists only the live calls that belong to the given tenant.
     */
    public List<CallInfo> getRealtimeCallList(String tenantId);
    /**
     * Returns the set of forbidden words found in the text for the given role name.
     */
    public Set<String> findForbiddenWords(String rolename, String text);
    public void saveRealtimeCall(String callId);
    public void saveSummaryRegistration(String callId, String summary);
	/**
	 * Updates the summary progress of the call together with the intent ID and name it resolved
	 * to.
	 */
	public void updateSummaryRegistration(String callId, SummaryProgress summaryProgress, String intentId, String intentName);
	public void ConsultationSummaryCallId(String callId);
	public void ConsultationSummaryProgress();
}
