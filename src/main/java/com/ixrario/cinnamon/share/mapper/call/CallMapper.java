/*
 * MyBatis generates this interface's implementation and binds each method to the mapped statement
 * with the same name in this interface's namespace, so method names must stay unique here and
 * overloading is not possible. Lookups are keyed by a phone string, a token, a CallRequest, a
 * mapping id or a dnis string. Writes take one parameter object and discard the row count, except
 * updateCallInfoTypeToEnd, which returns it.
 */
package com.ixrario.cinnamon.share.mapper.call;

import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkUserLogIntentRequest;
import com.ixrario.cinnamon.share.vo.call.CallBotLogParameter;
import com.ixrario.cinnamon.share.vo.call.CallBotRecParameter;
import com.ixrario.cinnamon.share.vo.call.CallInfoRequest;
import com.ixrario.cinnamon.share.vo.call.CallInfoTokenParameter;
import com.ixrario.cinnamon.share.vo.call.CallInfoUpdateRequest;
import com.ixrario.cinnamon.share.vo.call.CallRequest;
import com.ixrario.cinnamon.share.vo.call.CallUserParameter;
import com.ixrario.cinnamon.share.vo.call.CallUserRecParameter;
import com.ixrario.cinnamon.share.vo.call.ScenarioBreakNodeParameter;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CallMapper {

  /**
   * A list result is empty, not null, when nothing matches.
   */
  List<BotCommonServiceInfoResult> listCallServiceInfoByCustTel(String custTel);
  /**
   * A single String result is null when no row matches; MyBatis throws TooManyResultsException if
   * the statement returns more than one row.
   */
  String callServiceInfoMent(String custTel);

  /* Call Info */
  String readInternalCallId(CallRequest callRequest);
  /**
   * The return type is the primitive int, so if the statement finds no row, MyBatis throws a
   * BindingException rather than returning 0.
   */
  int selectTalkSeqNo(String token);
  String selectCallRcpInfo(String token);
  void createCallCallInfo(CallInfoRequest callInfoRequest);
  void updateCallInfoCallTime(CallInfoUpdateRequest callInfoUpdateRequest);
  void createCallUserLog(CallUserParameter callUserParameter);
  void createCallUserRec(CallUserRecParameter callUserRecParameter);
  void createCallBotLog(CallBotLogParameter callBotLogParameter);
  void createCallBotRec(CallBotRecParameter callBotRecParameter);
  void createInterfaceTest(String inputParameterJsonInfo, String inputType);
  String selectIntentInfo(String ifMappingId);
  void updateCallUserLogNlpResult(BotWorkUserLogIntentRequest parameter);
  void createFixedScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter);
  void createScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter);
  void updateScenarioBreakNode(ScenarioBreakNodeParameter scenarioBreakNodeParameter);
  String selectServiceGroup(String dnis);
  void updateCallInfoToken(CallInfoTokenParameter parameter);
  /**
   * Takes no argument, so every filter lives in the statement itself. An empty list means no
   * match.
   */
  List<CallInfoRequest> listCallNotHangup();
  List<CallInfoRequest> listCallNotHangupForAddr();
  /**
   * Receives a whole list in one call, and the int is the affected-row count the driver reports
   * for that statement.
   */
  int updateCallInfoTypeToEnd(List<CallInfoRequest> list);


}
