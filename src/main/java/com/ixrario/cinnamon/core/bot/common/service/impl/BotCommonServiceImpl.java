/*
 * Implements the shared bot operations on one injected mapper. Most methods pass their argument
 * straight to the mapper, and writes turn its returned count into true when it is above zero. Only
 * the initial-data path has logic: it queries greeting rows, then fallback rows, then NLP
 * settings, and merges them into one response with defaults for missing rows or values. The
 * greeting and fallback lookups both write into the caller's request object before querying, so
 * that request comes back changed.
 */
package com.ixrario.cinnamon.core.bot.common.service.impl;

import com.ixrario.cinnamon.common.util.CommonDateUtils;
import com.ixrario.cinnamon.core.bot.common.service.BotCommonService;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class BotCommonServiceImpl implements BotCommonService {

	/**
	 * The only data-access dependency, used by every method; the class keeps no other state.
	 */
	@Autowired
	private BotCommonMapper botCommonMapper;
	

	@Override
	public BotCommonServiceInfoResult readBotCommonServiceInfo(String oprMngCode) {
		return botCommonMapper.readBotCommonServiceInfo(oprMngCode);
	}

	@Override
	public BotCommonInitDataResponse readBotCommonInitData(BotCommonInitDataRequest botCommonInitMentRequest) {
		// 인사 멘트
		BotCommonInitDataResponse botCommonInitDataResponse = readBotCommonInitMent(botCommonInitMentRequest);
		// 폴백 멘트
		BotCommonInitDataResponse fallbackData = readBotCommonFallbackMent(botCommonInitMentRequest);
		// Both NLP lookups are keyed by the operation code; if the NLP row is absent, the mapping
		// id stays "0" and the score stays 0.
		BotCommonInitDataResponse nlpInfo = botCommonMapper.botCommonNlpInfo(botCommonInitMentRequest.getOprMngCode());
		String nlpCommonMappingId = botCommonMapper.botCommonNlpCommonMappingId(botCommonInitMentRequest.getOprMngCode());

		String nlpMappingId = "0";
		double standardScore = 0;
		if (!ObjectUtils.isEmpty(nlpInfo)) {
			nlpMappingId = StringUtils.isEmpty(nlpInfo.getNlpMappingId()) ? "0" : nlpInfo.getNlpMappingId();
			// Only a null or empty score is replaced by 0; any other value is scaled by 100, so
			// 0.75 becomes 75.0.
			standardScore = StringUtils.isEmpty(nlpInfo.getStandardScore()) ? 0 : nlpInfo.getStandardScore()*100;
		}

		// A missing or empty common mapping id becomes "0", the same default used for the
		// per-service mapping id.
		nlpCommonMappingId = StringUtils.isEmpty(nlpCommonMappingId) ? "0" : nlpCommonMappingId;
		
		// The fallback response carries only fallback fields, so these two copies merge it into
		// the greeting response that is returned.
		botCommonInitDataResponse.setFallbackMsg(fallbackData.getFallbackMsg());
		botCommonInitDataResponse.setFallbackVoiceFile(fallbackData.getFallbackVoiceFile());
		botCommonInitDataResponse.setNlpMappingId(nlpMappingId);
		botCommonInitDataResponse.setStandardScore(standardScore);
		botCommonInitDataResponse.setNlpCommonMappingId(nlpCommonMappingId);

		return botCommonInitDataResponse;
	}
	
	/**
	 * Picks one greeting row. Exactly one row is used with no time check. With several rows, the
	 * first in list order whose window contains that row's now value wins. With none, both
	 * greeting fields become empty strings. If several rows exist and none match, both fields stay
	 * unset.
	 */
	private BotCommonInitDataResponse readBotCommonInitMent(BotCommonInitDataRequest botCommonInitDataRequest) {
		BotCommonInitDataResponse botCommonInitDataResponse = new BotCommonInitDataResponse();
		// Overwrites the caller's mentCode and weekType; readBotCommonFallbackMent later replaces
		// mentCode but leaves this weekType on the request.
		botCommonInitDataRequest.setMentCode("G");
		
		String weekType = CommonDateUtils.getWeekType();
		botCommonInitDataRequest.setWeekType(weekType);
		
		List<BotCommonInitMentResult> initMentList = botCommonMapper.listBotCommonInitMent(botCommonInitDataRequest);
		
		if(initMentList.size() == 1) {
			//response(초기)
			botCommonInitDataResponse.setGreetingMsg(initMentList.get(0).getAnnounceMent());
			// The voice file is copied only for mentType "V"; for other types the field is left
			// unset.
			if("V".equals(initMentList.get(0).getMentType())) { //voiceFile일 경우 응답(초기)
				botCommonInitDataResponse.setGreetingVoiceFile(initMentList.get(0).getVoiceFile()); 
			}
		}else if(initMentList.size() > 1) {
			Integer startTm = null;
			Integer endTm = null;
			Integer nowTm = null;
			for(BotCommonInitMentResult tmpInitMent : initMentList) {
				// Each bound is parsed with Integer.valueOf, so a null or non-numeric value throws
				// NumberFormatException.
				startTm = Integer.valueOf(tmpInitMent.getStartTm());
				endTm = Integer.valueOf(tmpInitMent.getEndTm());
				nowTm = Integer.valueOf(tmpInitMent.getNowTm());
				
				// Integer.compareTo yields -1, 0 or 1, so -1 means start is strictly below end, a
				// window that does not wrap.
				int timeCompare = startTm.compareTo(endTm);
				if(timeCompare == -1) {
					// Inclusive at both ends: with start 9 and end 18, a now of 9 or 18 matches.
					if(startTm.compareTo(nowTm) <=0 && endTm.compareTo(nowTm) >=0) {
						//response(초기)
						botCommonInitDataResponse.setGreetingMsg(tmpInitMent.getAnnounceMent());
						if("V".equals(tmpInitMent.getMentType())) { //voiceFile일 경우 응답(초기)
							botCommonInitDataResponse.setGreetingVoiceFile(tmpInitMent.getVoiceFile()); 
						}
						break;
					}
				}else {
					// Start at or above end is treated as a window that wraps around. With start
					// 18 and end 9, now 12 is skipped, while now 20 or now 8 is chosen. With equal
					// start and end the skip is never taken, so such a row matches any now.
					if(startTm.compareTo(nowTm) >0 && endTm.compareTo(nowTm) <0) {
						continue;
					}else {
						//response(초기)
						botCommonInitDataResponse.setGreetingMsg(tmpInitMent.getAnnounceMent());
						if("V".equals(tmpInitMent.getMentType())) { //voiceFile일 경우 응답(초기)
							botCommonInitDataResponse.setGreetingVoiceFile(tmpInitMent.getVoiceFile()); 
						}
						break;
					}
				}
			}
		}else { // 데이터가 없을경우 빈 값 응답
			//response(초기)
			botCommonInitDataResponse.setGreetingMsg("");
			botCommonInitDataResponse.setGreetingVoiceFile("");
		}
		
		return botCommonInitDataResponse;
	}
	
	/**
	 * Queries fallback rows under mentCode "D" and uses only the first row; with no rows both
	 * fallback fields become empty strings.
	 */
	private BotCommonInitDataResponse readBotCommonFallbackMent(BotCommonInitDataRequest botCommonInitDataRequest) {
		BotCommonInitDataResponse botCommonInitDataResponse = new BotCommonInitDataResponse();
		botCommonInitDataRequest.setMentCode("D");
		List<BotCommonInitMentResult> tmpInitMent = botCommonMapper.listBotCommonFallbackMent(botCommonInitDataRequest);
		
		// ObjectUtils.isEmpty treats a null list and an empty list alike.
		if(!ObjectUtils.isEmpty(tmpInitMent)) {
			//response(초기)
			botCommonInitDataResponse.setFallbackMsg(tmpInitMent.get(0).getAnnounceMent());
			if("V".equals(tmpInitMent.get(0).getMentType())) { //voiceFile일 경우
				//response(초기)
				botCommonInitDataResponse.setFallbackVoiceFile(tmpInitMent.get(0).getVoiceFile());
			}
		}else { // 데이터가 없을경우 빈 값 응답
			//response(초기)
			botCommonInitDataResponse.setFallbackMsg("");
			botCommonInitDataResponse.setFallbackVoiceFile("");
		}

		return botCommonInitDataResponse;
	}
	
	@Override
	public String readBotCommonAnnounceMent(BotCommonAnnounceMentRequest botCommonAnnounceMentRequest) {
		String resultStatement = botCommonMapper.readBotCommonAnnounceMent(botCommonAnnounceMentRequest);
		
		if(resultStatement == null) {
			resultStatement = "";
		}
		
		return resultStatement;
	}
	
	@Override
	public List<BotCommonCodeResult> listBotCommonCode(BotCommonCodeRequest botCommonCodeRequest) {
		return botCommonMapper.listBotCommonCode(botCommonCodeRequest);
	}
	
	@Override
	public BotCommonCodeResult readBotCommonCode(BotCommonCodeRequest botCommonCodeRequest) {
		return botCommonMapper.readBotCommonCode(botCommonCodeRequest);
	}

	@Override
	public Integer readBotCommonCurrentTalkCount(String token) {
		return botCommonMapper.readBotCommonCurrentTalkCount(token);
	}

	@Override
	public String readBotCommonLastResultText(String token) {
		return botCommonMapper.readBotCommonLastResultText(token);
	}


	@Override
	public boolean createBotCommonTalkInfo(BotRequest botRequest) {
		return botCommonMapper.createBotCommonTalkInfo(botRequest) > 0;
	}

	@Override
	public boolean updateBotCommonTalkStatus(BotCommonTalkStatusUpdateRequest botCommonTalkStatusUpdateRequest) {
		return botCommonMapper.updateBotCommonTalkStatus(botCommonTalkStatusUpdateRequest) > 0;
	}
	

	@Override
	public boolean updateAddressInfoDetail(BotCommonTalkResultRequest botCommonTalkResultRequest) {
		return botCommonMapper.updateAddressInfoDetail(botCommonTalkResultRequest) > 0;
	}
	@Override
	public boolean createBotCommonTalkResult(BotCommonTalkResultRequest botCommonTalkResultRequest) {
		return botCommonMapper.createBotCommonTalkResult(botCommonTalkResultRequest) > 0;
	}
	@Override
	public String readBotCommonTalkLastStatus(BotCommonTalkLastStatusRequest botCommonTalkLastStatusRequest) {
		return botCommonMapper.readBotCommonTalkLastStatus(botCommonTalkLastStatusRequest);
	}
}
