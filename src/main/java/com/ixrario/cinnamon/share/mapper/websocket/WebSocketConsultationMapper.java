/*
 * MyBatis statements that persist WebSocket consultations, writing the room record along with its
 * messages, issues and intents. They also read back a bot consultation's history. One request
 * object drives both history reads: a single summary result and a list of chat entries.
 */
package com.ixrario.cinnamon.share.mapper.websocket;

import com.ixrario.cinnamon.share.vo.websocket.BotConsultationHistoryChatResponse;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationHistoryRequest;
import com.ixrario.cinnamon.share.vo.websocket.BotConsultationHistoryResponse;
import com.ixrario.cinnamon.share.vo.websocket.ConsultationMessage;
import com.ixrario.cinnamon.share.vo.websocket.ConsultationMessageIntent;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;
import com.ixrario.cinnamon.share.vo.websocket.room.RoomIssue;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface WebSocketConsultationMapper {
    int insertConsultation(Room room);
    int insertConsultationMessage(ConsultationMessage message);
    int insertConsultationIssue(RoomIssue issue);
    int insertConsultationIntent(ConsultationMessageIntent intent);
    /**
     * Expects at most one row; MyBatis throws if the query returns several.
     */
    BotConsultationHistoryResponse selectConsultationHistory(BotConsultationHistoryRequest request);
    List<BotConsultationHistoryChatResponse> selectConsultationChatHistory(BotConsultationHistoryRequest request);
}
