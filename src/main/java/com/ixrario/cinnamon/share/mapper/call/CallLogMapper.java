/*
 * MyBatis mapper with two statements: one reads a boxed Integer keyed by a CallRequest, and one
 * writes from a MirrorCallRequest.
 */
package com.ixrario.cinnamon.share.mapper.call;

import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CallLogMapper {

  /**
   * The boxed Integer lets a query that yields no row or NULL return null instead of throwing, so
   * callers must null-check.
   */
  Integer retrieveMaxTalkSeq(CallRequest callRequest);
  void createCallLog(MirrorCallRequest mirrorCallRequest);

}
