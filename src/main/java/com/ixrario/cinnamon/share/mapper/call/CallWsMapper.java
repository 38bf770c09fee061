/*
 * MyBatis mapper whose statements create, update, delete and read rows keyed by a
 * MirrorCallRequest, plus one insert keyed by a CallRequest. Writes return void, so no row count
 * reaches callers.
 */
package com.ixrario.cinnamon.share.mapper.call;

import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallRequest;
import com.ixrario.cinnamon.share.vo.call.MirrorCallResponse;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CallWsMapper {

  void createCallWs(MirrorCallRequest mirrorCallRequest);
  void updateCallWs(MirrorCallRequest mirrorCallRequest);
  void deleteCallInfo(MirrorCallRequest mirrorCallRequest);
  void createCallWsConn(CallRequest callRequest);
  /**
   * A single-object result is null when no row matches and raises TooManyResultsException when
   * more than one does.
   */
  MirrorCallResponse retrieveCallWsInfo(MirrorCallRequest mirrorCallRequest);
  void updateCallConn(MirrorCallRequest mirrorCallRequest);

}
