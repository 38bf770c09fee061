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

/**
 * Every method returns raw results; callers must tell empty, false or null apart themselves.
 */
public interface BotWorkService {

	List<String> listHoliday(String date);

	/**
	 * The new status code comes before the previous one. Both are Strings, so swapping them still
	 * compiles.
	 */
	int updateRcpStatus(String afterRcpStatusCode, String prevRcpStatusCode, String rcpSeq, int cmdbId, String modId);

	/**
	 * Here cmdbId is a String, while updateRcpStatus takes it as an int.
	 */
	List<Map<String,String>> selectRcpInfoDetail(String cmdbId, String procId);

	BotWorkSubScenarioResponse readBotWorkSubScenario(BotWorkSubScenarioRequest vo);

	BotWorkScenarioInfoResponse readBotCommonServiceInfo(BotWorkScenarioInfoRequest vo);

	List<BotWorkScenarioInfoResponse> listBotCommonServiceInfo(BotWorkScenarioInfoRequest vo);

	String insertBotWorkRcpInfo(BotWorkRcpInfoRequest vo);

	boolean selectBotWorkRcpEndScen(BotWorkRcpProcHistoryRequest vo);

	boolean insertBotWorkRcpInfoDetail(BotWorkRcpInfoDetailRequest vo);

	String insertBotWorkRcpProcHistory(BotWorkRcpProcHistoryRequest vo);

	String readBotWorkRcpTelNo(String inboundNo);

	String readBotWorkRcpBlockingMent(BotWorkRcpInfoRequest vo);

	String listBotWorkRcpProduct(BotWorkRcpProductRequest vo);


	boolean createBotWorkAddressResult(BotWorkAddressResultRequest vo);

	boolean insertBotWorkGuideInfo(BotWorkGuideInfoRequest vo);
	String listBotWorkAddressTalkInfo(String rcpSeq);
	BotWorkGuideInfoResponse readBotWorkGuideContent(String guideSeq);

	boolean insertMirrorWorkGuideInfo(BotWorkGuideInfoRequest vo);

	/**
	 * The return type is a boxed Integer, so callers must allow for null before unboxing.
	 */
	Integer readBotWorkRetryAddrCount(String rcpSeq);

	String readBotWorkAddressLastStatus(String rcpSeq);
	String readBotWorkAddressLastFailResult(String rcpSeq);
	List<Map<String, Object>> listBotWorkAddressResult(String rcpSeq);
    BotWorkRcpScenarioData listBotWorkRcpScenario(String rcpSeq , String subRcpSeq);
    BotWorkRcpScenarioData listBotWorkRcpRelationScenario(long smlCategorySeq, long scenarioSeq, String event);
    /**
     * Here rcpSeq is a long, unlike the String rcpSeq taken by the address lookups above.
     */
    BotWorkRcpScenarioData listBotWorkRcpTestScenario(long rcpSeq, long smlCategorySeq, long scenarioSeq);
    String listBotWorkRcpLongText(long rcpSeq, long smlCategorySeq, long scenarioSeq);
    String listBotWorkRcpCommonNodeScenario(long scenarioSeq);
    APINodeVo listBotWorkRcpApiForm(long scenarioSeq);
    String updateBotMentTtsTag(String textMent);
	/** chatbot rpa */
	BotWorkRcpFixedScenarioVO fixedScenarioInfo(String workSeq);
	/** chatbot n_rcp_info */
	int selectBotWorkNRcpInfoSeq(BotWorkRcpInfoNParameter param);
	/**
	 * The returned int is the mapper result; selectBotWorkNRcpInfoSeq is the separate call for the
	 * sequence.
	 */
	int insertBotWorkNRcpInfo(BotWorkRcpInfoNParameter param);
	/** chatbot n_rcp_result */
	boolean insertBotWorkRcpResult(BotWorkRcpResultParameter param);
	boolean updateBotWorkRcpResult(BotWorkRcpResultParameter param);
	/**
	 * scenSeq is passed as a String while n_rcp_seq is a long.
	 */
	List<Map<String, String>> selectBotWorkRcpTitle(String scenSeq, long n_rcp_seq);
	List<BotWorkRcpResultParameter> selectBotWorkRcpResult(String scenSeq);

    List<Map<String, Object>> scenarioSeqList(BotWorkScenarioListRequest request);
}
