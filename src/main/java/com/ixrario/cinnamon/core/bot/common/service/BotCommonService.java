/*
 * Declares the bot operations shared across bot flows. They read service info, greeting and
 * fallback data, announcements and codes, and read or write per-token talk counts, statuses and
 * results. The implementation below forwards most calls to a mapper and adds defaults for the
 * initial data.
 */
package com.ixrario.cinnamon.core.bot.common.service;

import com.ixrario.cinnamon.share.vo.bot.BotCommonAnnounceMentRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataResponse;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkLastStatusRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkStatusUpdateRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;

import java.util.List;

public interface BotCommonService {

	BotCommonServiceInfoResult readBotCommonServiceInfo(String oprMngCode);
	
	BotCommonInitDataResponse readBotCommonInitData(BotCommonInitDataRequest botCommonInitMentRequest);

	/**
	 * The implementation never returns null here: a missing statement comes back as an empty
	 * string.
	 */
	String readBotCommonAnnounceMent(BotCommonAnnounceMentRequest botCommonAnnounceMentRequest);
	
	List<BotCommonCodeResult> listBotCommonCode(BotCommonCodeRequest botCommonCodeRequest);
	
	BotCommonCodeResult readBotCommonCode(BotCommonCodeRequest botCommonCodeRequest);
	
	Integer readBotCommonCurrentTalkCount(String token);

	String readBotCommonLastResultText(String token);

	/**
	 * The boolean create and update methods report true only when the implementation's mapper call
	 * returns a count above zero.
	 */
	boolean updateBotCommonTalkStatus(BotCommonTalkStatusUpdateRequest botCommonTalkStatusUpdateRequest);

	boolean updateAddressInfoDetail(BotCommonTalkResultRequest botCommonTalkResultRequest);
	
	boolean createBotCommonTalkInfo(BotRequest botRequest);
	
	boolean createBotCommonTalkResult(BotCommonTalkResultRequest botCommonTalkResultRequest);

	String readBotCommonTalkLastStatus(BotCommonTalkLastStatusRequest botCommonTalkLastStatusRequest);
}
