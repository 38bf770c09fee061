/*
 * Declares the bot work operations as one contract: holiday lookup, rcp records with their status,
 * detail, history, product and result rows, scenario and common-service lookups, address and guide
 * records, and TTS ment text. Address and result lookups are keyed by a String token, rcp and
 * title lookups by oprMngCode, and the scenario-data methods by long codes and rfSeq. Several
 * lookups return raw maps instead of typed objects, so callers read their values by key.
 */
package com.ixrario.cinnamon.core.bot.work.service;

import com.ixrario.cinnamon.share.vo.bot.APINodeVo;
import com.ixrario.cinnamon.share.vo.bot.BotWorkAddressResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpFixedScenarioVO;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoDetailRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoNParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProcHistoryRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProductRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpResultParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioData;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioListRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioResponse;

import java.util.List;
import java.util.Map;

public interface BotWorkService {

	List<String> listHoliday(String oprMngCode);

	/**
	 * rcpNo and oprMngCode pick the row; status, seq and updateId are written to it. rcpNo,
	 * oprMngCode and status are all Strings, so swapping them still compiles.
	 */
	int updateRcpStatus(String rcpNo, String oprMngCode, String status, int seq, String updateId);

	/**
	 * Lists the rcps of oprMngCode with their detail items; a null or empty rcpNo lists them all.
	 */
	List<Map<String,String>> selectRcpInfoDetail(String oprMngCode, String rcpNo);

	BotWorkSubScenarioResponse readBotWorkSubScenario(BotWorkSubScenarioRequest vo);

	BotWorkScenarioInfoResponse readBotCommonServiceInfo(BotWorkScenarioInfoRequest vo);

	List<BotWorkScenarioInfoResponse> listBotCommonServiceInfo(BotWorkScenarioInfoRequest vo);

	/**
	 * The inserts differ in what they return: this one returns a String, the detail, guide,
	 * address and result inserts return a boolean, and insertBotWorkNRcpInfo returns an int.
	 */
	String insertBotWorkRcpInfo(BotWorkRcpInfoRequest vo);

	boolean selectBotWorkRcpEndScen(BotWorkRcpProcHistoryRequest vo);

	boolean insertBotWorkRcpInfoDetail(BotWorkRcpInfoDetailRequest vo);

	String insertBotWorkRcpProcHistory(BotWorkRcpProcHistoryRequest vo);

	/**
	 * This method takes only rcpNo and no oprMngCode, unlike updateRcpStatus and
	 * selectRcpInfoDetail.
	 */
	String readBotWorkRcpTelNo(String rcpNo);

	String readBotWorkRcpBlockingMent(BotWorkRcpInfoRequest vo);

	String listBotWorkRcpProduct(BotWorkRcpProductRequest vo);


	boolean createBotWorkAddressResult(BotWorkAddressResultRequest vo);

	boolean insertBotWorkGuideInfo(BotWorkGuideInfoRequest vo);
	String listBotWorkAddressTalkInfo(String token);
	BotWorkGuideInfoResponse readBotWorkGuideContent(String contentCode);

	boolean insertMirrorWorkGuideInfo(BotWorkGuideInfoRequest vo);

	/**
	 * The return type is a boxed Integer, so a caller that assigns it to an int unboxes it and
	 * would throw NullPointerException on a null result.
	 */
	Integer readBotWorkRetryAddrCount(String token);

	String readBotWorkAddressLastStatus(String token);
	String readBotWorkAddressLastFailResult(String token);
	List<Map<String, Object>> listBotWorkAddressResult(String token);
    /**
     * ifMappingId is a String here but a long in listBotWorkRcpRelationScenario, so the same id
     * has to be converted between the two calls.
     */
    BotWorkRcpScenarioData listBotWorkRcpScenario(String ifMappingId , String oprMngCode);
    BotWorkRcpScenarioData listBotWorkRcpRelationScenario(long ifMappingId, long scenarioSeq, String oprMngCode);
    /**
     * Here rfSeq is a long, unlike the String token taken by the address lookups above.
     */
    BotWorkRcpScenarioData listBotWorkRcpTestScenario(long columnCode, long tableCode, long rfSeq);
    /**
     * This method takes the same columnCode, tableCode and rfSeq triple as
     * listBotWorkRcpTestScenario but yields a plain String.
     */
    String listBotWorkRcpLongText(long columnCode, long tableCode, long rfSeq);
    String listBotWorkRcpCommonNodeScenario(long rfSeq);
    APINodeVo listBotWorkRcpApiForm(long rfSeq);
    String updateBotMentTtsTag(String textMent);
	/** chatbot rpa */
	BotWorkRcpFixedScenarioVO fixedScenarioInfo(String oprMngCode);
	/** chatbot n_rcp_info */
	int selectBotWorkNRcpInfoSeq(BotWorkRcpInfoNParameter param);
	/**
	 * This method shares BotWorkRcpInfoNParameter with selectBotWorkNRcpInfoSeq, and both return
	 * an int.
	 */
	int insertBotWorkNRcpInfo(BotWorkRcpInfoNParameter param);
	/** chatbot n_rcp_result */
	boolean insertBotWorkRcpResult(BotWorkRcpResultParameter param);
	/**
	 * This method takes the same parameter type as insertBotWorkRcpResult, and
	 * selectBotWorkRcpResult returns a list of that type, so one type carries result rows in and
	 * out.
	 */
	boolean updateBotWorkRcpResult(BotWorkRcpResultParameter param);
	/**
	 * oprMngCode is passed as a String while scenarioSeq is a long.
	 */
	List<Map<String, String>> selectBotWorkRcpTitle(String oprMngCode, long scenarioSeq);
	List<BotWorkRcpResultParameter> selectBotWorkRcpResult(String token);

    /**
     * Each map holds its values as Object, so callers cast them by key.
     */
    List<Map<String, Object>> scenarioSeqList(BotWorkScenarioListRequest request);
}
