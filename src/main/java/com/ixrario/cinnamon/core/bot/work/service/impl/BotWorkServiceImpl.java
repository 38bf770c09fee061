/*
 * A Spring service between its callers and BotWorkMapper and InformalSynonymMapper; most methods
 * pass straight through to a mapper. Its own logic does six things. It builds an rcpNo from
 * today's date and a sequence the mapper hands back. It derives a closing status code from
 * end-scenario, item-count and blocking queries. It matches talk text against product names, then
 * synonyms. It binds stored JSON text to scenario and API-form objects through a Gson map round
 * trip. It rewrites markup tags in bot text as TTS tags in two phases: updateBotMentTtsTag swaps
 * each tag for a placeholder, then calls convertTagList, with replaceLast and remainText, once per
 * recorded tag.
 */
package com.ixrario.cinnamon.core.bot.work.service.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.core.bot.work.service.BotWorkService;
import com.ixrario.cinnamon.share.mapper.bot.BotWorkMapper;
import com.ixrario.cinnamon.share.mapper.informal.InformalSynonymMapper;
import com.ixrario.cinnamon.share.vo.bot.APINodeVo;
import com.ixrario.cinnamon.share.vo.bot.BotWorkAddressResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpFixedScenarioVO;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoDetailParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoDetailRequest;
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

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class BotWorkServiceImpl implements BotWorkService {
	private static final Logger log = LoggerFactory.getLogger(BotWorkServiceImpl.class);

	/**
	 * Taken from the common-code.system-id property and written as registId, updateId or
	 * procManager on the detail, guide and process-history writes, so those rows carry this
	 * service's id instead of one from the caller.
	 */
	@Value("${common-code.system-id}")
	private String systemId;

	@Autowired
	private BotWorkMapper botWorkMapper;

	/**
	 * Used only by listBotWorkRcpProduct for its synonym fallback.
	 */
	@Autowired
	private InformalSynonymMapper informalSynonymMapper;

	/**
	 * From here to listBotCommonServiceInfo each method hands its arguments to botWorkMapper and
	 * returns the result unchanged; the two CommonServiceInfo methods call the mapper's
	 * BotWorkScenarioInfo statements.
	 */
	@Override
	public List<String> listHoliday(String oprMngCode) {
		return botWorkMapper.listHoliday(oprMngCode);
	}

	@Override
	public int updateRcpStatus(String rcpNo, String oprMngCode, String status, int seq, String updateId) {
		return botWorkMapper.updateRcpStatus(rcpNo, oprMngCode, status, seq, updateId);
	}

	@Override
	public List<Map<String, String>> selectRcpInfoDetail(String oprMngCode, String rcpNo) {
		return botWorkMapper.selectRcpInfoDetail(oprMngCode, rcpNo);
	}

	@Override
	public BotWorkSubScenarioResponse readBotWorkSubScenario(BotWorkSubScenarioRequest botWorkSubScenarioRequest) {
		return botWorkMapper.readBotWorkSubScenario(botWorkSubScenarioRequest);
	}

	@Override
	public BotWorkScenarioInfoResponse readBotCommonServiceInfo(BotWorkScenarioInfoRequest scenarioInfoRequest) {
		return botWorkMapper.readBotWorkScenarioInfo(scenarioInfoRequest);
	}

	@Override
	public List<BotWorkScenarioInfoResponse> listBotCommonServiceInfo(BotWorkScenarioInfoRequest scenarioInfoRequest) {
		return botWorkMapper.listBotWorkScenarioInfo(scenarioInfoRequest);
	}

	@Override
	public String insertBotWorkRcpInfo(BotWorkRcpInfoRequest botWorkRcpInfoRequest) {
		// The converted parameter gets its rcpNo set below, so whatever the request carried for it
		// is replaced by the generated number.
		BotWorkRcpInfoParameter botWorkRcpInfoParameter = CommonBeanUtils.convertType(botWorkRcpInfoRequest,
				BotWorkRcpInfoParameter.class);

		// 사업장코드 가져오기
		String oprMngCode = botWorkRcpInfoRequest.getOprMngCode();

		// 사업장코드로 업데이트
		BotWorkRcpNoRequest botWorkRcpNoRequest = BotWorkRcpNoRequest.builder().oprMngCode(oprMngCode).build();
		// getNextId is read from this same request object right after this call, so the sequence
		// is expected to be filled in by it and the call must come first.
		this.botWorkMapper.updateRcpKey(botWorkRcpNoRequest);
		// 접수번호 얻어오기(nextId 값)
		int seq = botWorkRcpNoRequest.getNextId();

		// 현재 날짜 가져오기
		LocalDate current = LocalDate.now();
		// 날짜 형식 포맷 생성
		DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
		// 포맷된 날짜 문자열
		String today = current.format(dateTimeFormatter);

		// 날짜-4자리 순번 형식으로 접수번호 만들어주기
		String rcpNo = today + "-" + String.format("%04d", seq);
		// The number is the yyyyMMdd date from LocalDate.now(), a dash and the zero-padded
		// sequence: 7 gives date-0007, while %04d only pads, so 12345 keeps all five digits.
		botWorkRcpInfoParameter.setRcpNo(rcpNo);

		int result = this.botWorkMapper.insertBotWorkRcpInfo(botWorkRcpInfoParameter);
		// Returns null instead of the number when no row was inserted, so callers must check for
		// null.
		return result > 0 ? botWorkRcpInfoParameter.getRcpNo() : null;
	}

	@Override
	public int selectBotWorkNRcpInfoSeq(BotWorkRcpInfoNParameter botWorkRcpInfoParameter) {
		List<Integer> rcpInfo = this.botWorkMapper.selectBotWorkNRcpInfoSeq(botWorkRcpInfoParameter);
		// Only the first returned value counts; an empty result gives 0.
		return (rcpInfo.size() == 0) ? 0 : rcpInfo.get(0);
	}

	@Override
	public int insertBotWorkNRcpInfo(BotWorkRcpInfoNParameter botWorkRcpInfoParameter) {
		// 마지막 시나리오 VERSION 정보 가져오기
		int version = this.botWorkMapper.selectLastScenarioVersion(botWorkRcpInfoParameter);
		// The version is set before the insert so the new row records the latest scenario version
		// the mapper finds for these parameters.
		botWorkRcpInfoParameter.setVersion(version);

		// N회차 정보 생성
		return this.botWorkMapper.insertBotWorkNRcpInfo(botWorkRcpInfoParameter);
	}

	@Override
	public List<Map<String, String>> selectBotWorkRcpTitle(String oprMngCode, long scenarioSeq) {
		Map<String, Object> map = botWorkMapper.selectBotWorkRcpTitle(oprMngCode, scenarioSeq);
		List<Map<String, String>> textContents = null;
		// No row gives null. Otherwise TEXT_CONTENTS is parsed as a JSON object and only its data
		// array of string maps is returned, so {"data":[{"k":"v"}]} yields one map holding k to v.
		// A text without a data key also gives null.
		if (!ObjectUtils.isEmpty(map)) {
			Gson gson = new Gson();
			Type listTypeMap = new TypeToken<Map<String, ArrayList<Map<String, String>>>>() {
			}.getType();
			Map<String, ArrayList<Map<String, String>>> data = gson.fromJson(map.get("TEXT_CONTENTS").toString(),
					listTypeMap);
			textContents = data.get("data");
		}
		return textContents;
	}

	@Override
	public List<BotWorkRcpResultParameter> selectBotWorkRcpResult(String token) {
		return this.botWorkMapper.selectBotWorkRcpResult(token);
	}

	@Override
	public boolean insertBotWorkRcpResult(BotWorkRcpResultParameter botWorkRcpResultParameter) {
		// Each boolean write in this class returns true when the mapper reports at least one
		// affected row.
		return this.botWorkMapper.insertBotWorkRcpResult(botWorkRcpResultParameter) > 0;
	}

	@Override
	public boolean updateBotWorkRcpResult(BotWorkRcpResultParameter botWorkRcpResultParameter) {
		return this.botWorkMapper.updateBotWorkRcpResult(botWorkRcpResultParameter) > 0;
	}

	@Override
	public boolean insertBotWorkRcpInfoDetail(BotWorkRcpInfoDetailRequest botWorkRcpInfoDetailRequest) {
		BotWorkRcpInfoDetailParameter botWorkRcpInfoDetailParameter = CommonBeanUtils
				.convertType(botWorkRcpInfoDetailRequest, BotWorkRcpInfoDetailParameter.class);
		// Both ids are overwritten with systemId whatever the request held.
		botWorkRcpInfoDetailParameter.setRegistId(this.systemId);
		botWorkRcpInfoDetailParameter.setUpdateId(this.systemId);
		return this.botWorkMapper.insertBotWorkRcpInfoDetail(botWorkRcpInfoDetailParameter) > 0;
	}

	@Override
	public boolean selectBotWorkRcpEndScen(BotWorkRcpProcHistoryRequest botWorkRcpProcHistoryRequest) {
		String endScenYn = this.botWorkMapper.selectEndScenYn(botWorkRcpProcHistoryRequest);
		// True only for exactly "Y"; null or any other value means not an end scenario.
		if ("Y".equals(endScenYn)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String insertBotWorkRcpProcHistory(BotWorkRcpProcHistoryRequest botWorkRcpProcHistoryRequest) {
		String procStatus = botWorkRcpProcHistoryRequest.getProcStatus();
		// Any status other than "endProcess" is stored as given; only "endProcess" is replaced by
		// a derived one-letter code.
		if ("endProcess".equals(procStatus)) {
			if (selectBotWorkRcpEndScen(botWorkRcpProcHistoryRequest)) {
				BotWorkRcpProcHistoryItemCntResult botWorkRcpProcHistoryItemCntResult = this.botWorkMapper
						.selectNecyItemCnt(botWorkRcpProcHistoryRequest);
				// At an end scenario the code is "A" when the two required-item counts from
				// selectNecyItemCnt are equal and "I" otherwise, e.g. 3 and 3 give "A", 3 and 2
				// give "I".
				if (botWorkRcpProcHistoryItemCntResult.getScenNecyItemCnt() == botWorkRcpProcHistoryItemCntResult
						.getItemNecyCnt()) {
					procStatus = "A";
				} else {
					procStatus = "I";
				}
			} else {
				// Away from an end scenario selectBlockingUsed decides: 0 gives "F", any other
				// number "B".
				int blockingUsed = this.botWorkMapper.selectBlockingUsed(botWorkRcpProcHistoryRequest);
				if (blockingUsed == 0) {
					procStatus = "F";
				} else {
					procStatus = "B";
				}
			}
		}
		// The request itself is changed, so the stored history row carries the derived status and
		// systemId as manager, and the same status is returned.
		botWorkRcpProcHistoryRequest.setProcStatus(procStatus);
		botWorkRcpProcHistoryRequest.setProcManager(this.systemId);
		this.botWorkMapper.insertBotWorkRcpProcHistory(botWorkRcpProcHistoryRequest);
		return procStatus;
	}

	@Override
	public String readBotWorkRcpTelNo(String rcpNo) {
		return this.botWorkMapper.readBotWorkRcpTelNo(rcpNo);
	}

	@Override
	public String readBotWorkRcpBlockingMent(BotWorkRcpInfoRequest botWorkRcpInfoRequest) {
		return this.botWorkMapper.readBotWorkRcpBlockingMent(botWorkRcpInfoRequest);
	}

	@Override
	public String listBotWorkRcpProduct(BotWorkRcpProductRequest botWorkRcpProductRequest) {
		String talkText = botWorkRcpProductRequest.getTalkText();
		boolean searchSynm = true;
		List<String> listProduct = this.botWorkMapper.listBotWorkRcpProduct(botWorkRcpProductRequest);
		String rtnResult = "";
		// Product names are tried first, in mapper order, as plain substrings of talkText, and the
		// first hit is returned as is: for "need a blue shirt" with products coat, shirt the
		// result is shirt.
		for (String product : listProduct) {
			if (talkText.indexOf(product) != -1) {
				searchSynm = false;
				rtnResult = product;
				break;
			}
		}
		// Only if no product matched are synonyms of synmType tried; the first one found in
		// talkText is mapped to its main word. With no match at all the result is the empty
		// string.
		if (searchSynm) {
			String synmType = botWorkRcpProductRequest.getSynmType();
			List<String> listSynonym = this.informalSynonymMapper.listInformalSynonym(synmType);
			for (String synonym : listSynonym) {
				if (talkText.indexOf(synonym) != -1) {
					rtnResult = this.informalSynonymMapper.readInformalMainWord(synonym);
					break;
				}
			}
		}
		return rtnResult;
	}

	@Override
	public boolean createBotWorkAddressResult(BotWorkAddressResultRequest botWorkAddressResultRequest) {
		return this.botWorkMapper.createBotWorkAddressResult(botWorkAddressResultRequest) > 0;
	}

	@Override
	public boolean insertBotWorkGuideInfo(BotWorkGuideInfoRequest botWorkGuideInfoRequest) {
		BotWorkGuideInfoParameter botWorkGuideInfoParameter = CommonBeanUtils.convertType(botWorkGuideInfoRequest,
				BotWorkGuideInfoParameter.class);
		botWorkGuideInfoParameter.setRegistId(this.systemId);
		return this.botWorkMapper.insertBotWorkGuideInfo(botWorkGuideInfoParameter) > 0;
	}

	@Override
	public String listBotWorkAddressTalkInfo(String token) {
		String[] talkInfoList = this.botWorkMapper.listBotWorkAddressTalkInfo(token);
		StringBuffer stringBuffer = new StringBuffer();
		// Non-empty entries are wrapped in brackets and joined in order: a, null, b gives [a][b],
		// and an empty array gives an empty string.
		for (String talkInfo : talkInfoList) {
			// null 값이 안들어온 경우
			if (!StringUtils.isEmpty(talkInfo)) {
				// 텍스트 정보 여러개 합치는 부분
				stringBuffer.append("[").append(talkInfo).append("]");
			}
		}
		return stringBuffer.toString();
	}

	@Override
	public BotWorkGuideInfoResponse readBotWorkGuideContent(String contentCode) {
		System.out.println(contentCode);
		BotWorkGuideInfoResponse botWorkGuideInfoResponse = this.botWorkMapper.readBotWorkGuideContent(contentCode);
		// Never returns null; a missing row yields an empty built response.
		if (botWorkGuideInfoResponse != null)
			return botWorkGuideInfoResponse;
		else
			return BotWorkGuideInfoResponse.builder().build();
	}

	@Override
	public boolean insertMirrorWorkGuideInfo(BotWorkGuideInfoRequest botWorkGuideInfoRequest) {
		BotWorkGuideInfoParameter botWorkGuideInfoParameter = CommonBeanUtils.convertType(botWorkGuideInfoRequest,
				BotWorkGuideInfoParameter.class);
		botWorkGuideInfoParameter.setRegistId(this.systemId);
		// Same conversion and systemId stamping as insertBotWorkGuideInfo, written through the
		// mapper's mirror insert instead.
		return this.botWorkMapper.insertMirrorWorkGuideInfo(botWorkGuideInfoParameter) > 0;
	}

	@Override
	public Integer readBotWorkRetryAddrCount(String token) {
		return this.botWorkMapper.readBotWorkRetryAddrCount(token);
	}

	@Override
	public String readBotWorkAddressLastStatus(String token) {
		return this.botWorkMapper.readBotWorkAddressLastStatus(token);
	}

	@Override
	public String readBotWorkAddressLastFailResult(String token) {
		return this.botWorkMapper.readBotWorkAddressLastFailResult(token);
	}

	@Override
	public List<Map<String,Object>> listBotWorkAddressResult(String token) {
		return this.botWorkMapper.listBotWorkAddressResult(token);
	}

	@Override
	public BotWorkRcpScenarioData listBotWorkRcpScenario(String ifMappingId, String oprMngCode) {
		BotWorkRcpScenarioVO botWorkRcpScenarioVO = this.botWorkMapper.readBotWorkRcpScenario(ifMappingId,
				oprMngCode);
		// A missing or empty row returns this fresh object, never null.
		BotWorkRcpScenarioData botWorkRcpScenarioData = new BotWorkRcpScenarioData();
		// 가져온 정보 null여부 검사
		if (!ObjectUtils.isEmpty(botWorkRcpScenarioVO)) {
			Type listTypeMap = new TypeToken<Map<String, Object>>() {
			}.getType();
			// The scenario JSON is parsed into a generic map, written back to JSON and only then
			// bound to BotWorkRcpScenarioData.
			Map<String, Object> map = new Gson().fromJson(botWorkRcpScenarioVO.getScenario(), listTypeMap);
			Type listType = new TypeToken<BotWorkRcpScenarioData>() {
			}.getType();
			botWorkRcpScenarioData = new Gson().fromJson(new Gson().toJson(map), listType);
			// Intent and scenario ids and names come from the row's own columns and override any
			// same-named values in the JSON.
			botWorkRcpScenarioData.setIntentSeq(botWorkRcpScenarioVO.getIntentSeq());
			botWorkRcpScenarioData.setIntentName(botWorkRcpScenarioVO.getIntentName());
			botWorkRcpScenarioData.setScenarioSeq(botWorkRcpScenarioVO.getScenarioSeq());
			botWorkRcpScenarioData.setScenarioName(botWorkRcpScenarioVO.getScenarioName());
		}
		return botWorkRcpScenarioData;
	}

	@Override
	public BotWorkRcpScenarioData listBotWorkRcpRelationScenario(long ifMappingId, long sceanarioSeq,
			String oprMngCode) {
		// Same JSON round trip and column overlay as listBotWorkRcpScenario, with the row also
		// selected by the scenario sequence.
		BotWorkRcpScenarioVO botWorkRcpScenarioVO = this.botWorkMapper.readBotWorkRcpRelationScenario(ifMappingId,
				sceanarioSeq, oprMngCode);
		BotWorkRcpScenarioData botWorkRcpScenarioData = new BotWorkRcpScenarioData();
		// 가져온 정보 null여부 검사
		if (!ObjectUtils.isEmpty(botWorkRcpScenarioVO)) {
			Type listTypeMap = new TypeToken<Map<String, Object>>() {
			}.getType();
			Map<String, Object> map = new Gson().fromJson(botWorkRcpScenarioVO.getScenario(), listTypeMap);
			Type listType = new TypeToken<BotWorkRcpScenarioData>() {
			}.getType();
			botWorkRcpScenarioData = new Gson().fromJson(new Gson().toJson(map), listType);
			botWorkRcpScenarioData.setIntentSeq(botWorkRcpScenarioVO.getIntentSeq());
			botWorkRcpScenarioData.setIntentName(botWorkRcpScenarioVO.getIntentName());
			botWorkRcpScenarioData.setScenarioSeq(botWorkRcpScenarioVO.getScenarioSeq());
			botWorkRcpScenarioData.setScenarioName(botWorkRcpScenarioVO.getScenarioName());
		}
		return botWorkRcpScenarioData;
	}

	@Override
	public BotWorkRcpScenarioData listBotWorkRcpTestScenario(long columnCode, long tableCode, long rfSeq) {
		String data = this.listBotWorkRcpLongText(columnCode, tableCode, rfSeq);
		Type listType = new TypeToken<BotWorkRcpScenarioData>() {
		}.getType();
		// The stored text is bound directly, without the map round trip used elsewhere.
		BotWorkRcpScenarioData botWorkRcpScenarioData = new Gson().fromJson(data, listType);
		
		// Only for table code 1 or 2 with column code 2 are the scenario sequence and name
		// replaced by the values selectBotWorkScenarioSeqName returns for that table and rfSeq;
		// other code pairs keep what the JSON held.
		if ((tableCode == 1 || tableCode == 2) && columnCode == 2) {
			BotWorkRcpScenarioData temp = this.botWorkMapper.selectBotWorkScenarioSeqName(tableCode, rfSeq);
			botWorkRcpScenarioData.setScenarioSeq(temp.getScenarioSeq());
			botWorkRcpScenarioData.setScenarioName(temp.getScenarioName());
		}
		return botWorkRcpScenarioData;
	}
	
	@Override
	public String listBotWorkRcpLongText(long columnCode, long tableCode, long rfSeq) {
		return this.botWorkMapper.readBotWorkRcpLongText(columnCode, tableCode, rfSeq);
	}

	@Override
	public APINodeVo listBotWorkRcpApiForm(long rfSeq) {
		// Reads the long text under the fixed column code 3 and table code 5 for rfSeq, then binds
		// it to APINodeVo through the map round trip.
		String data = this.botWorkMapper.readBotWorkRcpLongText(3, 5, rfSeq);
		Type listTypeMap = new TypeToken<Map<String, Object>>() {
		}.getType();
		Map<String, Object> map = new Gson().fromJson(data, listTypeMap);
		Type listType = new TypeToken<APINodeVo>() {
		}.getType();
		APINodeVo apiForm = new Gson().fromJson(new Gson().toJson(map), listType);

		return apiForm;
	}

	@Override
	public String listBotWorkRcpCommonNodeScenario(long rfSeq) {
		// Reads the text under column code 2 and table code 4; the string is returned exactly as
		// read, and a non-empty one is also parsed through the map round trip.
		String data = this.botWorkMapper.readBotWorkRcpLongText(2, 4, rfSeq);
			
		BotWorkRcpScenarioData botWorkRcpScenarioData = new BotWorkRcpScenarioData();
		if(!StringUtils.isEmpty(data)) {
			Type listTypeMap = new TypeToken<Map<String, Object>>() {
			}.getType();
			Map<String, Object> map = new Gson().fromJson(data, listTypeMap);
			Type listType = new TypeToken<BotWorkRcpScenarioData>() {
			}.getType();
			botWorkRcpScenarioData = new Gson().fromJson(new Gson().toJson(map), listType);
		}
		return data;
	}

	@Override
	public String updateBotMentTtsTag(String botText) {

		// Null or empty input returns an empty string before the tag table is queried.
		if (StringUtils.isEmpty(botText)) {
			return "";
		}
		// TTS 태그 가져오기
		List<Map<String, Object>> tagList = this.botWorkMapper.selectSoeTtsTagList();

		// 반환용 변수
		String strResult = "";
		// <> 안에 있는 태그 스트링 넣기
		ArrayList<Map<String, String>> talkList = new ArrayList<>();
		// </{ChatbotTitleEffect .*>
		Pattern endPattern = Pattern.compile("(</){1}.{0,}(>){1}");
		// <{ChatbotTitleEffect .*/>
		Pattern onePattern = Pattern.compile("(<){1}.{0,}(/>){1}");

		// 태그를 자리표시 문자로 감추기 : 단독 태그 -> ⓞ, 종료 태그 -> ⓔ, 시작 태그 -> ⓢ
		int loop = 0;
		// Phase one: each pass takes one tag, swaps its first occurrence for a placeholder and
		// records its text and kind, so talkList follows the order tags are found; at most 100 are
		// taken. "<a>hi</a><b/>" becomes ⓢhiⓔⓞ with talkList start <a>, end </a>, one <b/>.
		while (loop < 100) {
			loop++;
			String frontChar = "<";
			String backChar = ">";
			// <> 안에 있는 text를 잘라서 넣는 부분
			// A tag is the first ">" after a "<" with the last "<" before it; a stray "<" or ">" stays text.
			int tagEnd = botText.indexOf(backChar, Math.max(botText.indexOf(frontChar), 0));
			// In "1 < 2 <x>" the search starts at the first "<", finds the ">" of <x>, and the
			// last "<" before it puts tagStart at <x>. A ">" with no "<" anywhere gives -1 and
			// ends the loop.
			int tagStart = tagEnd == -1 ? -1 : botText.lastIndexOf(frontChar, tagEnd);
			if (tagStart != -1) {
				Map<String, String> thisMap = new HashMap<>();
				// 테그 안에 있는 내용 넣기
				String tagText = botText.substring(tagStart, tagEnd + 1);
				// Pattern.quote below makes the tag text literal, so characters such as { or ( in
				// it are not read as regex syntax.
				thisMap.put("tagText", tagText);
				// onePattern is tested first, so text with "<" then "/>" counts as a single tag
				// even if it also holds "</"; only other text with "</" then ">" is an end tag.
				Matcher endMatch = endPattern.matcher(tagText);
				Matcher oneMatch = onePattern.matcher(tagText);

				// 태그 종류를 판별해서 자리표시 문자로 치환
				if (oneMatch.find()) {
					// 단독 태그 변환
					botText = botText.replaceFirst(Pattern.quote(tagText), "ⓞ");
					thisMap.put("type", "oneTag");
				} else if (endMatch.find()) {
					// 종료 태그 변환
					botText = botText.replaceFirst(Pattern.quote(tagText), "ⓔ");
					thisMap.put("type", "endTag");
				} else {
					// 나머지는 시작 태그로 보고 ⓢ로 변환
					botText = botText.replaceFirst(Pattern.quote(tagText), "ⓢ");
					thisMap.put("type", "startTag");
				}

				// 태그 목록에 추가
				talkList.add(thisMap);
			} else {
				break;
			}
		}

		// Phase two: each pass converts or drops one entry and restarts the scan at index 0, since
		// removals shift indexes; passes are capped at 100.
		loop = 0;
		// 빈 리스트가 아닐경우 , talkList 값 비울때 까지 반복( loop == 100까지)
		while (!talkList.isEmpty() && loop < 100) {
			// 무한루프 방지
			loop++;
			// A start tag is handled only as the partner of the end tag right after it, or when it
			// is the last entry left; other start tags are skipped, so a list of only such start
			// tags changes nothing until the cap.
			for (int i = 0; i < talkList.size(); i++) {
				// 1개 태그일 경우
				if ("oneTag".equals(talkList.get(i).get("type"))) {
					// 태그 변환
					botText = convertTagList(tagList, botText, talkList, i);
					talkList.remove(i);
					break;
				} else if ("endTag".equals(talkList.get(i).get("type"))) {
					// 종료 태그일 경우, 바로 앞이 시작 태그면 한 쌍으로 변환
					if (i != 0 && "startTag".equals(talkList.get(i - 1).get("type"))) {
						// An end tag directly after a start tag is converted as a pair;
						// convertTagList reads the start tag's text from index i - 1.
						botText = convertTagList(tagList, botText, talkList, i);
						// Index i goes before i - 1; the other order would shift the end tag down
						// to i - 1 and this call would remove the wrong entry.
						talkList.remove(i);
						talkList.remove(i - 1);
						break;
					} else {
						// ⓔ 태그만 제거
						botText = botText.replaceFirst("ⓔ", "");
						// An end tag with no start tag before it loses only the first remaining ⓔ
						// in the text.
						talkList.remove(i);
						break;
					}
				} else if (talkList.size() == 1) {
					// 짝이 없는 시작 태그(ⓢ) 제거
					botText = botText.replace("ⓢ", "");
					// A lone start tag left last removes every ⓢ in the text, not only its own.
					talkList.remove(i);
					break;
				}
			}
		}
		// 나머지 자리표시 문자 ⓢ, ⓔ, ⓞ 제거
		strResult = botText.replaceAll("ⓢ", "").replaceAll("ⓔ", "").replaceAll("ⓞ", "");

		// TTS SOE 변환된 결과
		return strResult;
	}
	
	// 고정시나리오 값 가져오기
	@Override
	public BotWorkRcpFixedScenarioVO fixedScenarioInfo (String oprMngCode) {
		BotWorkRcpFixedScenarioVO botWorkRcpFixedScenarioVO = new BotWorkRcpFixedScenarioVO();
		List<Map<String, Object>> fixedScenarioInfo = this.botWorkMapper.fixedScenarioInfo(oprMngCode);
		// Exactly one row turns the fixed scenario on; zero rows or more than one leave the flag
		// false, and more than one also logs the row count.
		if(fixedScenarioInfo.size() == 0) {
			botWorkRcpFixedScenarioVO.setFixedScenarioFlag(false);
		} else if (fixedScenarioInfo.size() == 1) {
			botWorkRcpFixedScenarioVO.setFixedScenarioFlag(true);
			// The sequence is parsed from the value's string form, e.g. "12" gives 12; all three
			// columns are read with toString, so the row must hold each of them.
			botWorkRcpFixedScenarioVO.setScenarioSeq(Integer.parseInt(fixedScenarioInfo.get(0).get("fixedScenarioSeq").toString()));
			botWorkRcpFixedScenarioVO.setScenarioName(fixedScenarioInfo.get(0).get("fixedScenarioName").toString());
			botWorkRcpFixedScenarioVO.setScenario(fixedScenarioInfo.get(0).get("fixedScenario").toString());
		} else {
			botWorkRcpFixedScenarioVO.setFixedScenarioFlag(false);
			log.error("fixedScenario data Error : fixedScenario size -> " + fixedScenarioInfo.size());
		}
		
		return botWorkRcpFixedScenarioVO;
	}
	
	// 시나리오 목록 가져오기
	@Override
	public List<Map<String, Object>> scenarioSeqList(BotWorkScenarioListRequest botWorkScenarioListRequest) {
		return this.botWorkMapper.scenarioSeqList(botWorkScenarioListRequest);
	}

	
	// 변환함수 (매칭되는 SOE 태그가 있다면 TTS 태그로 변환)
	private String convertTagList(List<Map<String, Object>> tagList, String botText,
			ArrayList<Map<String, String>> thisList, int seq) {
		// soeStartTag, soeEndTag, ttsStartTag, ttsEndTag 4개 값을 공백 제거 후 비교
		// 1. 값이 동일하면 TTS 태그로 교체 2. {} 부분만 다르면 해당 값을 넣어 교체
		// 일치하는 태그가 없으면 자리표시 문자만 제거
		String[] arrTypes = { "soeStartTag", "soeEndTag", "ttsStartTag", "ttsEndTag" };
		// For an end tag the caller has made sure a start tag sits at seq - 1, which is read
		// below.
		Map<String, String> thisMap = thisList.get(seq);
		String type = thisMap.get("type");
		String tagText = thisMap.get("tagText");
		// Matches a {...} section; a row whose SOE and TTS start tags both have one may take a
		// value from the tag text.
		Pattern pattern = Pattern.compile("\\{{1}.{0,}\\}{1}");
		for (Map<String, Object> eMap : tagList) {
			for (String strType : arrTypes) {
				// Missing columns are written back into the row as empty strings, so the
				// comparisons never see null; this changes the maps inside tagList.
				if (null == eMap.get(strType)) {
					eMap.put(strType, "");
				}
			}

			String soeStartTag = (String) eMap.get("soeStartTag");
			String soeEndTag = (String) eMap.get("soeEndTag");
			String startTag = (String) eMap.get("ttsStartTag");
			String endTag = (String) eMap.get("ttsEndTag");
			Matcher matcherS = pattern.matcher(soeStartTag);
			Matcher matcherT = pattern.matcher(startTag);

			Map<String, String> soeTagMap = new HashMap<>();
			Map<String, String> ttsTagMap = new HashMap<>();

			boolean valCheck = false;
			if (matcherS.find() && matcherT.find()) {
				valCheck = true;
				// Each start tag is split at its first "{ and last }", keeping that quoted section
				// as valText and the rest as remainText.
				soeTagMap = remainText(soeStartTag, "\"{" , "}\"");
				ttsTagMap = remainText(startTag, "\"{" , "}\"");
			}
			if (type.equals("oneTag")) {
				if (!"".equals(soeStartTag)) {
					// 값이 모두 동일할경우
					if (soeStartTag.replaceAll(" ", "").equals(tagText.replaceAll(" ", ""))) {
						// The first row in tagList order whose SOE start tag equals the tag text
						// with all spaces removed wins; the first remaining ⓞ becomes its TTS
						// start tag.
						return botText.replaceFirst("ⓞ", startTag);
					} else { // 값이 다를 수 있음
						// 문자열 자르고 (start만)
						if (valCheck) {
							// Example: SOE <x v="{n}"/> and TTS <y a="{n}"/> leave remainder <x
							// v=/>. Tag text <x v="3"/> split at its first and last quote gives
							// value "3" and the same remainder, so ⓞ becomes <y a="3"/>. The value
							// keeps its quotes, and quoteReplacement keeps any $ or \ in it
							// literal.
							Map<String, String> tagTextMap = remainText(tagText, "\"" ,"\"");
							// 문자 비교하고 ( remainText ) , 값 있을경우 ,
							if (!"".equals(tagTextMap.get("valText"))
									&& soeTagMap.get("remainText").replaceAll(" ", "").equals(tagTextMap.get("remainText").replaceAll(" ", ""))) {
								return botText.replaceFirst("ⓞ", Matcher.quoteReplacement(startTag
										.replaceAll("(\"\\{){1}.{0,}(\\}\"){1}", Matcher.quoteReplacement(tagTextMap.get("valText")))));
							}
						}
					}
				}
			} else if (type.equals("endTag")) {
				Map<String, String> startMap = thisList.get(seq - 1);
				String startText = startMap.get("tagText");
				// The text is cut at the first ⓔ; the start placeholder paired with this end tag
				// is taken as the last ⓢ before that cut.
				String frontText = botText.substring(0, botText.indexOf("ⓔ"));
				String endText = botText.substring(botText.indexOf("ⓔ"));
				if (!"".equals(soeStartTag) && !"".equals(soeEndTag)) {
					// Both the end tag and the start tag at seq - 1 must equal the row's SOE tags
					// once spaces are removed; then that ⓢ becomes the TTS start tag and the ⓔ the
					// TTS end tag.
					if (soeEndTag.replaceAll(" ", "").equals(tagText.replaceAll(" ", ""))
							&& soeStartTag.replaceAll(" ", "").equals(startText.replaceAll(" ", ""))) {
						frontText = replaceLast(frontText, "ⓢ", startTag);
						endText = endText.replaceFirst("ⓔ", endTag);
						return frontText + endText;
					} else { // 값이 다를 수 있음
						// 문자열 자르고
						if (valCheck) {
							// The value form for pairs compares only the start tag's text, split
							// at its quotes as for single tags; the ⓔ still takes the row's fixed
							// TTS end tag.
							Map<String, String> tagTextMap = remainText(startText, "\"" ,"\"");
							// 문자 비교하고 ( remainText ) , 값 있을경우 ,
							if (!"".equals(tagTextMap.get("valText")) 
									&& soeTagMap.get("remainText").replaceAll(" ", "").equals(tagTextMap.get("remainText").replaceAll(" ", ""))) {
								endText = endText.replaceFirst("ⓔ", endTag);
								frontText = replaceLast(frontText, "ⓢ",
										startTag.replaceAll("(\"\\{){1}.{0,}(\\}\"){1}", Matcher.quoteReplacement(tagTextMap.get("valText"))));
								return frontText + endText;
							}
						}
					}
				}
			}
		}
		// No row matched. A single tag loses its ⓞ, and an end tag loses its ⓔ and the last ⓢ
		// before it, so ⓢhiⓔ becomes hi. Any other kind returns the text unchanged.
		if (type.equals("oneTag")) {
			return botText.replaceFirst("ⓞ", "");
		} else if (type.equals("endTag")) {
			String frontText = botText.substring(0, botText.indexOf("ⓔ"));
			String endText = botText.substring(botText.indexOf("ⓔ"));
			frontText = replaceLast(frontText, "ⓢ", "");
			endText = endText.replaceFirst("ⓔ", "");
			return frontText + endText;
		}
		return botText;
	}

	// 마지막으로 나오는 문자열 교체
	private String replaceLast(String str, String regex, String replacement) {
		// Matches str literally, not as a regex: replaceLast("ⓢaⓢb", "ⓢ", "X") gives "ⓢaXb", and
		// no match returns str as is.
		int regexIndexOf = str.lastIndexOf(regex);	 // 검색 데이터 찾기
		if (regexIndexOf == -1)	 // 검색 데이터가 없을경우
			return str;	

		return str.substring(0, regexIndexOf) + replacement + str.substring(regexIndexOf + regex.length());	// 문자열 교체 후 반환
	}
	
	// 시작 문자와 끝 문자 사이의 값(valText)과 나머지 문자열(remainText) 분리
	private Map<String, String> remainText(String str, String startChar, String endChar) {
		Map<String, String> resultMap = new HashMap<>();
		int startVal = str.indexOf(startChar);
		int endVal = str.lastIndexOf(endChar);
		// valText runs from the first startChar through the last endChar inclusive, and remainText
		// is what lies around it: a "q" b split at quotes gives "q" and a  b. If the first start
		// isn't before the last end, as with one lone quote, valText is empty and remainText is
		// the whole string.
		if (startVal < endVal && endVal < str.length()) {
			resultMap.put("valText", str.substring(startVal, endVal + endChar.length()));
			resultMap.put("remainText", str.substring(0, startVal) + str.substring(endVal + endChar.length()));
			return resultMap;
		}
		resultMap.put("valText", "");
		resultMap.put("remainText", str);
		return resultMap;
	}

}
