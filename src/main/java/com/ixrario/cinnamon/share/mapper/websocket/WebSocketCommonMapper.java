/*
 * MyBatis lookups of counselor records for the WebSocket layer: every counselor, or the one
 * matched to a room id.
 */
package com.ixrario.cinnamon.share.mapper.websocket;

import com.ixrario.cinnamon.share.vo.websocket.Counselor;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface WebSocketCommonMapper {
    List<Counselor> getAllCounselor();
    Counselor getCounselorToRoomID(String roomId);
}
