/*
 * Room holds the live state of one consultation room: counsellor identity, status, call times, the
 * message transcript with intents, raised issues, highlighted script sequence numbers and category
 * scores. The builder constructor sets every per-call field to a default, and clearMessage later
 * resets those same fields while keeping identity, status, sessionID and roomInOut. setRoomStatus
 * stamps start and end times and mints the consultation number. addConsultationMessage can also
 * mint that number on demand, so messages and issues share the number current when they are added.
 */
package com.ixrario.cinnamon.share.vo.websocket.room;

import com.ixrario.cinnamon.share.vo.websocket.ConsultationMessage;
import com.ixrario.cinnamon.share.vo.websocket.ConsultationMessageIntent;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounseling;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingContents;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingIssue;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only the builder path sets the defaults; the generated no-args constructor leaves issue,
 * contentsSeq, consultationNum and the times null, so addConsultationMessage or addIssueKeyword
 * would fail on a room made that way.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class Room {
    private static final Logger log = LoggerFactory.getLogger(Room.class);

    private RoomStatus status;

    private String roomId;
    
    private String counsellorID;

    private String counsellorName;
    
    private String groupCode;

    private List<ConsultationMessage> messages = new ArrayList<>();
	
    private String consultationNum;

    private String customerPhoneNumber;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

	/*
	 *  통화주제 : 0=미식별 1=제휴 2=일반 전화요금 3=SKT 4=이의제기
	 */
    private Integer issueType;

    private List<RoomIssue> issue;

	/*
	 *  Conversation Summary 스크립트 마크
	 */
    private Set<Integer> contentsSeq;
    
    /*
     * Caller와 Callee의 Room In/Out 상태 정보를 저장
     * Caller와 Callee 한명이라도 들어왔으면 0을 유지하고 둘다 Room out 했을 때 1을 저장 
     */
    private Integer roomInOut;

	/*
	 *  최신 세션 아이디가 저장됨(이전 데이터는 사라짐)
	 */
    private String sessionID;

	/*
	 *  상담 카테고리 중 수행 확률이 가장 높은 인덱스
	 *  초기값은 "0"
	 */
    private String consultationCategoryIndex;
    
	/*
	 *  상담 카테고리 - 인덱스(인덱스, 수행 확률), 전체 상담 
	 *  ex. {("1", 0.1), ("3", 0.2)}
	 *  초기값은 빈 맵
	 */
    private Map<String, Float> consultationCategory = new HashMap<>();
	
	/*
	 *  마지막 메세지가 들어오거나 나간 시간
	 */
    private LocalDateTime lastMessageTime;

	/*
	 *  CTI Unique id
	 */
    private String ctiCnid;

    /*
     * 빌더가 사용하는 생성자, 나머지 상태는 초기값으로 설정
     */
    @Builder
    public Room(String roomId, String counsellorID, String counsellorName, String groupCode) {
        this.roomId = roomId;
        this.counsellorID = counsellorID;
        this.counsellorName = counsellorName;
        this.groupCode = groupCode;
        status = RoomStatus.CREATE;
        consultationNum = "";
        customerPhoneNumber = "";
        startTime = LocalDateTime.now();
        endTime = LocalDateTime.now();
        issueType = 0;
        issue = new ArrayList<>();
        contentsSeq = new HashSet<>();
        roomInOut = 0;
        sessionID = "";
        consultationCategoryIndex = "0";
        // Field initializers run before this body, so the map already exists and clear leaves it
        // empty.
        consultationCategory.clear();
        lastMessageTime = LocalDateTime.now();
        ctiCnid = "";
    }

    public static Room createRoom(String roomId, String counsellorID, String counsellorName, String groupCode) {
        return builder()
                .roomId(roomId)
                .counsellorID(counsellorID)
                .counsellorName(counsellorName)
                .groupCode(groupCode)
                .build();
    }

    public void clearMessage() {
        messages.clear();
        issue.clear();
        contentsSeq.clear();
        // Start and end times become null here; the next addConsultationMessage sets startTime
        // again, and the next CALL_START sets both it and the number.
        startTime = null;
        endTime = null;
        consultationNum = "";
        customerPhoneNumber = "";
        issueType = 0;
		consultationCategoryIndex = "0";
		consultationCategory.clear();
		lastMessageTime = null;
		ctiCnid = "";
    }

    public void setRoomStatus(RoomStatus status) {
		// A ROOM_IN arriving while the call is already started is ignored, so a late join does not
		// step the room back out of CALL_START.
		if(!( this.status == RoomStatus.CALL_START && status == RoomStatus.ROOM_IN))
		{
            this.status = status;
		}

		// The switch reads the argument, not the stored field, so CALL_START always restamps
		// startTime and mints a new number even if one already exists.
		switch (status) {
			case CALL_START:
				startTime = LocalDateTime.now();
				lastMessageTime = LocalDateTime.now();
				// The number is the start time to the second, an underscore, then the roomId; for
				// roomId "R1" it is 14 digits followed by "_R1".
				consultationNum = startTime.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss_")) + roomId;
				break;
			case CALL_END:
				endTime = LocalDateTime.now();
				break;
			default:
				break;
		}
    }

	public void setCallEndLastMessage(){
		if (messages.size() == 0) { 
			return;
		}
		// Takes the timestamp of the last appended message, which is the latest only if messages
		// arrive in time order.
		endTime = messages.get(messages.size() - 1).getTimestamp();
	}

	/**
     * 메시지 및 메시지 Intent 추가
     */
    public void addConsultationMessage(WSMsgBodyCounseling addMessage, String intentLogId, String keywords) {
        try {
			if (startTime == null) {
				startTime = LocalDateTime.now();
			}

			// After clearMessage the number is empty, so the first new message mints one from
			// startTime, the same way CALL_START does.
			if (consultationNum.isEmpty()) {
				consultationNum = startTime.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss_")) + roomId;
			}

			final ConsultationMessage message = ConsultationMessage.builder()
					.consultationNum(consultationNum)
					.timestamp(LocalDateTime.ofInstant(Instant.ofEpochMilli(addMessage.getTimestamp()), TimeZone.getDefault().toZoneId()))
					.timestampUtc(addMessage.getTimestamp())
					.roomId(roomId)
					.seq(addMessage.getSeq())
					.txrx(addMessage.getTxrx())					
					.message(addMessage.getMessage())
					.intentLogId(intentLogId)
					.keywordList(keywords)
					.consultationMessageIntents(new ArrayList<>())
					.build();

			// Each intent copies the message's number, txrx and seq, so intents can be joined back
			// to their message.
			if (addMessage.getMessageIntents() != null && addMessage.getMessageIntents().size() != 0) {
				addMessage.getMessageIntents().forEach(intent -> message.getConsultationMessageIntents().add(
						ConsultationMessageIntent.builder()
								.consultationNum(consultationNum)
								.txrx(addMessage.getTxrx())
								.msgSeq(addMessage.getSeq())
								.intentId(intent.getIntentId())
								.score(intent.getScore())
								.keywordList(intent.getKeywordList())
								.similarConversation(intent.getSimilarConversation())
								.build()
				));
			}
			// lastMessageTime records when the message was received, not the timestamp the message
			// carries.
			lastMessageTime = LocalDateTime.now();
        	messages.add(message);
		} catch (Exception ex) {
			log.error(ex.getMessage());
		}
    }

	/**
	 * 이슈 발생 Type 추가
	 */
    public void addIssueKeyword(WSMsgBodyCounselingIssue counselingIssue) {
		// Every issue forces ISSUE status, and issueType keeps only the latest type, while the
		// issue list keeps all of them.
		status = RoomStatus.ISSUE;
		issueType = counselingIssue.getIssueType();
		issue.add(RoomIssue.builder()
				.issueKeyword(counselingIssue.getIssueKeyword())
				.issueType(counselingIssue.getIssueType())
				.timestamp(LocalDateTime.ofInstant(Instant.ofEpochMilli(counselingIssue.getTimestamp()), TimeZone.getDefault().toZoneId()))
				.consultationNum(consultationNum)
				.build());
    }

	/**
	 * 이슈 Contents 추가 (Conversation Summary 에서 스크립트 강조)
	 */
    public void addContentsSeq(WSMsgBodyCounselingContents counselingContents) {
        // A Set, so highlighting the same seq twice keeps a single entry.
        contentsSeq.add(counselingContents.getSeq());
    }

    public List<ConsultationMessage> getConsultationMessages() {
        // Returns the room's own list, so changes made by callers change the transcript.
        return messages;
    }

	/**
	 * Builds a new list of converted bodies on each call, in the transcript's order.
	 */
	public List<WSMsgBodyCounseling> getConsultationMessagesBody() {
		final List<WSMsgBodyCounseling> msgBodyCounseling = new ArrayList<>();

		for (ConsultationMessage msg : messages) {
			msgBodyCounseling.add(msg.convertMessageBody());
		}
		return msgBodyCounseling;
	}
	
	public void setMaxConsultationCategoryIndex(){
		if (consultationCategory.size() != 0) {
            Comparator<Map.Entry<String, Float>> valueComparator = new Comparator<Map.Entry<String, Float>>() {
            	
                @Override
                public int compare(Map.Entry<String, Float> e1, Map.Entry<String, Float> e2) {
                    return e1.getValue().compareTo(e2.getValue());
                }
            };
            
            
            // Picks the entry with the highest score; for {("1", 0.1), ("3", 0.2)} the index
            // becomes "3". On a tie, the entry that HashMap iteration reaches first wins.
            Map.Entry<String, Float> maxEntry = Collections.max(consultationCategory.entrySet(), valueComparator);
                    
            consultationCategoryIndex = maxEntry.getKey();
            
        }
		else{
			// An empty map falls back to the default index "0".
			consultationCategoryIndex = "0";
		}
	}
}
