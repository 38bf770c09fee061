/*
 * Keeps consultation rooms in memory, keyed by room ID, for the STOMP layer. Rooms are built from
 * the counselor list read through the common mapper. While a consultation runs, they collect
 * messages, intent category scores, contents sequences and issue keywords. saveConsultationHistory
 * writes a room's consultation, its messages with their intents, and its issues through the
 * consultation mapper in one transaction. Most per-room methods fetch the room from the map and
 * use it directly, so the room must already exist or a NullPointerException follows.
 */
package com.ixrario.cinnamon.websocket.stomp.service.impl;

import com.ixrario.cinnamon.share.mapper.websocket.WebSocketCommonMapper;
import com.ixrario.cinnamon.share.mapper.websocket.WebSocketConsultationMapper;
import com.ixrario.cinnamon.share.vo.websocket.Counselor;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounseling;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingContents;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingIssue;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;
import com.ixrario.cinnamon.share.vo.websocket.room.Intent;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;
import com.ixrario.cinnamon.websocket.stomp.service.ContentsService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ConsultationServiceImpl implements ConsultationService {
    private static final Logger log = LoggerFactory.getLogger(ConsultationServiceImpl.class);
    
    @Autowired
    private WebSocketCommonMapper commonMapper;

    @Autowired
    private WebSocketConsultationMapper consultationMapper;
    
    /**
     * Maps an intent ID to a category index for addContentsCategoryScore.
     */
    @Autowired
    private ContentsService contentsService;
    /**
     * Rooms by room ID
     */
    private ConcurrentHashMap<String, Room> roomMap = new ConcurrentHashMap<String, Room>();
      
    // ==========================================================================================================
    // Room
    // ==========================================================================================================
    /**
     * Removes all rooms
     */
    @Override
    public void clearAllRoom() {
        // Drops every room at once, including any unsaved messages and scores.
        roomMap.clear();
    }
    
    /**
     * Creates a room for every counselor
     */        
    @Override
    public void initAllRoom() {
        // Counselors that share a room ID end up with the room of the last one listed, because
        // createRoom replaces the entry. Rooms whose IDs are not in the list are left in place.
        List<Counselor> counselors = getAllCounselor();
        counselors.forEach(counselor -> {
        	createRoom(counselor.getRoomId(), counselor.getUserId(), counselor.getUserName(), counselor.getGroupCode());
        });
    }
        
    /**
     * Checks whether a room exists for the room ID
     * @param id
     * @return
     */
    @Override
    public Boolean isFindRoom(String id) {
        // The null check is needed because ConcurrentHashMap rejects null keys with a
        // NullPointerException; with it, a null ID simply reports no room.
        return id != null && roomMap.containsKey(id);
    }

    /**
     * Creates a room for the room ID
     * @param roomId
     */
    @Override
    public void createRoom(String roomId, String counsellorID, String counsellorName, String groupCode) {
        // Both branches end with a fresh Room under roomId, so calling this for an existing room
        // discards whatever state the old Room held.
        if(roomMap.containsKey(roomId)) {
            roomMap.put(roomId, Room.createRoom(roomId,counsellorID, counsellorName, groupCode));
        } else {
            roomMap.remove(roomId);
            roomMap.put(roomId, Room.createRoom(roomId, counsellorID, counsellorName, groupCode));
        }
    }

    /**
     * Removes the room of the room ID
     * @param id
     */
    @Override
    public void removeRoom(String id) {
        // An unknown id does nothing, while a null id throws, because
        // ConcurrentHashMap.containsKey rejects null.
        if(roomMap.containsKey(id)) {
            roomMap.remove(id);
        }
    }

    /**
     * Returns the number of rooms
     */
    @Override
    public Integer getRoomSize() {
        return roomMap.size();
    }
    
    /**
     * Looks up a room by room ID
     * @param id
     * @return
     */
    @Override
    public Room getRoom(String id) {
        return roomMap.get(id);
    }

    /**
     * Returns the room status of the counsellor ID
     * @param counsellor
     * @return
     */
    @Override
    public RoomStatus getRoomStatusByCounsellor(String counsellor) {
        // Walks the rooms in the map's unspecified order and returns the status of the first room
        // whose counsellor ID matches, so if several rooms share a counsellor any one of them may
        // answer. Objects.equals lets a null argument match a room with a null counsellor ID.
        Iterator<String> keys = roomMap.keySet().iterator();
        
        while(keys.hasNext()){
           String key = keys.next();
           if(Objects.equals(roomMap.get(key).getCounsellorID(), counsellor)) {
               return roomMap.get(key).getStatus();
           }
        }
        // ERROR is also the answer for a counsellor who has no room.
        return RoomStatus.ERROR;
    }

    // ==========================================================================================================
    // Counselor
    // ==========================================================================================================
    @Override
    public List<Counselor> getAllCounselor(){
        // Reads from the database on every call; nothing is cached here.
        return commonMapper.getAllCounselor();
    }
    
    /**
     * Looks up the counselor of a room
     * @param roomId
     * @return
     */
    @Override
    public Counselor getCounselorToRoomID(String roomId) {
        return commonMapper.getCounselorToRoomID(roomId);
    }
    
    // ==========================================================================================================
    // ChattingData
    // ==========================================================================================================
    /**
     * Adds a conversation message to the room
     * @param roomId
     * @param consultationMessage
     */
    @Override
    public void addConsultationMessage(String roomId, WSMsgBodyCounseling consultationMessage, String intentLogId, String keywords) {
    	// For a missing room, room is null and the call throws. The catch only logs the message
    	// and drops the chat line, so the caller gets no sign of failure.
    	try {
	        Room room = roomMap.get(roomId);
	        room.addConsultationMessage(consultationMessage, intentLogId, keywords); 
    	} catch(Exception ex) {
    		log.error(ex.getMessage());
    	}
    }

    /**
     * Adds the intent score to the room's consultation category
     * @param roomId
     * @param intent
     */
    @Override
    public void addContentsCategoryScore(String roomId, Intent intent) {
    	// The category index comes from the contents mapper; a null or empty index means the
    	// intent's score is ignored.
    	String categoryIndex = contentsService.getContentsCategoryIndexToIntentId(intent.getIntentId());
    	log.debug(categoryIndex);
    	if(categoryIndex != null && !categoryIndex.equals("")) {
	    	// Scores add up per category: a room holding 2 under index "c1" that receives an
	    	// intent scored 3 ends with 5, while a new index starts at the intent's score.
	    	if(roomMap.get(roomId).getConsultationCategory().containsKey(categoryIndex)) {
	    		roomMap.get(roomId).getConsultationCategory().put(categoryIndex, roomMap.get(roomId).getConsultationCategory().get(categoryIndex) + intent.getScore());
	    	}else {
	    		roomMap.get(roomId).getConsultationCategory().put(categoryIndex, intent.getScore());
	    	}
    	}
    }
    
    
    /**
     * Saves the consultation history of the room to the DB
     * @param id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveConsultationHistory(String id) {
        // With rollbackFor = Exception.class, an exception from any insert below rolls back every
        // row written in this call. An unknown id fails here, before anything is written.
        log.debug("save consultation history: " + roomMap.get(id).toString());
        log.debug("save consultation history message: " + roomMap.get(id).getMessages().toString());
        // This must run before insertConsultation so the value it sets on the room is part of the
        // inserted consultation row.
        roomMap.get(id).setMaxConsultationCategoryIndex(); 
        Room room = roomMap.get(id);
        log.debug(room.toString());
        consultationMapper.insertConsultation(roomMap.get(id));
        // Each message is inserted before its intents. The intents are stamped with the message's
        // consultation number, txrx and sequence so they link back to that message.
        roomMap.get(id).getMessages().forEach(consultation -> {
            consultationMapper.insertConsultationMessage(consultation);
            consultation.getConsultationMessageIntents().forEach(intentResult -> {
        		intentResult.setConsultationNum(consultation.getConsultationNum());
        		intentResult.setTxrx(consultation.getTxrx());
        		intentResult.setMsgSeq(consultation.getSeq());
            	consultationMapper.insertConsultationIntent(intentResult);
            });
        	
        });
        // Issues are written last, after the consultation and all of its messages.
        roomMap.get(id).getIssue().forEach(issue -> {
            consultationMapper.insertConsultationIssue(issue);
        });
    }

    /**
     * Sets the status of the room
     * @param id
     * @param status
     */
    @Override
    public void setRoomStatus(String id, RoomStatus status, String customerPhoneNumber, String ctiCnid) {
        // customerPhoneNumber must not be null, because isEmpty is called on it. An empty string
        // changes only the status and keeps the earlier phone number and ctiCnid.
        roomMap.get(id).setRoomStatus(status);
        if(!customerPhoneNumber.isEmpty()){
            roomMap.get(id).setCustomerPhoneNumber(customerPhoneNumber);
            roomMap.get(id).setCtiCnid(ctiCnid);
        }
    }

    /**
     * Clears the conversation of the room
     * @param id
     */    
    @Override
    public void clearRoomMessage(String id) {
        // Throws NullPointerException when no room exists for id.
        roomMap.get(id).clearMessage();
    }

    /**
     * Adds a contents sequence to the room
     * @param counselingContents
     */
    @Override
    public void addContentsSeq(WSMsgBodyCounselingContents counselingContents) {
        // The target room is taken from the room ID in the message body, not from a separate
        // argument.
        roomMap.get(counselingContents.getRoomId()).addContentsSeq(counselingContents);
    }

    /**
     * Adds an issue keyword to the room
     * @param counselingIssue
     */
    @Override
    public void addIssueKeyword(WSMsgBodyCounselingIssue counselingIssue) {
        roomMap.get(counselingIssue.getRoomId()).addIssueKeyword(counselingIssue);
    }

	@Override
	public void setRoomInOutSession(String roomId, Integer inOut, String sessionId) {
		// Both values are overwritten without checks, so a null sessionId is stored as given.
		roomMap.get(roomId).setRoomInOut(inOut);		
		roomMap.get(roomId).setSessionID(sessionId);	
	}

	@Override
	public String findSessionIdToRoomId(String sessionId) {
		
		// Returns the room ID of the first room whose session ID equals the argument, or an empty
		// string when none matches. equals is called on each room's session ID, so every room must
		// have one set.
		for(Room room : roomMap.values()) {			
			if(room.getSessionID().equals(sessionId)) {
				return room.getRoomId();    
			}
		}
		return "";		
	}
	
	@Override
	public ArrayList<String> findCallTimeOut() {
		ArrayList<String> timeoutResult = new ArrayList<String>();		
		// The cutoff is 15 minutes before the current system time.
		LocalDateTime offsetTime = LocalDateTime.now().minusMinutes(15);
		
		for(Room room : roomMap.values()) {			
			// rooms in a call whose last message is older than 15 minutes
			if(room.getStatus() == RoomStatus.CALL_START) {				
				// isAfter is strict: at 10:30 the cutoff is 10:15, so a last message at 10:14
				// times out but one at exactly 10:15 does not. Only rooms in CALL_START are
				// checked.
				if(offsetTime.isAfter(room.getLastMessageTime())){
					timeoutResult.add(room.getRoomId());  					
				}
			}
		}
		return timeoutResult;		
	}
}
