/*
 * Finds address fragments in a free-text statement by trying ordered lists of regular expressions,
 * and reports what matched and where. Most instance search methods pass a fixed pattern array to
 * searchPattern. searchPattern records the first hit and its 1-based pattern index as regType.
 * searchBlockBuildPattern builds its own cascade instead. chcekBeforeFactor also tests the
 * statement against cached 구 and 시군 name lists. The static helpers collect every match of the
 * number patterns as maps of regType, patternTxt, startPos and endPos, and drop hits that
 * checkFalseMatchUE rejects; findBunjiRangeNumberStatement first joins numbers to a following 동,
 * 호, 층 or 단지 through dhfSpaceRemove, so its positions index the rewritten text.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonAddressNumberUtils;
import com.ixrario.cinnamon.common.util.CommonAddressUtils;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressCacheService;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressMatchPatternData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * The only members are the two injected beans, so the static helpers work without an instance.
 */
@Component
public class CommonAddressPatternComponent {

	/**
	 * Supplies the 구, 시군 and building-group name lists, which are joined with '|' into single
	 * regex alternations below.
	 */
	@Autowired
	private InformalAddressCacheService informalAddressCacheService;
	
	/**
	 * Post-processes DONG_RI hits in searchPattern through exceptDongName.
	 */
	@Autowired
	private CommonAddressCheckComponent commonAddressCheckComponent;

    /**
     * Every pattern ends in \s+, so a unit at the very end of the statement matches only when
     * whitespace follows it.
     */
    public InformalAddressMatchPatternData searchYpmyunPattern(final String pTalkStatement){
    	String[] arrRegExpFormat = {
    	         "[가-힣]{1,4}\\s*읍{1,}\\s+"
                , "[가-힣]{1,5}\\s*면{1,}\\s+"
        		};

    	return this.searchPattern(arrRegExpFormat, pTalkStatement, AddressAnalyzeType.YPMYUN.getValue());
    }

    /**
     * The eight patterns run from narrow to broad, and searchPattern stops at the first one that
     * matches anywhere. The regType of a hit (1 to 8) therefore tells which shape matched, and
     * reordering the array changes both the hit and its regType.
     */
    public InformalAddressMatchPatternData searchDoroPattern(final String pTalkStatement){

    	// 00로00길, 가동로, 남산동길 등 도로명 패턴

    	String[] arrRegExpFormat = {
                 "제\\s*(4|사|ⓝ){0,}\\s*[가-힣]{1,2}\\s*[0-9ⓝ]{0,}\\s*로\\s*[0-9ⓝ]{0,}\\s*길\\s+"
  				,"[가-힣ⓝ]{1,}\\s*[0-9ⓝ]{1,5}\\s*[가-힣]{0,}(차동|산단|공단){0,2}\\s*[0-9ⓝ]{1,5}\\s*번{0,1}(가|나|다|안){0,1}(길|로)\\s+"
				,"[공영일이삼사오육칠팔구십백천ⓝ]{0,3}\\s*[0-9.·ⓝ]{1,5}\\s*[가-힣ⓝ]{1,}\\s*[0-9ⓝ]{0,5}\\s*[가-힣]{0,}(로|길|번|리|차){0,1}\\s*[0-9ⓝ]{1,5}\\s*번{0,1}(가|나|다|안){0,1}(길|로)\\s+"
				,"[0-9ⓝ]{0,3}[.·]{0,1}[0-9ⓝ]{1,5}\\s*(산업단지|공단|만세|산단|순환|용사){1,4}로{0,1}\\s*[0-9ⓝ]{1,6}\\s*번{0,1}가{0,1}(길|로)\\s+"
				,"[가-힣ⓝ\\s]{1,}\\s*[0-9.·ⓝ]{1,6}\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,3}\\s*[가-힣]{0,}(길|로|거리)\\s+"
		        ,"[0-9ⓝ]{0,1}[.]{0,1}[0-9ⓝ]{1,6}\\s*[가-힣]{1,}(로|길)\\s+"
				,"([가-힣\\s]{2,}|APEC|apec)\\s*로\\s+"
				,"[가-힣ⓝ\\s]{1,}\\s*(길|거리|고개)\\s+"
    			};

    	return this.searchPattern(arrRegExpFormat, pTalkStatement, AddressAnalyzeType.DORO.getValue());
    }

    public InformalAddressMatchPatternData searchDongRiPattern(final String pTalkStatement){
    	// Fixed names come first. The last pattern needs nothing but 가, 동 or 리 followed by
    	// whitespace, so it is the catch-all and must stay last.
    	String[] arrRegExpFormat = {
    			 "성수\\s*[일이0-9ⓝ]{1,3}\\s*가\\s*제{0,1}\\s*[일이삼0-9ⓝ]{1,3}\\s*동\\s+"
                ,"(세종로|남성로|시장북로)\\s+"
    	        ,"\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9ⓝ]{1,4}\\s*(가|동)\\s+"
    	        ,"(하귀|창선)\\s*[일이12ⓝ]{1,3}\\s*리\\s+"
    	        ,"\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,5}\\s*(가|동|리)\\s+"
    	        ,"\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*(가|동|리)\\s+"
    			};

    	return this.searchPattern(arrRegExpFormat, pTalkStatement, AddressAnalyzeType.DONG_RI.getValue());
    }

    public InformalAddressMatchPatternData searchBunjiPattern(final String pTalkStatement){
    	String strPatternNum = CommonAddressNumberUtils.getStringPatternNumber();
    	    // Drops the first three characters of the shared number pattern; a pattern shorter
    	    // than three characters would throw StringIndexOutOfBoundsException.
    	    strPatternNum = strPatternNum.substring(3);
    	// Only the leading strPatternNum is required; the ⓝ markers, connectors and 번지 around it
    	// are optional.
    	String strMarkBunji = strPatternNum + "ⓝ{0,1}\\s*(다시|에|의|-){0,}\\s*ⓝ{0,1}\\s*" + strPatternNum + "{0,}\\s*(번지){0,}\\s*";
    	// Both patterns require a ⓝ marker on each side. The longer lot form is tried first, so it
    	// wins over a bare number.
    	String[] arrRegExpFormat = {
	    	 "ⓝ" + strMarkBunji + "ⓝ"
    		,"ⓝ" + strPatternNum + "ⓝ"
    		};

    	return this.searchPattern(arrRegExpFormat, pTalkStatement, AddressAnalyzeType.BUNJI.getValue());
    }


    //출력 리스트 문법 : [ {"regType":'1', "patternTxt":'7-9 ', "startPos":'0', "endPos":'5'} ]
    public static List<Map<String, String>> findRangeNumberStatement(final String pTalkStatement) {

    	// Results are grouped by pattern, not sorted by position, and spans found by different
    	// patterns may overlap.
    	List<Map<String, String>> numList = new ArrayList<Map<String, String>>();
    	String[] arrFormatNums = CommonAddressPatternComponent.getArrayPatternNumberString();

       	int regType = 0;

        for(String strFormatNum : arrFormatNums){
        	// regType is the 1-based index into getArrayPatternNumberString: "1" is the connector
        	// form, "2" the plain number and "3" a run of Korean numeral words.
        	regType++;
        	numList.addAll(CommonAddressPatternComponent.getByMatchPositionList(pTalkStatement, strFormatNum,  (""+regType)  ));
        }

    	return numList;
    }

    public static List<Map<String, String>> findBunjiRangeNumberStatement(final String in_pTalkStatement) {

    	List<Map<String, String>> numList = new ArrayList<Map<String, String>>();
    	String[] arrFormatNums = CommonAddressPatternComponent.getArrayPatternBunjiNumberString();

       	int regType = 0;

       	// Matching runs on the text returned by dhfSpaceRemove, so startPos and endPos index that
       	// rewritten string, which can be shorter than the input.
       	String pTalkStatement = dhfSpaceRemove(in_pTalkStatement, 0);

        for(String strFormatNum : arrFormatNums){
        	// getArrayPatternBunjiNumberString holds a single pattern, so every entry gets regType
        	// "1".
        	regType++;
        	numList.addAll(CommonAddressPatternComponent.getByMatchPositionListForDHF(pTalkStatement, strFormatNum,  (""+regType)  ));
        }

    	return numList;
    }

    public static List<Map<String, String>>  getByMatchPositionListForDHF(String pTalkStatement, String pFormat, String regType){

    	// Works like getByMatchPositionList, but also drops a match when the text before it and
    	// the text after it both contain a number followed by 동, 호, 층 or 단지.
    	List<Map<String, String>> posList = new ArrayList<Map<String, String>>();
        Pattern pattern = Pattern.compile(pFormat);
        Matcher match = pattern.matcher(pTalkStatement);

        while (match.find()) {

        	String dhfPattern = "\\s+[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}천{0,1}[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*(동|호|층|단지)\\s+"; //동,호,층,단지
        	// The one-space padding lets the leading and trailing \s+ of dhfPattern match at the
        	// very start or end of each side.
        	String frontJuso = " " + pTalkStatement.substring(0,match.start()) + " ";
        	String backJuso  = " " + pTalkStatement.substring(match.end())     + " ";
        	Pattern comparePattern = Pattern.compile(dhfPattern);
        	Matcher frontJusoMatch = comparePattern.matcher(frontJuso);
        	Matcher backJusoMatch  = comparePattern.matcher(backJuso);

        	// A unit number on only one side does not drop the match.
        	if(frontJusoMatch.find() && backJusoMatch.find()) continue;
        	if(CommonAddressPatternComponent.checkFalseMatchUE(pTalkStatement, match.group())) continue;  //"13(범위텍스트)에 (주소..)" 필터링.

            Map<String, String> posMap = new HashMap<String, String>();
            posMap.put("regType", regType);
            posMap.put("patternTxt", match.group());
            posMap.put("startPos", String.valueOf(match.start()));
            posMap.put("endPos", String.valueOf(match.end()));

           	// Matches made only of whitespace are dropped here, after both filters have run.
           	if(!"".equals(posMap.get("patternTxt").trim()))	posList.add(posMap);
        }

    	return posList;
    }

    // 숫자와 동/호/층/단지 사이의 공백을 제거한다. (최대 3회)
    public static String dhfSpaceRemove(String maxlen_pTalkStatement, int limit){

    	// Callers start limit at 0, so at most three phrases are joined; a fourth and later ones
    	// keep their spaces.
    	if(limit == 3) return maxlen_pTalkStatement;

        // Unlike the pattern in getByMatchPositionListForDHF, this one needs whitespace between
        // the number and the unit, so a phrase that is already joined is not matched again.
        String dhfPattern = "\\s+[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}천{0,1}[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s+(동|호|층|단지)\\s+"; //동,호,층,단지
    	BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(maxlen_pTalkStatement, dhfPattern);

    	if(!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())){

    		// Example: the hit " 101 동 " becomes "101동", and the replacement below writes " 101동 "
    		// back. Only literal space characters are removed.
    		String dsp = botCommonMatchPatternData.getPatternText().replaceAll(" ", "");
    		       // replaceFirst rewrites the first occurrence of the pattern and collapses the
    		       // whitespace run on each side to one space.
    		       maxlen_pTalkStatement = maxlen_pTalkStatement.replaceFirst(dhfPattern, (" " + dsp + " "));

    		       limit++;
    		// Recursing on the rewritten text picks up the next phrase that is still unjoined.
    		return dhfSpaceRemove(maxlen_pTalkStatement, limit);
    	}else{
    		return maxlen_pTalkStatement;
    	}
    }

    public static String[] getArrayPatternNumberString(){
    	String strPatternNum = CommonAddressNumberUtils.getStringPatternNumber();
    	// The connector form needs one of 번지, 다시, 에, 의 or '-' after the first number. A second
    	// number follows, built from the number pattern minus its first three characters.
    	String strMarkBunji  = strPatternNum + "(번지|다시|에|의|-)\\s*" + strPatternNum.substring(3) + "(번지|호){0,}\\s*";
    	String[] arrNums = null;
        // The third pattern can match whitespace alone, which is why getByMatchPositionList
        // discards a match equal to a single space.
        arrNums = new String[] {
        		 strMarkBunji
        		,strPatternNum
        		,"\\s+(공|영|일|이|삼|사|오|육|칠|팔|구){0,4}\\s*"
        		};
    	return arrNums;
    }

    public static String[] getArrayPatternBunjiNumberString(){

    	// Allows up to a 만 place before the connector and up to a 천 place after it, each place
    	// being one digit or Korean numeral word. The match must begin and end with whitespace, so
    	// two consecutive matches cannot share one boundary space.
    	String strMarkBunji3  = "\\s+[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}만{0,1}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*(번지|다시|에|의|-){0,}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*[0-9.·]{0,1}(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*(번지){0,}\\s+";
    	String[] arrNums = null;
        arrNums = new String[] {strMarkBunji3};
    	return arrNums;
    }




    /**
     * A fresh result is returned even on a miss. Its match data is then the last pattern's empty
     * result and regType is unset, so callers test getPatternText rather than null.
     */
    public InformalAddressMatchPatternData searchPattern(String[] arrRegExp, String pTalkStatement, String searchType) {

    	InformalAddressMatchPatternData informalAddressMatchPatternData = new InformalAddressMatchPatternData();

    	BotCommonMatchPatternData botCommonMatchPatternData = new BotCommonMatchPatternData();

    	// A blank statement skips matching and returns an empty match record; a null statement
    	// throws NullPointerException.
    	if("".equals(pTalkStatement.trim())){

    		informalAddressMatchPatternData.setBotCommonMatchPatternData(botCommonMatchPatternData);
    		return informalAddressMatchPatternData;
    	}

    	int regCnt = 0;
        // Patterns are tried in array order and the first one that matches anywhere wins, even if
        // a later pattern would match earlier in the text.
        for (String regExFormat : arrRegExp) {
        	regCnt++;
        	botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(pTalkStatement, regExFormat);

    		// The result is stored on every pass, so a miss still leaves the last pattern's result
    		// in place.
    		informalAddressMatchPatternData.setBotCommonMatchPatternData(botCommonMatchPatternData);
            if(!StringUtils.isEmpty( informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText() )){
            	// regType is the 1-based index of the winning pattern, e.g. "3" when the third
            	// pattern is the first to match.
            	informalAddressMatchPatternData.setRegType(String.valueOf(regCnt));
            	
            	// 예외 동 찾기
            	if(AddressAnalyzeType.DONG_RI.getValue().equals(searchType)) {
            		// The returned object replaces the current one, so the caller receives
            		// whatever exceptDongName returns.
            		informalAddressMatchPatternData = commonAddressCheckComponent.exceptDongName(informalAddressMatchPatternData);
    		    }
            	break;
            }
        }

    	return informalAddressMatchPatternData;
    }

    //정규 표현식과 매치 여부([boolean])를 반환한다. ("[0-9]{1,}")
    public static boolean isExistRegExp(final String pFormat, final String pStr) {

    	boolean rtnValue = false;

        // find() succeeds on a match anywhere in the string, not only on a full-string match.
        Pattern pattern = Pattern.compile(pFormat);
        Matcher match = pattern.matcher(pStr);

        if (match.find()) {
        	rtnValue = true;
        }

    	return rtnValue;
    }

    //정규 표현식과 텍스트의 매치 인덱스[start,end], 매치텍스트([Map<String, String>])를 반환한다.
    public static Map<String, String>  getByMatchPositionInfo(final String pTalkStatement, final String pFormat){

    	// The map is empty when nothing matches, so callers test for the patternTxt key. On a hit
    	// it holds only the first match.
    	Map<String, String> posMap = new HashMap<String, String>();

        Pattern pattern = Pattern.compile(pFormat);
        Matcher match = pattern.matcher(pTalkStatement);

        if (match.find()) {
            posMap.put("patternTxt", match.group() );
            posMap.put("startPos", String.valueOf(match.start()) );
            posMap.put("endPos", String.valueOf(match.end()) );
        }

    	return posMap;
    }

    //정규 표현식과 텍스트의 매치 인덱스[start,end], 매치텍스트([List<Map<String, String>>])를 반환한다.
    public static List<Map<String, String>>  getByMatchPositionList(String pTalkStatement, String pFormat, String regType){

    	// Collects every non-overlapping match in text order and skips those that
    	// checkFalseMatchUE rejects; the positions are string indexes stored as text.
    	List<Map<String, String>> posList = new ArrayList<Map<String, String>>();
        Pattern pattern = Pattern.compile(pFormat);
        Matcher match = pattern.matcher(pTalkStatement);

        while (match.find()) {

        	if(CommonAddressPatternComponent.checkFalseMatchUE(pTalkStatement, match.group())) continue;  //"13(범위텍스트)에 (주소..)" 필터링.

            Map<String, String> posMap = new HashMap<String, String>();
            posMap.put("regType", regType);
            posMap.put("patternTxt", match.group());
            posMap.put("startPos", String.valueOf(match.start()));
            posMap.put("endPos", String.valueOf(match.end()));

           	// Only a match equal to exactly one space is dropped; a longer whitespace run is kept.
           	if(!" ".equals(posMap.get("patternTxt")))	posList.add(posMap);
        }

    	return posList;
    }

    //오매칭 필터: '에', '의' 단독 매치, "숫자 에/의" 매치, 뒤에 공백 없이 텍스트가 이어지는 매치는 제외.
    public static boolean checkFalseMatchUE(String pTalkStatement, String group){

    	// Returns true when the match should be discarded.
    	boolean rtnFlag = false;

    	// Rejects a number standing alone before the particle, e.g. " 13 에".
    	String p = "^\\s+[0-9]{1,}\\s+[에|의]{1,1}$";

    	// Example: the group " 에 " reduces to "에", one character, so it is rejected.
    	if(group.indexOf("에")>-1 && group.replaceAll(" ", "").length() == 1){
    		rtnFlag = true;
    	}else if(group.indexOf("의")>-1  && group.replaceAll(" ", "").length() == 1){
    		rtnFlag = true;
    	}else if(group.matches(p)){
    		rtnFlag = true;
        }else if( group.length()>= 5
        		&& !group.replaceAll(" ", "").matches("^[0-9]*$") //전부다 number인 경우 제외한다.
        		&& group.indexOf("-")<0
        		&& group.indexOf("번지")<0
            ){

    		// 매치 텍스트 뒤에 공백 없이 2자 이상 이어지면 오매칭으로 본다.
    		String subText = pTalkStatement.substring(pTalkStatement.indexOf(group)+group.length());

    		// indexOf finds the first occurrence of the group text, which may come before the
    		// actual match. Example: for the group " 일이삼사" in " 일이삼사호입니다", the rest is "호입니다",
    		// which does not start with a space, so the group is rejected.
    		if(!subText.startsWith(" ") && subText.length()>=2){
    			rtnFlag = true;
    		}
         }

    	return rtnFlag;
    }

    //pType(시,군,구), strCheckStmt(검색어)
    public boolean chcekBeforeFactor(String pType, String strCheckStmt){

    	// Each type gets only the patterns for units below it, tried in array order. Types other
    	// than MAJOR_SIDO, SIGUN and GU leave the array null, so pType must be one of those three.
    	String[] arrRegExpFormat = null;
    	String strFmtSi = "\\s*([가-힣]{1,3}(시|군))";
    	String strFmtGu = "\\s*([가-힣]{1,3}구)";
    	String strFmtGunYpMyun = "\\s*[가-힣]{1,4}(읍|면)";
    	String strFmtDoro = "\\s*(([가-힣]{1,}|[0-9a-zA-Z]{1,4})(로|길|고개|거리))";
    	String strFmtRi  = "\\s*(([가-힣]{1,3}|상월오거|등억알프스|고평사도|동거차도|서거차도|부용외천)\\s*[0-9일이]{0,1}리)";
    	String strFmtDongRaw = "\\s*([가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9]{0,3}\\s*(가|동)|(세종|남성|시장북)로)";

        if (AddressAnalyzeType.MAJOR_SIDO.getValue().equals(pType)) {
        	arrRegExpFormat = new String[]{strFmtSi, strFmtGu, strFmtGunYpMyun, strFmtRi, strFmtDongRaw, strFmtDoro};
        }else if (AddressAnalyzeType.SIGUN.getValue().equals(pType)) {
        	arrRegExpFormat = new String[]{strFmtGu, strFmtGunYpMyun, strFmtRi, strFmtDongRaw, strFmtDoro};
        }else if (AddressAnalyzeType.GU.getValue().equals(pType)) {
        	arrRegExpFormat = new String[]{strFmtGunYpMyun, strFmtRi, strFmtDongRaw, strFmtDoro};
        }

        boolean rtnFlag = false;
        // BEFORE_FACTOR is not DONG_RI, so exceptDongName is not applied here.
        InformalAddressMatchPatternData informalAddressMatchPatternData = this.searchPattern(arrRegExpFormat, strCheckStmt, AddressAnalyzeType.BEFORE_FACTOR.getValue());

		// If no structural unit appears in the statement, no name lookup is made and the result is
		// false.
		if(informalAddressMatchPatternData == null || StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())){
			rtnFlag = false;
		}else{
			String strTmp = "";
		    if (AddressAnalyzeType.MAJOR_SIDO.getValue().equals(pType)) {
		    	//구 검색
		    	strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listGuList(), "|");
		    	// The cached 구 names are joined with '|' into one regex, so the check passes if
		    	// any of those names occurs anywhere in the statement.
		    	BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(strCheckStmt, strTmp);
				if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )){
					rtnFlag = true;
				}else{
					rtnFlag = false;
				}

			    // MAJOR_SIDO falls back to the 시군 names only when no 구 name was found.
			    if(!rtnFlag){
			    	//시군 검색
			    	strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listSigun(), "|");
			    	botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(strCheckStmt, strTmp);
					if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )){
				    	rtnFlag = true;
				    }else{
				    	rtnFlag = false;
				    }
			    }
			}else if (AddressAnalyzeType.SIGUN.getValue().equals(pType)) {
		    	//구 검색
		    	strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listGuList(), "|");
		    	// For SIGUN only the 구 names are checked. GU has no lookup branch, so for GU the
		    	// result stays false.
		    	BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(strCheckStmt, strTmp);
				if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )){
				    rtnFlag = true;
			    }else{
			    	rtnFlag = false;
			    }
		    }
		}

    	return rtnFlag;
    }

    public static String replaceStatementWhiteSpace(String pTalkStatement) {

    	String repSpecialChar = "";

		// Rewrites fixed spellings of symbols and brand names into one Hangul form. replaceAll
		// takes regular expressions, so the '.' in "I.PARK" and "I.Park" matches any single
		// character.
		repSpecialChar = pTalkStatement
		  .replaceAll("&", "앤")
		  .replaceAll("e-편", "이편")
		  .replaceAll("e 편", "이편")
		  .replaceAll("e편", "이편")
		  .replaceAll("이 편", "이편")
		  .replaceAll("이-편", "이편")
		  .replaceAll("I Park", "아이파크") //브랜드명 표기 통일
		  .replaceAll("I PARK", "아이파크")
		  .replaceAll("I`Park", "아이파크")
		  .replaceAll("I.PARK", "아이파크")
		  .replaceAll("I.Park", "아이파크")
		  .replaceAll("IPARK", "아이파크")
		  .replaceAll("I-PARK", "아이파크")
		  .replaceAll("레미안", "래미안")
		  ;

		return repSpecialChar;
	}

    public InformalAddressMatchPatternData searchBuildPattern(String pTalkStatement){
    	// The alternations come from the cached BUILDGROUP and APT name lists, so the building
    	// words that are recognized follow the cache contents.
    	String[] arrRegExpFormat = {
	    	 "[가-힣\\sⓝ]{1,}\\s*[a-zA-Z0-9가-힣\\sⓝ]{0,}\\s*(" + CommonAddressUtils.convertArrayToString(informalAddressCacheService.listBuildGroup("BUILDGROUP"), "|") + ")\\s+"
	        ,"[가-힣\\sⓝ]{1,}\\s*[a-zA-Z0-9가-힣\\sⓝ]{0,}\\s*(" + CommonAddressUtils.convertArrayToString(informalAddressCacheService.listBuildGroup("APT"), "|") + "){1,}\\s+"
	     };

		// ⓝ markers are stripped first, so positions in the result index the stripped text, not
		// pTalkStatement.
		return this.searchPattern(arrRegExpFormat, pTalkStatement.replaceAll("ⓝ", ""), AddressAnalyzeType.APT.getValue());
	}

    // BuildRegType 코드: H = 건물명 단어, J = 아파트 브랜드, B = 단지/차, A = 아파트
    public InformalAddressMatchPatternData searchBlockBuildPattern(String inWord){

    	// Tries six compositions from most to least specific and records the one that matched as a
    	// segment code read left to right. For example, HJHBHA is word, brand, word, block, word,
    	// 아파트.
    	String strRegBuildWord = "[가-힣0-9A-Za-z\\s]{0,}";
    	String strRegApt = "(주공|현대|우성|엘에이치|휴먼시아|마을|목동){1,}\\s*";
    	// A block needs at least one digit, Latin letter or ⓝ before 단지 or 차.
    	String strRegBlock = "[0-9A-Za-zⓝ]{1,}\\s*(단지|차){1,}\\s*";
    	// Example: "현대 3단지 아파트" matches this first form with empty H segments, "현대 " as J and "3단지
    	// " as B, giving HJHBHA.
    	String strRegText = strRegBuildWord + strRegApt + strRegBuildWord + strRegBlock + strRegBuildWord + "(아파트){1,}";

    	BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
    	// A fresh result is built on each attempt, so regType stays unset and only buildRegType
    	// tells the forms apart.
    	InformalAddressMatchPatternData informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
		if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
			informalAddressMatchPatternData.setBuildRegType("HJHBHA");
		}else {
			strRegText = strRegBuildWord + strRegApt + strRegBuildWord + strRegBlock + strRegBuildWord;
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
			informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
			if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
				informalAddressMatchPatternData.setBuildRegType("HJHBH");
			}else {

				strRegText = strRegBuildWord + strRegBlock + strRegBuildWord + strRegApt + strRegBuildWord + "(아파트){1,}";
				botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
				informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
				if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
					informalAddressMatchPatternData.setBuildRegType("HBHJHA");
				}else {

					strRegText = strRegBuildWord + strRegBlock + strRegBuildWord + strRegApt + strRegBuildWord;
			    	botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
			    	informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
			    	if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
			    		informalAddressMatchPatternData.setBuildRegType("HBHJH");
			    	}else {

			    		strRegText = strRegBuildWord + strRegBlock + strRegBuildWord + "(아파트){1,}";
				    	botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
				    	informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
				    	if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
				    		informalAddressMatchPatternData.setBuildRegType("HBHA");
				    	}else {
				    		strRegText = strRegBuildWord + strRegBlock + strRegBuildWord;
					    	botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(inWord, strRegText);
					    	informalAddressMatchPatternData = InformalAddressMatchPatternData.builder().botCommonMatchPatternData(botCommonMatchPatternData).build();
					    	if(!StringUtils.isEmpty( botCommonMatchPatternData.getPatternText() )) {
					    		informalAddressMatchPatternData.setBuildRegType("HBH");
					    	}
				    	}
			    	}
				}
			}
		}

		// If even the last form misses, the result carries the empty match data and no
		// buildRegType.
		return informalAddressMatchPatternData;
	}

    public InformalAddressMatchPatternData searchBldDonghofloorPattern(String pTalkStatement){
        // Each shape comes as a pair: the \s+ ending first, the \s* ending second. A hit followed
        // by whitespace is therefore preferred, and the second still catches one at the end of the
        // text or joined to the next word. regType 1 and 2 are digit or letter forms, 3 and 4
        // Korean numeral 동 or 호, and 5 and 6 Korean numeral 층.
        String[] arrRegExpFormat = {
    	    	 "(\\s+|ⓝ){1}([A-Za-z0-9가나다라마바ⓝ]{1,}\\s*동|(비|B|b){0,1}[0-9ⓝ]{1,}\\s*호|[0-9ⓝ]{1,}\\s*층){1}\\s+"
    	        ,"(\\s+|ⓝ){1}([A-Za-z0-9가나다라마바ⓝ]{1,}\\s*동|(비|B|b){0,1}[0-9ⓝ]{1,}\\s*호|[0-9ⓝ]{1,}\\s*층){1}\\s*"
    	        ,"(\\s+|ⓝ){1}(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*(동|호){1}ⓝ{0,1}\\s+" //동,호
    	        ,"(\\s+|ⓝ){1}(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*(동|호){1}ⓝ{0,1}\\s*"
    	        ,"(\\s+|ⓝ){1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(일|이|삼|사|오|육|칠|팔|구){0,1}ⓝ{0,1}\\s*층\\s+"
    	        ,"(\\s+|ⓝ){1}(이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(일|이|삼|사|오|육|칠|팔|구){0,1}ⓝ{0,1}\\s*층\\s*"
        	    };

    	return this.searchPattern(arrRegExpFormat, pTalkStatement, AddressAnalyzeType.BUILD_DONG_HO_FLOOR.getValue());
    }


}
