package com.ixrario.cinnamon.share.mapper.bot;

import com.ixrario.cinnamon.share.vo.bot.BotWorkAddressResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoDetailParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoNParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpNoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProcHistoryItemCntResult;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProcHistoryRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProductRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpResultParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioData;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioVO;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioListRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioResponse;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface BotWorkMapper {
    /**
     * With a single simple parameter, the SQL may refer to oprMngCode by any name. An empty list
     * means no holiday matched.
     */
    List<String> listHoliday(String oprMngCode);
    //BOT 접수 처리상태를 갱신한다 !
    int updateRcpStatus(String rcpNo
            , String oprMngCode
            , String status
            , int seq
            , String updateId
    );

    //접수정보 현재정보 반환 !
    List<Map<String,String>> selectRcpInfoDetail(String oprMngCode, String rcpNo);


    //BotWorkSubScenarioResponse 응답구조 !
    BotWorkSubScenarioResponse readBotWorkSubScenario(BotWorkSubScenarioRequest request);

    //BotWorkScenarioInfoResponse 응답구조 !
    BotWorkScenarioInfoResponse readBotWorkScenarioInfo(BotWorkScenarioInfoRequest request);

    //botWorkScenarioInfoResponse 응답구조 !
    List<BotWorkScenarioInfoResponse> listBotWorkScenarioInfo(BotWorkScenarioInfoRequest request);

    //BOT 접수정보를 저장한다 !
    int insertBotWorkRcpInfo(BotWorkRcpInfoParameter botWorkRcpInfoParameter);

    //BOT 접수상세정보를 저장한다 !
    int insertBotWorkRcpInfoDetail(BotWorkRcpInfoDetailParameter botWorkRcpInfoDetailParameter );

    //BOT 대화이력을 저장한다 !
    int insertBotWorkRcpProcHistory(BotWorkRcpProcHistoryRequest request );

    //BOT 접수 전화번호를 반환한다 !
    String readBotWorkRcpTelNo(String rcpNo);

    //BOT 접수번호를 최신화 한다 !
    int updateRcpKey(BotWorkRcpNoRequest request);

    //BOT 업데이트기준 이후 접수처리된 번호들로 업데이트 한다.
    void updateResetRcpKey();

    //BOT 접수 가능한 상품정보리스트를 가져온다!
    List<String> listBotWorkRcpProduct(BotWorkRcpProductRequest request);

    //BOT 현재 시나리오가 종료될 시나리오인지! Check한다.
    String selectEndScenYn(BotWorkRcpProcHistoryRequest request);

    //BOT 현재 시나리오의 요청품목 Count를 반환 한다.
    BotWorkRcpProcHistoryItemCntResult selectNecyItemCnt(BotWorkRcpProcHistoryRequest request);

    //BOT 현재 시나리오가 차단 음성사용한적이 있는지 반환한다. 있을 경우 1을 반환.
    int selectBlockingUsed(BotWorkRcpProcHistoryRequest request);

    //BOT 현재 처리상태와 주소음성인식 Text를 저장한다.
    int createBotWorkAddressResult(BotWorkAddressResultRequest request);

    //BOT 현재 상태와 접속전화번호를 참고하여 차단멘트정보를 반환한다.
    String readBotWorkRcpBlockingMent(BotWorkRcpInfoRequest request);

    //BOT guideLog 테이블에 안내 로그를 삽입.
    int insertBotWorkGuideInfo(BotWorkGuideInfoParameter parameter);

    //BOT GuideLog 테이블로 부터 주소 tts val1 음성 Tag 를 반환 한다.
    String[] listBotWorkAddressTalkInfo(String token);

    //BOT guideLog 테이블로 부터 안내멘트 음성 Tag 를 반환 한다.
    BotWorkGuideInfoResponse readBotWorkGuideContent(String contentCode);
    /**
     * Takes the same parameter type as insertBotWorkGuideInfo and returns the number of inserted
     * rows.
     */
    int insertMirrorWorkGuideInfo(BotWorkGuideInfoParameter parameter);

    //BOT 부분시나리오 처리결과 로그의 주소처리이력 카운트를 반환한다.
    Integer readBotWorkRetryAddrCount(String token);

    //BOT 가장 최신 주소음성처리여부를 반환한다. Yn or N null
    String readBotWorkAddressLastStatus(String token);

    //BOT 가장 최신 주소음성처리중 음성종료현재상태를 반환한다.
    String readBotWorkAddressLastFailResult(String token);

    //BOT 콜됐던 시나리오안에 주소처리이력 Count를 반환한다.
    List<Map<String,Object>> listBotWorkAddressResult(String token);


    //BOT RCP시나리오 정보 반환
    BotWorkRcpScenarioVO readBotWorkRcpScenario(String ifMappingId, String oprMngCode);

    /**
     * The three parameters are bound by position as ifMappingId, scenarioSeq, oprMngCode. Swapping
     * the two long arguments at a call site compiles but queries a different relation. Returns
     * null when no scenario matches.
     */
    BotWorkRcpScenarioVO readBotWorkRcpRelationScenario(long ifMappingId, long scenarioSeq, String oprMngCode);

    //BOT columnCode, tableCode, rfSeq 로 LongText 반환
    String readBotWorkRcpLongText(long columnCode, long tableCode, long rfSeq);

    //SOE 정보를 담은 리스트 반환
    List<Map<String,Object>> selectSoeTtsTagList();

    //CallEnd Record Exist.
    void updateCallEndType(Map updateMap);

    //TargetTime Last CallEndType !
    String selectCallEndTargetToken();

    //delete ICS Log.
    int deleteIcsLog();

    //delete BotWorkRcp ScenarioBreakNode.
    int deleteScenarioBreakNode();

    //현재 시나리오 내 가장최신 일련번호블록 과 일련번호블록안의 N(fixedNum) Param값 반환.
    List<Map<String,Object>> fixedScenarioInfo(String oprMngCode);

    //가장 최근 저장된 BOT Data 찾기
    List<Integer> selectBotWorkNRcpInfoSeq(BotWorkRcpInfoNParameter botWorkRcpInfoNParameter);

    //tableCode 와 rfSeq 로 시나리오 Seq , Name 반환.
    BotWorkRcpScenarioData selectBotWorkScenarioSeqName(long tableCode, long rfSeq);

    //마지막 시나리오 버전 추출
    int selectLastScenarioVersion(BotWorkRcpInfoNParameter botWorkRcpInfoNParameter);


    //BOT To Database : N RCP INFO Insert.
    int insertBotWorkNRcpInfo(BotWorkRcpInfoNParameter botWorkRcpInfoNParameter);

    //BOT To Database : RCP_RESULT WORK INFO
    int insertBotWorkRcpResult(BotWorkRcpResultParameter botWorkRcpResultParameter);

    //BOT RESULT UPDATE
    int updateBotWorkRcpResult(BotWorkRcpResultParameter botWorkRcpResultParameter);

    //SELECT TITLE NUM
    Map<String,Object> selectBotWorkRcpTitle(String oprMngCode,long scenarioSeq);

    //SELECT RCP RESULT by token.
    List<BotWorkRcpResultParameter> selectBotWorkRcpResult(String token);

    //SELECT ScenarioSeq Sets With ComboProc and CommonScenarioSeq .
    List<Map<String,Object>> scenarioSeqList(BotWorkScenarioListRequest botWorkScenarioListRequest);
}
