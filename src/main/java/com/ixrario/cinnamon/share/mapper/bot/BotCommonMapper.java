package com.ixrario.cinnamon.share.mapper.bot;

import com.ixrario.cinnamon.share.vo.bot.BotCommonAnnounceMentRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataResponse;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitMentResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkLastStatusRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkStatusUpdateRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * This is a MyBatis mapper, so each method runs the mapped statement with the same name. A
 * single-row String result comes back as null when no row matches.
 */
@Repository
@Mapper
public interface BotCommonMapper {
    /**
     * 봇 공통 서비스 정보를 반환한다.
     * @param serviceId BOT 서비스 ID
     * @return service BOT 서비스 정보
     */
    BotCommonServiceInfoResult readBotCommonServiceInfo(String serviceId);

    /**
     * 초기 멘트 정보중 헤더 멘트 리스트를 반환한다
     * @param  request SERVICE_TYPE(소분류), SERVICE_ID
     * @return result 초기멘트 리스트
     */
    List<BotCommonInitMentResult> listBotCommonInitMent(BotCommonInitDataRequest request);

    /**
     * 폴백 멘트 리스트를 반환한다
     * @param  request SERVICE_TYPE(소분류), SERVICE_ID
     * @return result 폴백멘트 리스트
     */
    List<BotCommonInitMentResult> listBotCommonFallbackMent(BotCommonInitDataRequest request);

    /**
     * NLP 정보를 반환한다
     * @param  serviceId SERVICE_ID
     * @return result NLP 정보
     */
    BotCommonInitDataResponse botCommonNlpInfo(String serviceId);

    /**
     * 공통 전처리 ID를 반환한다
     * @param  serviceId SERVICE_ID
     * @return commonnId 서비스 ID
     */
    String botCommonNlpCommonMappingId(String serviceId);

    /**
     * 공지 멘트를 반환한다.
     * @param request 서비스ID or 공통매핑ID
     * @return 공지멘트
     */
    String readBotCommonAnnounceMent(BotCommonAnnounceMentRequest request);

    /**
     * The returned list is empty, not null, when nothing matches.
     */
    List<BotCommonCodeResult> listBotCommonCode(BotCommonCodeRequest request);

    /**
     * Returns null when no code matches. More than one matching row makes MyBatis throw instead of
     * choosing one.
     */
    BotCommonCodeResult readBotCommonCode(BotCommonCodeRequest request);

    /**
     * Integer rather than int, so a missing talk record comes back as null instead of failing the
     * result mapping.
     */
    Integer readBotCommonCurrentTalkCount(String talkToken);

    /**
     * Null when the talk token has no stored result text.
     */
    String readBotCommonLastResultText(String talkToken);

    /**
     * BOT 대화 정보를 생성한다.
     * @param request com.ixrario.cinnamon.share.vo.call.BotRequest<br>
     * @return             생성 건수
     */
    int createBotCommonTalkInfo(BotRequest request);

    /**
     * 봇 대화 상태 정보를 갱신한다.
     * @param request talkKey, 업데이트할 talkStatus
     */
    int updateBotCommonTalkStatus(BotCommonTalkStatusUpdateRequest request);

    /**
     * 주소 디테일 정보를 갱신한다.
     * @param request talkToken, 업데이트할 talkStatus
     */
    int updateAddressInfoDetail(BotCommonTalkResultRequest request);

    /**
     * 대화 결과를 저장 한다.
     * @param request com.ixrario.cinnamon.share.vo.bot.BotCommonTalkResultRequest
     */
    int createBotCommonTalkResult(BotCommonTalkResultRequest request);

    /**
     * Null when no status row exists for the request.
     */
    String readBotCommonTalkLastStatus(BotCommonTalkLastStatusRequest request);

    void partAdd(String table, String month1, String month2);

    /**
     * Positional binding as above: table is param1 and month1 is param2.
     */
    void partDel(String table, String month1);

    /**
     * Positional binding as above: table is param1 and column is param2.
     */
    void partCreate(String table, String column);

    /**
     * The return type is void, so the mapper hands back no query result to the caller.
     */
    void partQuery(String table);
}
