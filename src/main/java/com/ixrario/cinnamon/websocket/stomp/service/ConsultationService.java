package com.ixrario.cinnamon.websocket.stomp.service;

import com.ixrario.cinnamon.share.vo.websocket.Counselor;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounseling;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingContents;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyCounselingIssue;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;
import com.ixrario.cinnamon.share.vo.websocket.room.Intent;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps consultation rooms in memory keyed by room ID, each with its counselor, messages, category
 * scores and issues, and writes a finished room's history to the DB.
 */
public interface ConsultationService {
	    
    /**
     * Removes all rooms
     */
    public void clearAllRoom();

    /**
     * Creates a room for every counselor
     */
    public void initAllRoom();        
       
    /**
     * Checks whether a room exists for the room ID
     * @param id
     * @return
     */
    public Boolean isFindRoom(String id);

    /**
     * Creates a room for the room ID
     * @param roomId
     */
    public void createRoom(String roomId, String counsellorID, String counsellorName, String groupCode);
    
    /**
     * Removes the room of the room ID
     * @param id
     */
    public void removeRoom(String id);

    /**
     * Returns the number of rooms
     */
    public Integer getRoomSize();
    
    /**
     * Looks up a room by room ID
     * @param id
     * @return
     */
    public Room getRoom(String id);

    /**
     * Returns the room status of the counsellor ID
     * @param counsellor
     * @return
     */
    public RoomStatus getRoomStatusByCounsellor(String counsellor);
    
    /**
     * Looks up all counselors
     * @return
     */
    public List<Counselor> getAllCounselor();    
    
    /**
     * Looks up the counselor of a room
     * @param roomId
     * @return
     */
    public Counselor getCounselorToRoomID(String roomId);
    
    /**
     * Adds a conversation message to the room
     * @param roomId
     * @param consultationMessage
     */
    public void addConsultationMessage(String roomId, WSMsgBodyCounseling consultationMessage, String intentLogId, String keywords);
    
    /**
     * Adds the intent score to the room's consultation category
     * @param roomId
     * @param intent
     */
    public void addContentsCategoryScore(String roomId, Intent intent);

    /**
     * Saves the consultation history of the room to the DB
     * @param id
     */
    public void saveConsultationHistory(String id);

    /**
     * Sets the status of the room
     * @param id
     * @param status
     */
    public void setRoomStatus(String id, RoomStatus status, String customerPhoneNumber, String ctiCnid);
    
    /**
     * Clears the conversation of the room
     * @param id
     */
    public void clearRoomMessage(String id);
    
    /**
     * Adds a contents sequence to the room
     * @param counselingContents
     */
    public void addContentsSeq(WSMsgBodyCounselingContents counselingContents);
    
    /**
     * Adds an issue keyword to the room
     * @param counselingIssue
     */
    public void addIssueKeyword(WSMsgBodyCounselingIssue counselingIssue);

    /**
     * Records the room's in/out value together with the socket session ID now bound to it.
     */
    public void setRoomInOutSession(String roomId, Integer inOut, String sessionId);
    /**
     * Takes a session ID and returns the ID of the room bound to it, or an empty string when no
     * room matches.
     */
    public String findSessionIdToRoomId(String sessionId);
    /**
     * Returns the IDs of rooms in CALL_START whose last message is more than 15 minutes old.
     */
    public ArrayList<String> findCallTimeOut();
}
