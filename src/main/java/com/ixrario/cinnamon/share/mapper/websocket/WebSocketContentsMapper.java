/*
 * MyBatis lookup that returns the contents category index stored for an intent id, as a string.
 */
package com.ixrario.cinnamon.share.mapper.websocket;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface WebSocketContentsMapper {
    String getContentsCategoryIndexToIntentId(String intentId);

}
