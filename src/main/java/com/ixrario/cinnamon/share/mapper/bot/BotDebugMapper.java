/*
 * MyBatis mapper with one statement, createDebugCallHangup, which takes its parameters from the
 * given map and returns nothing.
 */
package com.ixrario.cinnamon.share.mapper.bot;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface BotDebugMapper {
    void createDebugCallHangup(Map param);
}
