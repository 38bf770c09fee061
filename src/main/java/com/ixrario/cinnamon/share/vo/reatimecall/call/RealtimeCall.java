/*
 * Holds the live state of one call: status, timestamps, transcript messages and detected issues.
 * addCallMessage turns each incoming realtime message body into a CallMessage, refreshes
 * lastMessageTime and pulls endTime forward to the newest message. addCallIssue appends issues and
 * switches status to ISSUE. clearMessage resets the per-call content so the object can be reused
 * for the next call.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import com.ixrario.cinnamon.share.vo.reatimecall.code.CallIssueType;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallStatus;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallType;
import com.ixrario.cinnamon.share.vo.reatimecall.msgbody.WSMsgBodyRealtimeMessage;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@Data
@Slf4j
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class RealtimeCall {
    private CallStatus status;
    private CallType callType;
    private String callId;
    private String trunkGroup;
    private String dnisNo;
    private Integer userSeq;
    private String userName;
    private List<CallMessage> messages;
    private String customerPhoneNumber;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private CallIssueType issueType;
    private List<CallIssue> issue;
    private String sessionId;

    private String serviceGroup;

    private LocalDateTime lastMessageTime;

    private String forbiddenWords; // 부정상담 키워드 목록

    /**
     * Keeps status, ids, trunk and user fields; only per-call content is reset. Both lists must
     * already exist, because clear() is called on them directly.
     */
    public void clearMessage() {
        this.messages.clear();
        this.issue.clear();
        this.startTime = null;
        this.endTime = null;
        this.customerPhoneNumber = "";
        this.issueType = CallIssueType.NORMAL;
        this.lastMessageTime = null;
    }

    /**
     * Lombok's own setStatus changes only the field; this variant also stamps times. Statuses
     * other than CALL_START and CALL_END change only status.
     */
    public void setCallStatus(CallStatus status) {
        this.status = status;
        switch (status) {
            case CALL_START:
                startTime = LocalDateTime.now();
                lastMessageTime = LocalDateTime.now();
                break;
            case CALL_END:
                endTime = LocalDateTime.now();
                break;
        }
    }

    /**
     * Uses the last message's local timestamp rather than the clock. Returns without change on an
     * empty list.
     */
    public void setCallEndLastMessage() {
        if(messages.size() == 0)
            return;

        endTime = messages.get(messages.size() - 1).getTimestamp();
    }

    public void addCallMessage(WSMsgBodyRealtimeMessage addMessage) {

        try {
            // Fills startTime if messages arrive before CALL_START was set.
            if (startTime == null)
                startTime = LocalDateTime.now();

            if (messages == null)
                messages = new ArrayList<>();

            lastMessageTime = LocalDateTime.now();
            messages.add(
                    CallMessage.builder()
                            .timestamp(LocalDateTime.ofInstant(
                                    Instant.ofEpochMilli(addMessage.getTimestamp()), TimeZone.getDefault().toZoneId()))
                            .timestampUtc(addMessage.getTimestamp())
                            .trunkGroup(addMessage.getTrunkGroup())
                            .dnisNo(addMessage.getDnisNo())
                            .callId(addMessage.getCallId())
                            .seq(addMessage.getSeq())
                            .txrx(addMessage.getTxrx())
                            .message(addMessage.getMessage())
                            .build());

            // endTime follows the newest appended message even while the call is still running.
            setCallEndLastMessage();
        } catch (Exception ex) {
            log.error(ex.getMessage());
        }

    }

    public void addCallIssue(CallIssue callIssue) {
        if (issue == null) {
            issue = new ArrayList<>();
        }
        status = CallStatus.ISSUE;
        // issueType reflects only the most recently added issue.
        issueType = CallIssueType.valueOfKey(callIssue.getIssueType());
        issue.add(callIssue);

    }

    /**
     * Returns the internal list itself, so callers see later additions.
     */
    public List<CallMessage> getRealtimeMessages() {
        return messages;
    }

    /**
     * Builds a new list by converting each stored message back into a message body.
     */
    public List<WSMsgBodyRealtimeMessage> getRealtimeMessagesBodies() {
        List<WSMsgBodyRealtimeMessage> msgBodyCounseling = new ArrayList<>();
        for (CallMessage msg : messages) {
            msgBodyCounseling.add(msg.convertMessageBody());
        }
        return msgBodyCounseling;
    }
}
