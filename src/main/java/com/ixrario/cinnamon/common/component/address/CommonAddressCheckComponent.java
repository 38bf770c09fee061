/*
 * Finds the first road, dong, ri or ga name in a piece of address text and corrects such matches
 * afterwards. getDoroDongRiFirstValue runs two regex alternations over the text. It reconciles the
 * road match with the dong/ri/ga match using database counts and match positions, then labels the
 * winner through the parser component. recheckDoro re-runs that analysis on text whose road name
 * has its spaces removed, or on the road name minus its last character, and adopts the new match
 * only when the mapper counts that road name. The except methods narrow, cut or discard matches
 * using further regexes and the pattern component, mostly changing and returning the objects they
 * receive.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressAnalyzeService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressAnalyzeMapper;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressMatchPatternData;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Common 주소 패턴 Component
 * 
 */
@Component
public class CommonAddressCheckComponent {

	/** Service */
	@Autowired
	private InformalAddressAnalyzeService informalAddressAnalyzeService; // DB 연결 Service

	/** Component */
	@Autowired
	private CommonAddressPatternComponent commonAddressPatternComponent;

	/**
	 * Turns the winning match text into its type label at the end of getDoroDongRiFirstValue; it
	 * is not called for texts of one character or less after trimming.
	 */
	@Autowired
	private CommonAddressParserComponent commonAddressParserComponent;
	
	/**
	 * recheckDoro uses this directly for road-name counts, whereas getDoroDongRiFirstValue asks
	 * the service for the same kind of count.
	 */
	@Autowired
	private InformalAddressAnalyzeMapper informalAddressAnalyzeMapper;

	/**
	 * 개별 분석 String 중 도로명, 동, 리가 제일 먼저 나타나는지 판단  
	 * @param strWorkTxt 
	 * @return InformalAddressMatchPatternData
	 */	
	public InformalAddressMatchPatternData getDoroDongRiFirstValue(String strWorkTxt) {
		// Result holder; whatever the branches below choose, its type is set last from the chosen
		// match's text.
		InformalAddressMatchPatternData informalAddressMatchPatternData = new InformalAddressMatchPatternData();
		StringBuffer sb = new StringBuffer ();
		// Stays -1 unless both patterns match; -1 is never equal to 1, so in that case the
		// position rules below decide.
		int doroNameCnt = -1;

		// Road pattern: the alternative ending in whitespace comes first, so at a given start Java
		// tries the version with trailing space before the bare one.
		sb.append("(");
//		도로명주소 로가 포함된 값 (공일이삼사오육칠팔구십) APEC 가 드로 띄여 쓴 케이스
		sb.append("\\s*제{0,}\\s*(4|사|ⓝ){0,}\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,3}")
		  .append("\\s*[가-힣ⓝ]{0,}\\s*[0-9.ⓝ]{0,}\\s*[가-힣ⓝ]{0,}\\s*[0-9·ⓝ]{0,}\\s*([가-힣ⓝ]{0,}|APEC){0,}\\s*(길|로|거리|고개){1,}")
		  .append("\\s+");
		sb.append("|");
//		도로명주소 로가 포함된 값 (공일이삼사오육칠팔구십) APEC 가 드로 붙여 쓴 케이스
		sb.append("\\s*제{0,}\\s*(4|사|ⓝ){0,}\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,3}")
		  .append("\\s*[가-힣ⓝ]{0,}\\s*[0-9.ⓝ]{0,}\\s*[가-힣ⓝ]{0,}\\s*[0-9·ⓝ]{0,}\\s*([가-힣ⓝ]{0,}|APEC){0,}\\s*(길|로|거리|고개){1,}");
		sb.append(")");

		/* *******************
		 *   도로명 추출       *
		 * *******************/
		BotCommonMatchPatternData newBotCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(strWorkTxt, sb.toString());

		// Fresh buffer for the dong, ri and ga pattern; as with the road pattern, each alternative
		// appears twice, first with trailing whitespace and then without it.
		sb = new StringBuffer();
		sb.append("(")
//  	읍명	성수1가제1동
		.append("성수\\s*[일0-9ⓝ]{1,3}\\s*가\\s*제{0,1}\\s*[일이0-9ⓝ]{1,3}\\s*동\\s+")
//  	동명	성수1가동	*1.숫자|[공영일이삼사오육칠팔구십]{1} * 2.[공영일이삼사오육칠팔구십]{2} + 3.getValueJ2D(String) > 문자
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9ⓝ]{1,4}\\s*(가|동)\\s+")
//  	리명
		.append("|")
		.append("(하귀|창선)\\s*[일이12ⓝ]{1,3}\\s*리\\s+")
//   	동명	*.길동
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,5}\\s*(가|동|리)\\s+")
//  	동명	*동.읍|*리
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*(가|동|리)\\s+")
		.append("|")
//  	읍명	성수1가제1동
		.append("성수\\s*[일0-9ⓝ]{1,3}\\s*가\\s*제{0,1}\\s*[일이0-9ⓝ]{1,3}\\s*동")
//  	동명	성수1가동	*1.숫자|[공영일이삼사오육칠팔구십]{1} * 2.[공영일이삼사오육칠팔구십]{2} + 3.getValueJ2D(String) > 문자
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9ⓝ]{1,4}\\s*(가|동)")
//  	리명
		.append("|")
		.append("(하귀|창선)\\s*[일이12ⓝ]{1,3}\\s*리")
//   	동명	*.길동
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,5}\\s*(가|동|리)")
//  	동명	*동.읍|*리
		.append("|")
		.append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*(가|동|리)")
		.append(")");

		/* *******************
		 *   동/리명   추출   *
		 * *******************/
		BotCommonMatchPatternData oldBotCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(strWorkTxt, sb.toString());
		
		// Reconciliation runs only when both patterns matched; otherwise the selection below works
		// from whichever one is present.
		if(!StringUtils.isEmpty(newBotCommonMatchPatternData.getPatternText()) &&
		   !StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())){

			String chkDoroName = newBotCommonMatchPatternData.getPatternText().trim();
			String old = oldBotCommonMatchPatternData.getPatternText().trim();
			
			// When the road text starts with the dong/ri text, the dong part is cut off and the
			// road start moves to the dong's end, unless the whole road text, spaces removed, is
			// counted exactly once.
			if("리".equals(old.substring(old.length() -1 ) ) || 
			   "동".equals(old.substring(old.length() -1 ) ) ){
										
				doroNameCnt = informalAddressAnalyzeService.readDoroNameCnt(chkDoroName.replaceAll(" ", ""));
				if(chkDoroName.startsWith(old) && 1 != doroNameCnt){
					// Every occurrence of old is removed, then all spaces.
					chkDoroName = chkDoroName.replaceAll(old, "").replaceAll(" ", "");
					newBotCommonMatchPatternData.setPatternText(chkDoroName);
					// Only the start moves; the end position stays that of the road match.
					newBotCommonMatchPatternData.setStartPosition(oldBotCommonMatchPatternData.getEndPosition());
				}
			}else if("가".equals(old.substring(old.length() -1 ) ) && 
					  exceptRoNGa(old)){
			   // exceptRoNGa("종로2가") is true because the text starts with "종로", so the road match
			   // is cleared and the selection below falls to the dong/ri/ga branch.
			   newBotCommonMatchPatternData = new BotCommonMatchPatternData();
			}
			
			// Recounted with the possibly shortened road text; in the ga case the road match is
			// already empty, so this count no longer decides anything.
			doroNameCnt = informalAddressAnalyzeService.readDoroNameCnt(chkDoroName.replaceAll(" ", ""));
		}
		
		//주소 분석값 셋팅
		if(StringUtils.isEmpty(newBotCommonMatchPatternData.getPatternText())){
			// Neither pattern matched: empty type and empty match data.
			if(StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())){
				informalAddressMatchPatternData.setStrType("");
				informalAddressMatchPatternData.setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());							
			}else{				
				// 지역명만 나올때 예외 처리
				if(oldBotCommonMatchPatternData.getPatternText().startsWith("ⓝ 동") ||
				   oldBotCommonMatchPatternData.getPatternText().startsWith("ⓝ 리") ){
					// A match starting with "ⓝ 동" or "ⓝ 리" is rejected outright.
					informalAddressMatchPatternData.setStrType("");
					informalAddressMatchPatternData.setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());					
				}else{
					// 리 or 동 체크				
					if(0 == informalAddressAnalyzeService.readRawNameCnt(oldBotCommonMatchPatternData.getPatternText().replaceAll(" ", "").trim())){
						// The dong/ri text with spaces removed must have a non-zero raw-name
						// count; zero rejects it.
						informalAddressMatchPatternData.setStrType("");
						informalAddressMatchPatternData.setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());										
					}else{				
						// newPatternTxt 값 없고 oldPatternTxt 값만 있을경우 oldPatternTxt 주소로 분석
						informalAddressMatchPatternData.setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
					}
				}
			}
		}else{
			// newPatternTxt 값 있고 oldPatternTxt 값 없을경우 newPatternTxt 로 분석
			if(StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())){
				// Only the road matched, so it is used as is.
				informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);				
			}else{
				// 2개의 값이 위치값 이 다를때 앞선 위치의 값을 선별하여 분석
				if(oldBotCommonMatchPatternData.getStartPosition() != newBotCommonMatchPatternData.getStartPosition()){
					
					// 기존맵핑 주소값 검증 				
					if(1 == doroNameCnt){
						// A road text counted exactly once wins even if it starts later; e.g. with
						// the dong at 0 and the road at 4, a count of 1 picks the road and any
						// other count picks the dong.
						informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);
					}else if(oldBotCommonMatchPatternData.getStartPosition() < newBotCommonMatchPatternData.getStartPosition()){
						informalAddressMatchPatternData.setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
					}else{
						informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);				
					 }
				}else{
					// 기존맵핑 주소값 검증 	
					if(1 == doroNameCnt){
						// At the same start a uniquely counted road beats the dong/ri/ga match;
						// otherwise the dong/ri/ga match is kept.
						informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);
					}else{
					// 2개의 값이 위치값이 같다면 old파턴 분석 값으로 셋팅
						informalAddressMatchPatternData.setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
					}
				}
			}
		}

		String strType = "";
		// isEmpty here also guards against null match data; a text of one character after trimming
		// yields an empty type.
		if(!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData())){
			String patternText = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
			if(!StringUtils.isEmpty(patternText)){
				if(patternText.trim().length() > 1){ strType = patternText; }
			}
		}

		if(!"".equals(strType)){
			// The untrimmed match text is what the parser receives.
			strType = commonAddressParserComponent.getDoroDongRiType(strType);
		}
		
		// Overwrites the empty types set in the reject branches above, with the same result there.
		informalAddressMatchPatternData.setStrType(strType);		

		return informalAddressMatchPatternData;
	}
	
	/**
	 * Retries a road match whose text held spaces by compacting the name inside the work text and
	 * analysing again. The compacted work text is returned only when the retry found a different
	 * road name that the mapper counts; otherwise the input text comes back. The argument must
	 * carry non-null match data and may be updated in place.
	 */
	public String recheckDoro(String strWorkTxt, InformalAddressMatchPatternData longInformalAddressMatchPatternData) {
		
		Boolean reAnalyzing = true;
		if(!StringUtils.isEmpty(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) && 
		   AddressAnalyzeType.DORO_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) {
		   
			String doroStr1 = longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().replaceAll("\\s+", "");
			String replaceStr = doroStr1;
			
			// One leading and one trailing space are restored, so " 세종 대로 " becomes " 세종대로 ".
			replaceStr = longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().startsWith(" ")?" "+replaceStr:replaceStr;
			replaceStr = longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().endsWith(" ")?replaceStr+" ":replaceStr;
			// Pattern.quote and quoteReplacement keep the match text and its replacement literal,
			// and only the first occurrence is replaced.
			String tmpStrWorkTxt = strWorkTxt.replaceFirst(Pattern.quote(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()), Matcher.quoteReplacement(replaceStr));
			
			InformalAddressMatchPatternData tmpLongInformalAddressMatchPatternData = getDoroDongRiFirstValue(tmpStrWorkTxt);
		   
			if(!StringUtils.isEmpty(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) && 
				AddressAnalyzeType.DORO_NAME.getValue().equals(tmpLongInformalAddressMatchPatternData.getStrType())) {			
			   
			   String doroStr2 = tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().replaceAll("\\s+", "");		   
			   // The retry is adopted only when it names a different road and the mapper counts it
			   // at least once; the work text then stays compacted.
			   if(!doroStr1.equals(doroStr2) &&
						  (informalAddressAnalyzeMapper.readDoroNameCnt(doroStr2)) > 0) {
					longInformalAddressMatchPatternData.setBotCommonMatchPatternData(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData());
					strWorkTxt = tmpStrWorkTxt;
					reAnalyzing = false;
				}
			}
			
			// Fallback when the retry was not adopted: if the compacted original name has a zero
			// count, the trimmed match text minus its last character is analysed alone, e.g. " 세종
			// 대로 " gives "세종 대".
			if(reAnalyzing) {
				if((informalAddressAnalyzeMapper.readDoroNameCnt(doroStr1)) == 0 ){
					// Relies on the trimmed match text being non-empty; since only this fragment
					// is analysed, positions from this analysis refer to the fragment.
					tmpStrWorkTxt = longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim().substring(0, longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim().length()-1);
					tmpLongInformalAddressMatchPatternData = getDoroDongRiFirstValue(tmpStrWorkTxt);
					if(!StringUtils.isEmpty(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) && 
				        AddressAnalyzeType.DORO_NAME.getValue().equals(tmpLongInformalAddressMatchPatternData.getStrType())) {
						String doroStr3 = tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().replaceAll("\\s+", "");
						if((informalAddressAnalyzeMapper.readDoroNameCnt(doroStr3)) > 0) {
								// Only the match data is replaced; the type and the returned work
								// text stay as they were.
								longInformalAddressMatchPatternData.setBotCommonMatchPatternData(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData());
						}
					}
				}
			}
		}
		
		return strWorkTxt;
		
	}
	
	/**
	 * Adjusts a match by the type of the longer match: road types narrow or replace the match
	 * text, dong and ri types empty the result when the pattern component finds a building
	 * pattern, and any other type returns the input untouched.
	 */
	public InformalAddressMatchPatternData exceptDoroDongRi(InformalAddressMatchPatternData informalAddressMatchPatternData, String strTarget, InformalAddressMatchPatternData longInformalAddressMatchPatternData) {
		if(AddressAnalyzeType.DORO_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) {			
			
			if("5".equals(informalAddressMatchPatternData.getRegType())) {
				// For type "5", two 로 names in a row, e.g. "중앙로 3 충무로", reduce the match to "중앙로
				// "; positions then refer to the match text, not the work text.
				if(CommonAddressPatternComponent.isExistRegExp("[가-힣]{1,}로\\s+[0-9ⓝ]{0,}\\s*[가-힣]{1,}로\\s*", informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
				
					BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(), "[가-힣ⓝ]{2,}\\s*로\\s+");
					informalAddressMatchPatternData.setBotCommonMatchPatternData(botCommonMatchPatternData);						 
				}else {					
					// Only the text is replaced by strTarget; start and end positions are kept.
					informalAddressMatchPatternData.getBotCommonMatchPatternData().setPatternText(strTarget);				
				}					 	 
			}else {
				informalAddressMatchPatternData.getBotCommonMatchPatternData().setPatternText(strTarget);				
			}
		}else if(AddressAnalyzeType.DONGRAW_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType()) ||
				 AddressAnalyzeType.RI_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType()) ){
			String strCompareTxt = StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) ? "" : informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
			// strTarget replaces the compare text only when the match text occurs after its first
			// character; an empty match text gives index 0 and stays empty.
			if(strTarget.indexOf(strCompareTxt) > 0) {
				strCompareTxt = strTarget;
			}
		    InformalAddressMatchPatternData bInformalAddressMatchPatternData = commonAddressPatternComponent.searchBuildPattern(strCompareTxt);
		    // Any hit from searchBuildPattern empties the result.
		    if(!StringUtils.isEmpty(bInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText() )) {					 
		    	informalAddressMatchPatternData = new InformalAddressMatchPatternData();				  			
		    }
		}
		return informalAddressMatchPatternData;
	}
	
	/**
	 * Cuts patternTxt before the hit from searchBldDonghofloorPattern and stores the new length as
	 * endPos; e.g. a hit beginning at index 4 keeps four characters and sets endPos to "4". The
	 * map must hold patternTxt and is changed in place and returned.
	 */
	public Map<String,String> exceptBuildName(Map<String,String> pMap) {
		InformalAddressMatchPatternData informalAddressMatchPatternData =
				    commonAddressPatternComponent.searchBldDonghofloorPattern(pMap.get("patternTxt"));
		if( !StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) ){
			
			// A hit at index 0 leaves patternTxt empty and endPos "0"; other keys, including
			// startPos, are untouched.
			if(pMap.get("patternTxt").indexOf(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) > -1) {
				pMap.put("patternTxt", pMap.get("patternTxt").substring(0,pMap.get("patternTxt").indexOf(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())));			
				pMap.put("endPos", String.valueOf(pMap.get("patternTxt").length()));
			}
		}
		return pMap;
	}
	
	/**
	 * 잘못된 동 정규식 재조합
	 * @param informalAddressMatchPatternData 
	 * @return InformalAddressMatchPatternData
	 */	
	public InformalAddressMatchPatternData exceptDongName(InformalAddressMatchPatternData informalAddressMatchPatternData) {
		
		// Text ending in a dong, optional numerals and another dong is re-matched; text opening
		// with one numeral word and a space loses that word.
		String patternTxt = "동\\s*[일이삼사오육칠팔구십0-9ⓝ]{0,4}\\s*동$";
		String strTrimWorkTxt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim();
		
		if( CommonAddressPatternComponent.isExistRegExp(patternTxt, strTrimWorkTxt) ){
			
			// Text starting with the pattern is kept; otherwise the match becomes the regex's
			// first hit in the trimmed text, e.g. "서초동1동" gives "서초동", with positions relative to
			// that trimmed text.
			if( !CommonAddressPatternComponent.isExistRegExp("^"+patternTxt, strTrimWorkTxt) ){
				//변경된 정규식으로 분석결과 셋팅
				informalAddressMatchPatternData.setBotCommonMatchPatternData(
		  	      CommonStringUtils.getByMatchPositionInfo(strTrimWorkTxt,"\\s*[일이삼사오육칠팔구ⓝ]{0,3}\\s*[가-힣]{1,4}\\s*"));				
			}
			
		}else if(CommonAddressPatternComponent.isExistRegExp("^[공영일이삼사오육칠팔구십백천]{1,1}\\s+", strTrimWorkTxt) ){
		
			String match = strTrimWorkTxt.replaceAll("^[공영일이삼사오육칠팔구십백천]{1,1}\\s+", "");
			// The end position is not changed by this shift.
			int shift = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().indexOf(strTrimWorkTxt) + strTrimWorkTxt.length() - match.length();
			informalAddressMatchPatternData.getBotCommonMatchPatternData().setPatternText(match);
			// The shift covers any leading whitespace, the dropped numeral and the whitespace after it.
			// For example, "일 신림동" becomes "신림동" and the start goes from 3 to 5.
			informalAddressMatchPatternData.getBotCommonMatchPatternData().setStartPosition(informalAddressMatchPatternData.getBotCommonMatchPatternData().getStartPosition()+shift);
		}
		//기본 값 
		return informalAddressMatchPatternData;
	}

	//'로'로 끝나는 도로명으로 시작하는 '가' 지명 예외 처리
	public static boolean exceptRoNGa(String old){
		// True when old starts with any of the 22 listed names; an empty string gives false, and
		// old must not be null.
		boolean rtnVal = false;

		String[] rongaArr = 	{"금남로","남대문로","남문로","동성로","매산로","북문로","북성로",
								"서문로","서성로","소양로","신문로","원효로","을지로","의주로",
								"종로","중앙로","충무로","충장로","충정로","태평로","팔달로","한강로" };

		for(String ronga : rongaArr){
			if(old.startsWith(ronga)){
				rtnVal = true;
				break;
			}
		}

		return rtnVal;
	}

	/**
	 * Stand-alone trial of a leading-numeral strip on a sample map; it prints nothing.
	 */
	public static void main(String[] args) {
		Map<String,String> pMap = new HashMap<String,String>();
       
       pMap.put("patternTxt", "구 신림동");
       pMap.put("regType", "5");
       pMap.put("startPos", "3");
       pMap.put("endPos", "10");
       
       String strTrimWorkTxt = pMap.get("patternTxt").trim();
       // This variant also allows one ⓝ on either side of the numeral.
       if( CommonAddressPatternComponent.isExistRegExp("^[ⓝ]{0,1}[공영일이삼사오육칠팔구십백천]{1,1}[ⓝ]{0,1}\\s+", strTrimWorkTxt) ){

   			String match = strTrimWorkTxt.replaceAll("^[ⓝ]{0,1}[공영일이삼사오육칠팔구십백천]{1,1}[ⓝ]{0,1}\\s+", "");
   			pMap.put("patternTxt", match);
   			// The start moves by a fixed 2, equal to the dropped length for "구 신림동" (one numeral
   			// and one space), giving "5".
   			pMap.put("startPos", String.valueOf(Integer.parseInt(pMap.get("startPos"))+2));
   		}
    }
}
