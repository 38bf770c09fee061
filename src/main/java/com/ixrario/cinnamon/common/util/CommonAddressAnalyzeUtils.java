package com.ixrario.cinnamon.common.util;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

public class CommonAddressAnalyzeUtils {

	/**
	 * Districts are compared by exact string, which is why both "포항시 남구" and "남구" are listed.
	 */
	private static final String[] sggInNumberDongArr = { "안산시 상록구", "상록구", "의왕시", "창원시 진해구", "진해구", "남구", "경산시", "광주시", "중구", "포항시 남구", "김해시", "서구", "동구"  };
	/**
	 * hNumberDongArr and cNumberDongArr are read by the same index, for example 1동 with 일동 and 9동
	 * with 구동. Both must keep the same length and order.
	 */
	private static final String[] hNumberDongArr = { "일동", "이동", "삼동", "사동", "오동", "구동" };
	private static final String[] cNumberDongArr = { "1동", "2동", "3동", "4동", "5동", "9동" };
	/**
	 * engHanDongArr and engDongArr are read by the same index and must stay aligned. E is in
	 * neither array.
	 */
	private static final String[] engHanDongArr = { "에이동", "비동", "씨동", "디동", "에프동", "쥐동", "에이치동" };
	private static final String[] engDongArr = { "A동", "B동", "C동", "D동", "F동", "G동", "H동" };
	/**
	 * Only the first spelling found in this list is replaced, and the comparison is
	 * case-sensitive.
	 */
	private static final String[] apecRo = { "apec로", "에이팩로", "에이펙로", "Apec로", "에2팩로", "에2펙로" };
	private static final String SPACE = " "; // 공백
	
	/**
	 * <PRE>
	 * 1. MethodName	: convertWorkText
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 변경된 작업내용을 분석한 결과를 반영한다.
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressPatternData
	 */	
	public static InformalAddressPatternData convertWorkText(InformalAddressPatternData informalAddressPatternData) {
		
		// Null or empty text leaves the data unchanged. Each step works on the previous step's
		// output, so the order matters.
		if(!StringUtils.isEmpty(informalAddressPatternData.getNextWorkTxt())) {
			String cvNextWorkText = informalAddressPatternData.getNextWorkTxt();
			cvNextWorkText = doroNdashRemove(cvNextWorkText); // 도로명에서 다시 필요없는 공백제거 처리
			cvNextWorkText = bunjiEconvert(cvNextWorkText); // 지번E 작업
			cvNextWorkText = changeDash(cvNextWorkText); // 번지- 작업
			cvNextWorkText = removeSpaceBetweenDashAndNumber(cvNextWorkText); // -번지 사이 공백 제거
			// The Korean-number steps near the top must run before the spacing steps below. The
			// later steps rely on 동, 호, 길 and 층 already being split off.
			cvNextWorkText = hangleToHanjaNumberBunjiConvert(cvNextWorkText); // 한글 한자숫자변환 번지 변환
			cvNextWorkText = lastnBunRemove(cvNextWorkText); // 동끝에 있는 번 과 번 위치변경
			cvNextWorkText = engDongConvert(cvNextWorkText); // 한글로 읽은 영문 동 변환
			cvNextWorkText = convertJihaHo(cvNextWorkText);
			cvNextWorkText = hangleDongHoSapceRemove(cvNextWorkText); // 동호사이 공백 제거
			cvNextWorkText = hangleHoSapceRemove(cvNextWorkText); // 호 공백 제거 처리
			cvNextWorkText = hangleNumberDoroName(cvNextWorkText); // 한글숫자 도로명 또는 편차숫자 도로명
			cvNextWorkText = changeApec(cvNextWorkText);

			cvNextWorkText = specialRawName(cvNextWorkText); // 특별한 리명
			cvNextWorkText = bungilSpace(cvNextWorkText); // 번길 공백 처리
			cvNextWorkText = bungilNumberSpace(cvNextWorkText); //  번길 Number 공백 처리
			cvNextWorkText = dhfInsertSpace(cvNextWorkText, 0); // 동 호 필드 정리 및 키워드 정리
			cvNextWorkText = bunjiHoRemove(cvNextWorkText); // 번지 호 제거
			cvNextWorkText = eyoRemove(cvNextWorkText); // 겸양어 제거처리
			cvNextWorkText = floorFrontSpace(cvNextWorkText); // 층 앞쪽 숫자 공백처리
			cvNextWorkText = bunjiSpace(cvNextWorkText); // 번지- 호수 사이에 공백 처리

			cvNextWorkText = gilAndBunjiAfterSpace(cvNextWorkText); // 도로명 번지 공백 처리

			cvNextWorkText = numberDongConvert(informalAddressPatternData, cvNextWorkText);
			cvNextWorkText = bungilSpaceBuild(cvNextWorkText);
			cvNextWorkText = buildNChaDanjiConvert(cvNextWorkText);
			// Floors and remaining lot numbers are turned into digits only at the end, after all
			// the spacing rules have seen the number words.
			cvNextWorkText = convertHangleFloor(cvNextWorkText);
			cvNextWorkText = bunjiSpaceRemove(cvNextWorkText);
			informalAddressPatternData.setNextWorkTxt(cvNextWorkText);
		}
		
		return informalAddressPatternData;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: doroNdashRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Comment		: 도로\d- 에서 - 다시 제거처리
	 *                    "서울특별시 구로구 구로2동 448다시-77번길 대영하이츠 101동501호"
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */
	public static String doroNdashRemove(String cvNextWorkText) {
		
		// The Korean-digit pattern is tried first. The Arabic-digit pattern runs only when that
		// one found nothing.
		Boolean checkDash = true;
		String buildRoSpacePattern = "\\s*(동|리|개|로|길){1,1}\\s+(다시|-)\\s+[일이삼사오육칠팔구십백천]{1,1}\\s*"; // 도로명 패턴
		Pattern pattern = Pattern.compile(buildRoSpacePattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		String mData = "";
		String replaceData = "";
		
		if(match.find()) {
			mData = match.group();
			// The dash word becomes a space and double spaces are then removed. "길 다시 삼" gives "길
			// 삼", which ends as "길 삼".
			replaceData = mData.replaceAll("(다시|-)", " ").replaceAll("  ", "");
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
			checkDash = false;
		}
		
		if(checkDash) {
			// The space lets a number at the end of the text satisfy the trailing \s+. It stays in
			// the returned text.
			cvNextWorkText = cvNextWorkText + " ";
			buildRoSpacePattern = "\\s*(동|리|개|로|길){1,1}\\s+(다시|대시|-)\\s+[0-9]+\\s+"; // 도로명 패턴
			pattern = Pattern.compile(buildRoSpacePattern);
			match = pattern.matcher(cvNextWorkText);
			if(match.find()) {
				mData = match.group();
				replaceData = mData.replaceAll("(다시|대시|-)", " ").replaceAll("  ", "");
				cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
			}
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: bunjiEconvert
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 지번 E에 대한 변환 처리 번지 영에 - 등 처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */	
	public static String bunjiEconvert(String cvNextWorkText) {
		
		// A trailing space is added so a number word at the end can meet the trailing \s+. The
		// three patterns are tried in order, and only the first that matches is applied.
		cvNextWorkText = cvNextWorkText + " ";
		int sPos = 0;
		int ePos = 0;
		String mData = "";
		String replaceData = "";
		
		String bunjiEPattern = "\\s*(공|영|일|이|삼|사|오|육|칠|팔|구|십|백|천|하나|둘){1}\\s*(에|애|의){1}\\s+(공|영|일|하나|이|둘|삼|사|오|육|칠|팔|구|십|백|천)+\\s+";
		Pattern pattern = Pattern.compile(bunjiEPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			mData = match.group();
			replaceData = mData.trim();
			// Between two number words that are followed by a space, the particle becomes a dash.
			// "삼 에 오 " becomes "삼  - 오".
			replaceData = replaceData.replaceAll("(에|애|의)", " -"); 
			sPos = match.start();
			ePos = match.end();
			if(SPACE.equals(cvNextWorkText.substring(ePos - 1, ePos))) {
				cvNextWorkText = cvNextWorkText.substring(0, sPos) + " " + replaceData + " " + cvNextWorkText.substring(ePos);
			}
		} else {
			// With no space after the second number, 공/영 are not accepted there and the particle
			// becomes a space, not a dash.
			bunjiEPattern = "\\s*(공|영|일|이|삼|사|오|육|칠|팔|구|십|백|천|하나|둘){1}\\s*(에|애|의){1}\\s+(일|하나|이|둘|삼|사|오|육|칠|팔|구|십|백|천)+";
			pattern = Pattern.compile(bunjiEPattern);
			match = pattern.matcher(cvNextWorkText);
			if(match.find()) {
				mData = match.group();
				replaceData = mData.trim();
				replaceData = replaceData.replaceAll("(에|애|의)", " "); 
				sPos = match.start();
				ePos = match.end();
				cvNextWorkText = cvNextWorkText.substring(0, sPos) + " " + replaceData + " " + cvNextWorkText.substring(ePos);
			} else {
				// This is the last resort for any token after the particle. The particle becomes a
				// space and no surrounding spaces are added.
				bunjiEPattern = "\\s*(공|영|일|이|삼|사|오|육|칠|팔|구|십|백|천|하나|둘){1}\\s*(에|애|의){1}\\s+\\S+";
				pattern = Pattern.compile(bunjiEPattern);
				match = pattern.matcher(cvNextWorkText);
				if(match.find()) {
					mData = match.group();
					replaceData = mData.trim();
					replaceData = replaceData.replaceAll("(에|애|의)", " "); 
					sPos = match.start();
					ePos = match.end();
					cvNextWorkText = cvNextWorkText.substring(0, sPos) + replaceData + cvNextWorkText.substring(ePos);
				}
			}
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: changeDash
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 다시를 - 로 변환 처리
	 *     삼십일 다시 구 ----> 삼십일 - 구
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String changeDash(String cvNextWorkText) {
		
		Boolean checkDash = true;
		Pattern pattern = null;
		Matcher match = null;
		// 숫자다시숫자 패턴
		String numberNdashPattern = "((공|영|일|이|삼|사|오|육|칠|팔|구|십|백|천|하나|둘)+\\s*)+(다시)\\s*(공|영|일|이|삼|사|오|육|칠|팔|구|십|백|천|하나|둘)+";
		pattern = Pattern.compile(numberNdashPattern);
		match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			String mData = match.group();
			String replaceData = mData.replaceAll("다시", "-");
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
			checkDash = false;
		}
		
		// 주의 동 그리고 다시랑 오랑 구 는 변경하면 안됨
		if(checkDash) {
			cvNextWorkText = cvNextWorkText + " ";
			// 숫자 대시오 -> 숫자-5
			numberNdashPattern = "[0-9]+\\s+(대시오){1}\\s+";
			pattern = Pattern.compile(numberNdashPattern);
			match = pattern.matcher(cvNextWorkText);
			if(match.find()) {
				String mData = match.group();
				String replaceData = mData.replaceAll("\\s+(대시오){1}\\s+", "-5 ");
				cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
			}
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: removeSpaceBetweenDashAndNumber
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: -번지 사이 공백 제거
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String removeSpaceBetweenDashAndNumber(String cvNextWorkText) {
		
		String numberNdashPattern = "([0-9]+\\s*)+(다시|대시|에|애|의){1,2}(\\s*[0-9]+)";
		Pattern pattern = Pattern.compile(numberNdashPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			String mData = match.group();
			String replaceData = mData.replaceAll("(다시|대시|에|애|의){1,2}", "-");
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData).replaceAll("//s+", "");
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: buildNChaDanjiConvert
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: [건물명] 3차 등의 단지 관련 변환시 변환 
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String buildNChaDanjiConvert(String cvNextWorkText) {
		
		// 건물명에 있는 2차 17단지 등의 패턴
		String buildNChaDanjiPattern = "\\s+(이|삼|사|오|육|칠|팔|구){0,1}십{0,1}(일|이|삼|사|오|육|칠|팔|구){0,1}(차|단지){1,1}\\s+";
		Pattern pattern = Pattern.compile(buildNChaDanjiPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			String mData = match.group();
			// A bare 차 or 단지 with no number word matches the optional groups, and it is left
			// unchanged.
			if(!"차".equals(mData.trim()) && !"단지".equals(mData.trim())) {
				CommonAddressNumberUtils commonAddressNumberUtil = new CommonAddressNumberUtils();	
				// 2 가람힐타운 3단지
				String covertData = mData.replaceAll("(차|단지)", "");
				String convertNumber = CommonAddressNumberUtils.convertBunji(covertData.trim().replaceAll(" ", ""));
				String replaceData = mData.replaceAll(covertData.trim(), convertNumber);
				cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
			}
		}

		return cvNextWorkText;		
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: hangleToHanjaNumberBunjiConvert - 번지 한글숫자 한자숫자변환
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 번지의 하나, 둘을 일, 이로 변환
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String hangleToHanjaNumberBunjiConvert(String cvNextWorkText) {
		
		String hangleTohanjaBunjiPattern = "\\s+(영|공|일|하나|이|둘|삼|사|오|육|칠|팔|구){1,4}\\s+";
		// Padding on both sides lets the first and last tokens match. The padding stays in the
		// returned text.
		cvNextWorkText = " " + cvNextWorkText + " ";
		String replaceData = "";
		String mData = "";
		Pattern pattern = Pattern.compile(hangleTohanjaBunjiPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			mData = match.group();
			replaceData = mData.trim();
			// 하나는 일로, 둘은 이로 바꿔줌 (두 글자 이상일 때만 반영)
			if(replaceData.indexOf("하나") > -1 || replaceData.indexOf("둘") > -1) {
				replaceData = replaceData.replaceAll("하나", "일");
				replaceData = replaceData.replaceAll("둘", "이");
				if(replaceData.length() > 1) {
					cvNextWorkText = cvNextWorkText.replaceAll(mData, " " + replaceData + " ");
				}
			}
		}
		
		return cvNextWorkText;		
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: lastnBunRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 끝에 있는 번은 제거하고 중간에 있는 번은 앞에 공백을 넣음
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String lastnBunRemove(String cvNextWorkText) {
		
		// 끝에 번이 있는 경우 번은 제거
		String lastnBunPattern = "\\s*(영|공|일|이|삼|사|오|육|칠|팔|구|십|백|천){1,1}번$";
		Pattern pattern = Pattern.compile(lastnBunPattern);
		Matcher match  = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			String mData = match.group();
			int sPos = match.start();
			String replaceData = mData.replaceAll("번","");
			cvNextWorkText = cvNextWorkText.substring(0, sPos) + replaceData;
		}
		
		// 중간에 번이 들어간 경우 번 앞에 공백 삽입
		String middleBunPattern = "\\s*(영|공|일|이|삼|사|오|육|칠|팔|구|십|백|천){1,1}번\\s+";
		pattern = Pattern.compile(middleBunPattern);
		match  = pattern.matcher(cvNextWorkText);		
		if(match.find()) {
			String mData = match.group();
			int sPos = match.start();
			int ePos = match.end();
			// Only the first inner occurrence is split. "오번 " becomes "오 번 ".
			String replaceData = mData.replaceAll("번", " 번");
			cvNextWorkText = cvNextWorkText.substring(0, sPos) + replaceData + cvNextWorkText.substring(ePos);
		}
		
		return cvNextWorkText;
	}
		
	/**
	 * <PRE>
	 * 1. MethodName	: engDongConvert
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 비동을 B동으로 처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String engDongConvert(String cvNextWorkText) {
		
		// The spoken letter must be followed by 동 and a number word, for example " 비동 삼", which
		// becomes " B동 삼".
		String engDongPattern = "\\s+(에이|비|씨|디|에프|쥐|에이치){1,1}동\\s+[일이삼사오육칠팔구십백천]\\s*";
		Pattern pattern = Pattern.compile(engDongPattern);
		Matcher match  = pattern.matcher(cvNextWorkText);
		int sPos = 0;
		int ePos = 0;
		String mData = "";
		String convertData = "";
		String convertEng = "";
		String replaceData = "";
		if(match.find()) {
			sPos = match.start();
			ePos = match.end();
			mData = match.group();
			convertData = mData.trim();
			convertData = convertData.substring(0, convertData.indexOf(" "));
			for(int idx = 0; idx < engHanDongArr.length; idx++) {
				if(engHanDongArr[idx].equals(convertData)) {
					convertEng = engDongArr[idx];
					replaceData = mData.replaceAll(convertData, convertEng);
					break;
				}
			}
			cvNextWorkText = cvNextWorkText.replaceAll(mData, " " + replaceData);
		}
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: convertJihaHo
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 지하O호 또는 B1호 등의 표현을 비공1호 변환 처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String convertJihaHo(String cvNextWorkText) {
		
		//B 1 호
		String jihaHoPattern = "\\s+(비|B|b){1}\\s?(공|영|0){0,1}\\s?(일|이|삼|사|오|육|칠|팔|구|[1-9]){1}\\s?호?\\s+";
		Pattern pattern = Pattern.compile(jihaHoPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			String mData = match.group();
			String replaceData = mData.replaceAll("\\s+","").replaceAll("(B|b){1}", "비").replace("1", "일").replace("2", "이").replace("3", "삼").replace("4", "사").replace("5", "오").replace("6", "육").replace("7", "칠").replace("8", "팔").replace("9", "구");
			// 공 is added after 비 only when no zero marker is present. " B1호 " and " 비 2 " become
			// "비공일호" and "비공이호", and a written 0 is kept as is.
			if(!replaceData.matches(".*(공|영|0){1}.*")) {
				replaceData = replaceData.replace("비", "비공");
			}
			if(!replaceData.contains("호")) {
				// A missing 호 is appended, so the result always ends in 호.
				replaceData = replaceData + "호";
			}
			replaceData = " " + replaceData + " ";
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData);
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: hangleDongHoSapceRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 한글아라비아 숫자 등으로 표현된 동,호가 붙어 있는 것은 공백처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String hangleDongHoSapceRemove(String cvNextWorkText ) {
		
		String mData = "";
		String replaceData = "";
		Pattern pattern = null;
		Matcher match = null;
		boolean dhProcFlag = false; // replace되었으면 종료처리		
		String hangleDong = "\\s+(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*동\\s*";
		String jiha = "(비|B|b|지하){0,1}\\s*";
		// 한글로 된 호 부분
		String hangleHo = "(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}호";
		// The match needs whitespace before the dong number. Between dong and ho it allows one
		// filler syllable (아어음그에) and a basement marker.
		String fhdongPattern = hangleDong + "[아어음그에]{0,1}\\s*" + jiha + hangleHo;
		
		pattern = Pattern.compile(fhdongPattern);
		match = pattern.matcher(cvNextWorkText);
		while(match.find()) {
			mData = match.group(0);
			int sPos = match.start();
			String check = "";
			boolean bunjiFlag = false;
			if(sPos > 0) {
				check = cvNextWorkText.substring(sPos - 1, sPos);
				// A match right after 길/로/동/리/개 whose first syllable stands alone is taken to
				// start with a lot number. That syllable is kept apart from the joined dong and
				// ho.
				if(check.matches("(길|로|동|리|개)") && mData.trim().substring(0, 1).matches("(일|이|삼|사|오|육|칠|팔|구|십|백|천)") 
						&& SPACE.equals(mData.trim().substring(1, 2))) {
					bunjiFlag = true;
				}
			}
			if(bunjiFlag) {
				replaceData = mData.trim().substring(0, 1) + " " + mData.trim().substring(1).replaceAll("\\s+", "").replaceAll("동", "동 ");
			} else {
				// The filler syllable is dropped and all spaces are closed up, with one space put
				// after 동. "일 공 일 동 음 오 공 일 호" becomes "일공일동 오공일호".
				replaceData = mData.replaceFirst("[아어음그에]{1}", "").replaceAll("\\s+", "").replaceAll("동", "동 ");
			}
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, " " + replaceData + " ");
			dhProcFlag = true;
			if(!dhProcFlag) {
				String meanHo = "(이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(일|이|삼|사|오|육|칠|팔|구){0,1}$";
				String fdonghoPattern = hangleDong + "[아어음그에]{0,1}" + meanHo;
				pattern = Pattern.compile(fdonghoPattern);
				match = pattern.matcher(cvNextWorkText.trim());
				if(match.find()) {
					mData = match.group();
					replaceData = " " + mData.replaceFirst("[아어음그에]{0,1}", "").replaceAll("\\s+", "");
					if(!mData.matches(".*" + meanHo)) {
						cvNextWorkText = cvNextWorkText.trim().replaceAll(mData, mData + "호");
						// 추가처리
						cvNextWorkText = hangleDongHoSapceRemove(cvNextWorkText);
					} else {
						cvNextWorkText = cvNextWorkText.trim().replaceAll(mData, replaceData);
					}
				}
			}
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: hangleHoSapceRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 한글숫자에 대한 호 처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */		
	public static String hangleHoSapceRemove(String cvNextWorkText) {
		
		// A trailing space is added so a ho at the end of the text still meets the required
		// trailing whitespace. The added space stays in the result.
		cvNextWorkText = cvNextWorkText + " ";
		
		String hangleHoPattern = "\\s+(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*(공|영|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*호\\s+";
		Pattern pattern = Pattern.compile(hangleHoPattern);
		String scanText = cvNextWorkText;
		Matcher match = pattern.matcher(cvNextWorkText);
		String mData = "";
		String replaceData = "";
		int sPos = -1;
		while(match.find()) {
			mData = match.group(0);
			sPos = match.start();
			// A ho match at the very start of the text is never rewritten.
			if(sPos > 1) {
				String checkHo = scanText.substring(sPos - 1, sPos);
				// 비지정동에 대한 배제처리
				if(checkHo.matches("(길|로|리|개|동|-)")) {
					// 앞에 한글 숫자 1개가 떨어져 있는 경우 예를들어 마포동 삼 1호
					// 한글 숫자 1개는 그대로 두고 나머지만 붙임
					String dansuHanNumberPattern = "\\s+(일|이|삼|사|오|육|칠|팔|구|십|백|천){1,1}\\s+";
					pattern = Pattern.compile(dansuHanNumberPattern);
					Matcher dansuMatch = pattern.matcher(mData);
					if(dansuMatch.find()) {
						String tmp = dansuMatch.group();
						int tmpEPos = dansuMatch.end();
						replaceData = tmp + mData.substring(tmpEPos).replaceAll(" ", "").replaceAll("호", "호 ");
					} else {
						replaceData = mData.replaceAll(" ", "").replaceAll("호", "호 ");
					}
				} else {
					//비지정
					replaceData = mData.replaceAll(" ", "").replaceAll("호", "호 ");
				}
				cvNextWorkText = cvNextWorkText.replaceFirst(mData, " " + replaceData + " ");
			}
		}
		return cvNextWorkText;		
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: hangleNumberDoroName
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 로/길 뒤에 한글숫자로 표현된 길 이름을 숫자로 변환 처리
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */	
	public static String hangleNumberDoroName(String cvNextWorkText) {
		
		// 일백일길 -> 101길
		String hangleNumberPattern = "\\s*(로|길)\\s+(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*";
		String gilPattern = "(번\\s*안|번\\s*가|번\\s*나|번\\s*다|번\\s*라|번\\s*마|번\\s*|번\\s*동|번\\s*서|번\\s*남|번\\s*북|안|가|나|다|라|마|아|자|차|동|서|남|북){0,1}길{1,1}";		
		String doroPattern = hangleNumberPattern + gilPattern + "\\s+";
		Pattern pattern = Pattern.compile(doroPattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		boolean pass = false;
		
		if(match.find()) {
			String mData = match.group();
			int sPos = match.start();
			CommonAddressNumberUtils commonAddressNumberUtil = new CommonAddressNumberUtils();
			if(sPos != 0) {
				// 앞 글자가 한글 숫자이면 숫자로 바꾸지 않고 공백만 제거
				String frontNumber = cvNextWorkText.substring(sPos - 1, sPos);
				// If the syllable just before is a number word, the text there is a number rather
				// than a road suffix, so only the spaces are closed up.
				if(frontNumber.matches("(일|이|삼|사|오|육|칠|팔|구|십|백|천){1,1}")) {
					pass = true;
					cvNextWorkText = cvNextWorkText.replaceFirst(mData, mData.trim().replaceAll(" ", "") + " ");
				}
			}
			if(!pass) {
				// The leading 로/길 and the 길 suffix are stripped so that only the number words go
				// to convertBunji.
				String covertData = mData.replaceFirst("(로|길)", "").replaceAll(gilPattern, "");
				String convertNumber = CommonAddressNumberUtils.convertBunji(covertData.trim().replaceAll(" ", ""));
				String replaceData = mData.replaceAll(covertData.trim(), convertNumber);
				cvNextWorkText = cvNextWorkText.replaceFirst(mData, replaceData.replaceAll(" ", "") + " ");
			}
		}
		
		return cvNextWorkText;
	}
		
	/**
	 * <PRE>
	 * 1. MethodName	: changeApec
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: change Apec Word 
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */	
	public static String changeApec(String nextWorkTxt) {
		for(String apec:apecRo) {
			if(nextWorkTxt.indexOf(apec) > -1) {
				nextWorkTxt = nextWorkTxt.replaceAll(apec, "APEC로");
				break;
			}
		}		
		return nextWorkTxt;
	}

	/**
	 * <PRE>
	 * 1. MethodName	: specialRawName
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 특별한 명칭에 대한 처리 여의도동 등
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */	
	public static String specialRawName(String cvNextWorkText) {

		String mData = "";
		String replaceData = "";
		// Names split before 도동 are rejoined, so "여의 도동" becomes " 여의도동".
		String specialRawNamePattern = "(여의|문곡소|비응|오식|가덕)\\s+(도동)"; 
		Pattern pattern = Pattern.compile(specialRawNamePattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		
		if(match.find()) {
			mData = match.group();
			replaceData = mData.trim().replaceAll(" ", "");
			cvNextWorkText = cvNextWorkText.replaceFirst(mData, " " + replaceData);
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: numberDongConvert
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 시군구가 안산시 상록구 또는 의왕시 이면서 1동, 2동 등으로만 표현되어 있을 때 사동 등으로 표현함 
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressPatternData - sigunguName
	 * @param nextWorkTxt
	 */	
	public static String numberDongConvert(InformalAddressPatternData informalAddressPatternData, String nextWorkTxt) {
		
		if(!StringUtils.isEmpty(informalAddressPatternData.getSigunguName())
				&& sggInNumberDong(informalAddressPatternData.getSigunguName())) {
			String cvNextWorkText = nextWorkTxt.trim();
			// Only the first two characters of the trimmed text are checked, and only when the
			// text is longer than two. "1동 삼번지" becomes "일동 삼번지".
			if(cvNextWorkText.length() > 2) {
				String mData = cvNextWorkText.substring(0, 2);
				int idx = -1;
				for(int i = 0; i < cNumberDongArr.length; i++) {
					if(mData.equals(cNumberDongArr[i])) {
						idx = i;
						break;
					}
				}
				if(idx > -1) {
					nextWorkTxt = nextWorkTxt.replaceFirst(mData, hNumberDongArr[idx]);
				}
			}
		}
		
		return nextWorkTxt;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: sggInNumberDong
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 시군구가 안산시 상록구 또는 의왕시 이면서 1동, 2동 등으로만 표현되어 있을 때 사동 등으로 표현함 시군구여부
	 * 
	 * </PRE>
	 * 
	 * @param sigunguName
	 */	
	public static boolean sggInNumberDong(String sigunguName) {
		
		boolean sggFalg = false;
		
		for(String sgg:sggInNumberDongArr) {
			if(sigunguName.equals(sgg)) {
				sggFalg = true;
				break;
			}
		}
		
		return sggFalg;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: gilAndBunjiAfterSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 도로명 번지 뒤에 붙은 글자 앞에 공백 처리
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */	
	public static String gilAndBunjiAfterSpace(String nextWorkTxt) {
		
		String nextWorkTextPre = (nextWorkTxt + " ");
		
		// The text is left alone when the building number after 길/로 already ends in 동/호/층/단지/차.
		// The padded copy lets a match at the end count.
		if(!nextWorkTextPre.matches(".*(길|로){0,}\\s*[0-9]{0,}(길|로)\\s+[0-9]{1,}(동|호|층|단지|차){1}\\s+.*")) {
			String gilBunjiPattern = "(길|로){0,}\\s*[0-9]{0,}(길|로)\\s+[0-9]{1,}[가-힣]";
			Pattern pattern = Pattern.compile(gilBunjiPattern);
			Matcher match = pattern.matcher(nextWorkTxt);
			if(match.find()) {
				String mData = match.group();
				String replaceData = mData.trim();
				// The last Hangul syllable is split from the number. "조원로7길 17헤어사롱" becomes "조원로7길
				// 17 헤어사롱".
				replaceData = replaceData.substring(0, replaceData.length() - 1) + " " + replaceData.substring(replaceData.length() - 1);
				nextWorkTxt = nextWorkTxt.replaceFirst(mData, replaceData);
			}
		}
		return nextWorkTxt;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: bunjiSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 번지의 공백을 없애고 번지 뒤에 공백처리함
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */		
	public static String bunjiSpace(String nextWorkTxt) {

		String bunjiSpacePattern = "\\s*[0-9]{1,}\\s*(-|에|의|다시)\\s*[0-9]{1,}";
		Pattern pattern = Pattern.compile(bunjiSpacePattern);
		Matcher match = pattern.matcher(nextWorkTxt);		
		if(match.find()) {
			String orgData = match.group();
			// Only the first lot number is closed up and a space is appended. "12 - 3" becomes
			// "12-3 ".
			nextWorkTxt = nextWorkTxt.replaceFirst(orgData.trim(), orgData.trim().replaceAll(" ", "") + " ");
		}
		
		return nextWorkTxt;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: floorFrontSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 층 앞에 붙은 숫자를 분리하여 3 13층 등의 형식으로 처리
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */			
	public static String floorFrontSpace(String nextWorkTxt) {

		String floorPattern = "\\s*[0-9]{2,}층\\s*";
		// 숫자때문에 필터링이 필요함
		// 왕십리8길 18-2 13층
		// 왕십리8길 18- 13층
		// 대연로 56의 8 13층
		// 대연로 56다시 8 13층
		// 대연로 56d8 13층
		String passPattern = "\\s*[^0-9\\-\\s]{1,}\\s*[0-9]{2,}층\\s*";
		
		Pattern pPattern = Pattern.compile(passPattern);
		Matcher pMatch = pPattern.matcher(nextWorkTxt);
		if(!pMatch.find()) {
			Pattern pattern = Pattern.compile(floorPattern);
			Matcher match = pattern.matcher(nextWorkTxt);
			if(match.find()) {
				String orgData = match.group();
				String mData = orgData.trim();
				// 층 앞 부분이 숫자로 끝나면 처리하지 않음
				String floorConfirm = nextWorkTxt.substring(0, nextWorkTxt.indexOf(mData)).trim();
				pattern = Pattern.compile("[0-9]$");
				match = pattern.matcher(floorConfirm);
				if(!match.find()) {
					String replaceData = "";
					// 0 13층 의 문제 해결
					if(mData.substring(0, mData.length() - 1).trim().length() > 3) {
						if("0".equals(mData.substring(0, mData.length() - 1).trim())) {
							replaceData = mData.substring(0, mData.length() - 2) + " " + mData.substring(mData.length() - 2);
						} else {
							replaceData = mData.substring(0, mData.length() - 3) + " " + mData.substring(mData.length() - 3);
						}
					} else {
						replaceData = mData.substring(0, mData.length() - 2) + " " + mData.substring(mData.length() - 2);
					}
					nextWorkTxt = nextWorkTxt.replaceFirst(orgData, " " + replaceData);
				}
			}
		}
		
		return nextWorkTxt;
	}	
	
	/**
	 * <PRE>
	 * 1. MethodName	: eyoRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 높임말 표현에 대한 처리
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */			
	public static String eyoRemove(String nextWorkTxt) {

		// Any trailing polite ending, attached or spaced, is removed. "101호요" becomes "101호".
		String eyoPattern = "\\s*(입니다|인데요|이에요|이요|요)$";
		Pattern pattern = Pattern.compile(eyoPattern);
		Matcher match = pattern.matcher(nextWorkTxt);
		if(match.find()) {
			nextWorkTxt = nextWorkTxt.replaceAll(eyoPattern, ""); 
		}
		
		return nextWorkTxt;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: bunjiHoRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 번지 호 가 있을 때 최종적으로 제거
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */				
	public static String bunjiHoRemove(String nextWorkTxt) {

		// 2 - 1호 -->> 2 - 1 호, 2 - 1차 -->> 2 - 1 차, 2 - 1후 -->> 2 - 1
		String hoPattern = "\\s+[0-9]{1,}\\s*(-)\\s*[0-9]{1,}\\s*(호|후|로|차)\\s*";
		Pattern pattern = Pattern.compile(hoPattern);
		Matcher match = pattern.matcher(nextWorkTxt);
		String bunjiHo = "";

		if(match.find()) {
			bunjiHo = match.group().trim();
			String replaceData = "";
			// A trailing 호 or 차 is split off. Any other suffix (후, 로) is dropped by one character.
			if(bunjiHo.endsWith("호")) {
				replaceData = bunjiHo.substring(0, bunjiHo.length() - 1) + " " + bunjiHo.substring(bunjiHo.length() - 1);
				nextWorkTxt = nextWorkTxt.replaceFirst(bunjiHo, replaceData.trim());
			} else if(bunjiHo.endsWith("차")) {
				replaceData = bunjiHo.substring(0, bunjiHo.length() - 1) + " " + bunjiHo.substring(bunjiHo.length() - 1);
				nextWorkTxt = nextWorkTxt.replaceFirst(bunjiHo, replaceData.trim());
			} else {
				// -이후에 들어간 글자를 하나 제거 시킨다.
				replaceData = bunjiHo.substring(0, bunjiHo.length() - 1);
				nextWorkTxt = nextWorkTxt.replaceFirst(bunjiHo, replaceData);	
			}
		}
		
		return nextWorkTxt;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: bungilSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 번길에 대한 공백처리함
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */		
	public static String bungilSpace(String nextWorkTxt) {

		// " 번길삼" becomes " 번길 삼". Only the first occurrence is changed.
		String bungilPattern = "\\s+(번길){1,1}[영일이삼사오육칠팔구십]{1,1}\\s*";
		Pattern pattern = Pattern.compile(bungilPattern);
		Matcher match = pattern.matcher(nextWorkTxt);
		String bungil = "";
		if(match.find()) {
			bungil = match.group();
			nextWorkTxt = nextWorkTxt.replaceFirst(bungil, bungil.replaceAll("번길", "번길 "));
		}
		
		return nextWorkTxt;
	}	
	
	/**
	 * <PRE>
	 * 1. MethodName	: bungilNumberSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 도로명 번길 뒤에 붙은 숫자 앞에 공백 처리
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */			
	public static String bungilNumberSpace(String nextWorkTxt) {

		// The ranges [가-마] and [가-차] cover every syllable between those code points, not only the
		// listed letters. " 12번길3 " becomes " 12번길 3 ".
		String bungilNumberPattern = "\\s+[0-9]{1,}(번안길|번[가-마]{0,1}길|[가-차]{0,1}길){1,1}[0-9영일이삼사오육칠팔구십]{1,}\\s+";
		Pattern pattern = Pattern.compile(bungilNumberPattern);
		Matcher match = pattern.matcher(nextWorkTxt);
		String bungil = "";
		if(match.find()) {
			bungil = match.group();
			nextWorkTxt = nextWorkTxt.replaceFirst(bungil, bungil.replaceAll("길", "길 "));
		}
				
		return nextWorkTxt;
	}	
	
	/**
	 * <PRE>
	 * 1. MethodName	: dhfInsertSpace
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 동 호 필드 정리 및 키워드 정리 / 길, 층 필드정리
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 * @param limit
	 */			
	public static String dhfInsertSpace(String nextWorkTxt, int limit) {

		// A limit of 3 returns the text unchanged. Any other value runs the same pass.
		if(limit == 3) return nextWorkTxt;
		String dhfPattern = "[0-9]{1,}(다시|에|의|-){0,}[0-9]{0,}(번지|번길|동|호|번|층){1,}";
		String dhfPattern2 = "[0-9]{1,}(다시|에|의|-){0,}[0-9]{0,}(번){1}[가-하]{1}(길){1}";
		HashMap<String, String> hm = new HashMap<>();
		Pattern pattern = Pattern.compile(dhfPattern);
		Pattern pattern2 = Pattern.compile(dhfPattern2);
		Matcher match = pattern.matcher(nextWorkTxt);
		Matcher match2 = pattern2.matcher(nextWorkTxt);
		String dsp = "";
		String dsp2 = "";
		String bungil = "";
		int hoCnt = 0;
		while(match.find()) {
			if(!"".equals(match.group())) {
				dsp = match.group();
				if(dsp.endsWith("번길")) {
					// A space is put after each number token ending in 번지/번길/동/호/번/층. For example
					// "101동501호" becomes "101동 501호".
					nextWorkTxt = nextWorkTxt.replaceFirst(dsp, dsp + " ");
				} else if(dsp.endsWith("번")) {
					// 로31번가길
					if(match2.find()) {
						dsp2 = match2.group();
						nextWorkTxt = nextWorkTxt.replaceFirst(dsp2, dsp2 + " ");						
					} else {
						bungil = dsp.replaceFirst("번", " 번");
						nextWorkTxt = nextWorkTxt.replaceFirst(dsp, bungil + " ");
					}
				} else {
					nextWorkTxt = nextWorkTxt.replaceFirst(dsp, dsp + " ");
					if(dsp.endsWith("호")) {
						hoCnt++;
					}
				}
			}
		}
		
		return nextWorkTxt.replaceAll("  ", " ");
	}	
	
	/**
	 * <PRE>
	 * 1. MethodName	: bungilSpaceBuild
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 번길 뒤에 붙은 건물명을 다시 분리함
	 * 
	 * </PRE>
	 * 
	 * @param nextWorkTxt
	 */			
	public static String bungilSpaceBuild(String nextWorkTxt) {

		// " 번길대영" becomes " 번길 대영". Double spaces are then collapsed across the whole text.
		String bungilNBuildPattern = "\\s+(번길){1,1}[가-힣]{1,}\\s*";
		Pattern pattern = Pattern.compile(bungilNBuildPattern);
		Matcher match = pattern.matcher(nextWorkTxt);
		String bungil = "";
		if(match.find()) {
			bungil = match.group();
			// 번길은 붙이고 공백처리함			
			nextWorkTxt = nextWorkTxt.replaceFirst(bungil, bungil.replaceAll("번길", "번길 "));
		}
		
		return nextWorkTxt.replaceAll("  ", " ");
	}

	/**
	 * <PRE>
	 * 1. MethodName	: noSearchJsb
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 건물, 도로명이 없는 지번주소의 경우는 검색 제한함
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static boolean noSearchJsb(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		// The result is true when the search is to be restricted. Any of 읍면, 동/리 raw name, 도로명 or
		// 리 clears it.
		boolean noSearchType = true;
		
		if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getYpmyunName())) {
			noSearchType = false;
		} else if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDongRawName())) {
			noSearchType = false;
		} else if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDoroName())) {
			noSearchType = false;
		} else if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())) {
			noSearchType = false;
		}
		
		// Once a bunji is present, only 리, 동 raw name or 도로명 clear the restriction. A bunji with
		// only 읍면 set is restricted again.
		if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getBunji())) {
			if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())) {
				noSearchType = false;
			} else if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDongRawName())) {
				noSearchType = false;
			} else if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDoroName())) {
				noSearchType = false;
			} else {
				noSearchType = true;
			}
		}

		// 시군구 together with a building name always allows the search, whatever the checks above
		// decided.
		if(!StringUtils.isEmpty(informalAddressAnalyzeResponse.getSigunguName()) 
				&& !StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildName())) {
			noSearchType = false;
		}
		
		return noSearchType;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: convertHangleFloor
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 한글 층에 대한 처리하기 위한 로직
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */
	public static String convertHangleFloor(String cvNextWorkText) {

		List<Integer> indexList = new ArrayList<Integer>();		
		for(int index = cvNextWorkText.indexOf("층"); index != -1; index = cvNextWorkText.indexOf("층", index + 1)) {
			indexList.add(index);
		}
		
		// Up to hundreds are handled, with tens written as a single word such as 육십. Each 층
		// position is collected before any rewriting.
		String hangleFloor = "\\s+(백){0,1}(십|이십|삼십|사십|오십|육십|칠십|팔십|구십){0,1}(일|이|삼|사|오|육|칠|팔|구){0,1}\\s?(층){1,1}";
		Pattern pattern = Pattern.compile(hangleFloor);
		int offset = 0;
		for(int idx:indexList) {
			int sPos = 0;
			int ePos = 0;
			Matcher match = pattern.matcher(cvNextWorkText.substring(0, idx + offset + 1));
			String mData = "";
			String covertData = "";
			String convertNumber = "";
			String replaceData = "";
			if(match.find()) {
				sPos = match.start();
				ePos = match.end();
				mData = match.group();
				covertData = mData.replaceAll(" ", "").trim().replaceAll("층", "");
				// 예) 육십일층 ---> 61층
				convertNumber = CommonAddressNumberUtils.convertBuildUnder(covertData);
				replaceData = convertNumber + "층";
				int beforeLength = cvNextWorkText.length();
				cvNextWorkText = cvNextWorkText.substring(0, sPos) + " " + replaceData + " " + cvNextWorkText.substring(ePos);
				offset += cvNextWorkText.length() - beforeLength;
			}
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: bunjiSpaceRemove
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 한글 숫자 번지를 숫자로 변환하고 번지 사이 공백 제거
	 * 
	 * </PRE>
	 * 
	 * @param cvNextWorkText
	 */
	public static String bunjiSpaceRemove(String cvNextWorkText) {

		String bunjiSpacePattern = "\\s+(일|이|삼|사|오|육|칠|팔|구){0,1}\\s*천{0,1}\\s*(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*백{0,1}\\s*(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*십{0,1}\\s*(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s+";
		Pattern pattern = Pattern.compile(bunjiSpacePattern);
		Matcher match = pattern.matcher(cvNextWorkText);
		String mData = "";
		String replaceData = "";
		CommonAddressNumberUtils commonAddressNumberUtils = new CommonAddressNumberUtils();
		String convertNumber = "";
		String covertData = "";
		while(match.find()) {
			mData = match.group();
			// Runs of two or more syllables are converted. A single syllable is converted only if
			// it is 일..천, so a lone 영 or 공 stays.
			if(mData.trim().replaceAll(" ","").length() > 1) {
				covertData = mData.replaceAll(" ","");
				convertNumber =  CommonAddressNumberUtils.convertBunji(covertData.trim().replaceAll(" ", ""));
				replaceData = convertNumber;
				cvNextWorkText = cvNextWorkText.replaceFirst(mData," " + replaceData + " ");
			} else {
				// 삼 다시십 문제 처리
				if(mData.trim().length() == 1 && mData.matches("\\s+(일|이|삼|사|오|육|칠|팔|구|십|백|천){1,1}\\s+")) {
					covertData = mData.replaceAll(" ","");
					convertNumber =  CommonAddressNumberUtils.convertBunji(covertData.trim().replaceAll(" ", ""));
					replaceData = convertNumber;
					cvNextWorkText = cvNextWorkText.replaceFirst(mData," " + replaceData + " ");					
				}
			}
		}
		// 숫자 - 숫자 사이의 공백 제거
		pattern = Pattern.compile("\\s+[0-9]+\\s+-\\s+[0-9]+\\s+");
		match = pattern.matcher(cvNextWorkText);
		if(match.find()) {
			mData = match.group();
			// Only the first "12 - 3" is joined. It becomes " 12-3 ", with all inner whitespace
			// removed.
			covertData = " " + StringUtils.trimAllWhitespace(mData) + " ";
			cvNextWorkText = cvNextWorkText.replace(mData, covertData);
		}
		
		return cvNextWorkText;
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: maybeEtcBunji
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 기타 부분 맨 앞의 숫자 뒤에 호가 오는 부분을 찾아 반환함
	 * 
	 * </PRE>
	 * 
	 * @param etc
	 */	
	public static String maybeEtcBunji(String etc) {
		
		// This returns "" unless the etc text starts with digits, one or more spaces and 호. "12호"
		// returns "".
		String etcBunjiPatter = "^[0-9]{1,}\\s+(호)";
		Pattern pattern = Pattern.compile(etcBunjiPatter);
		Matcher match = pattern.matcher(etc);
		String maybeBunji = "";
		
		if(match.find()) {
			maybeBunji = match.group();
		}
		
		return maybeBunji;
	}	
	
	/**
	 * <PRE>
	 * 1. MethodName	: etcToFloor
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 기타 필드에서 건물층에 대한 처리
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void etcToFloor(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		// The etc value must be non-null. The first 1–3 digit floor is removed from etc even when
		// a floor is already set, and it is stored only if none was.
		String etcData = " " + informalAddressAnalyzeResponse.getEtc().trim() + " ";
		String floorPattern = "\\s+[0-9]{1,3}\\s*층{1,1}\\s+";
		Pattern pattern = Pattern.compile(floorPattern);
		Matcher match = pattern.matcher(etcData);
		String mData = "";
		String buildFloor = "";
		
		if(match.find()) {
			mData = match.group();
			buildFloor = mData.trim().replaceAll(" ", "");
			etcData = etcData.replaceAll(mData, " ").trim();
			informalAddressAnalyzeResponse.setEtc(etcData);
			if(StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildFloor())) informalAddressAnalyzeResponse.setBuildFloor(buildFloor);
		}
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: etcToDongHo
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 기타 필드에서 건물동, 호에 대한 처리
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void etcToDongHo(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		String etcData = " " + informalAddressAnalyzeResponse.getEtc().trim() + " ";
		// The dong id is 1–4 digits, one capital letter, or one of 가나다라마바. "101 동 502 호" gives
		// "101동" and "502호".
		String dongHoPattern = "\\s+([0-9]{1,4}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동\\s+[0-9]{1,4}\\s*호\\s+";
		Pattern pattern = Pattern.compile(dongHoPattern);
		Matcher match = pattern.matcher(etcData);
		String mData = "";
		String dongHoData = "";
		String buildDong = "";
		String buildHo = "";
		
		if(match.find()) {
			mData = match.group();
			dongHoData = mData.trim().replaceAll(" ", "");
			etcData = etcData.replaceAll(mData, " ").trim();
			buildDong = dongHoData.substring(0, dongHoData.indexOf("동") + 1);
			buildHo = dongHoData.replaceAll(buildDong, "");
			informalAddressAnalyzeResponse.setEtc(etcData);
			if(buildDong.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) informalAddressAnalyzeResponse.setBuildDong(buildDong);
			if(buildHo.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) informalAddressAnalyzeResponse.setBuildHo(buildHo);
		}
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: etcToHo
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 기타 필드에서 건물 호에 대한 처리
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void etcToHo(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		String etcData = " " + informalAddressAnalyzeResponse.getEtc().trim() + " ";
		String hoPattern = "\\s+[0-9]{1,4}\\s*호{1,1}\\s+";
		Pattern pattern = Pattern.compile(hoPattern);
		Matcher match = pattern.matcher(etcData);
		String mData = "";
		String buildHo = "";
		
		if(match.find()) {
			mData = match.group();
			buildHo = mData.trim().replaceAll(" ", "");
			etcData = etcData.replaceAll(mData, " ").trim();
			informalAddressAnalyzeResponse.setEtc(etcData);
			if(buildHo.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) informalAddressAnalyzeResponse.setBuildHo(buildHo);
		}
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: etcToDong
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 기타 필드에서 건물동에 대한 처리
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void etcToDong(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		String etcData = " " + informalAddressAnalyzeResponse.getEtc().trim() + " ";
		// 무시되는 패턴처리 - 조원3동, 한전4동 등
		String dongNamePattern = "\\s+[가-힣]{1,}\\s*[1-9]\\s*동\\s+";
		Pattern ignorePattern = Pattern.compile(dongNamePattern);
		Matcher ignoreMatch = ignorePattern.matcher(etcData);
		if(ignoreMatch.find()) {
			etcData = " " + etcData.replaceFirst(ignoreMatch.group(), "") + " ";
		}
		
		String dongPattern = "\\s+([0-9]{1,4}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동\\s+";
		Pattern pattern = Pattern.compile(dongPattern);
		Matcher match = pattern.matcher(etcData);
		if(match.find()) {
			String mData = match.group();
			String buildDong = mData.trim().replaceAll("\\s+", "");
			etcData = etcData.replaceAll(mData, " ").trim();
			informalAddressAnalyzeResponse.setEtc(etcData);
			if(buildDong.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) informalAddressAnalyzeResponse.setBuildDong(buildDong);
		}
	}
	
	/**
	 * <PRE>
	 * 1. MethodName	: buildToDongHo
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 건물명 필드에서 동 들어있는 것 처리 - 벤허101호723동
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void buildToDongHo(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		String buildData = informalAddressAnalyzeResponse.getBuildName().trim();
		// No leading space is needed here. "벤허101호723동" yields "723동", and the name keeps a space
		// in its place.
		String engDongPattern = "\\s*([0-9]{1,4}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동";
		Pattern pattern = Pattern.compile(engDongPattern);
		Matcher match = pattern.matcher(buildData);
		String buildEngDong = "";
		String mData = "";
		
		if(match.find()) {
			mData = match.group();
			buildEngDong = mData.trim().replaceAll(" ", ""); 
			buildData = buildData.replaceAll(mData, " ").trim();
			informalAddressAnalyzeResponse.setBuildName(buildData);
			if(buildEngDong.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) informalAddressAnalyzeResponse.setBuildDong(buildEngDong);
		}	
	}

	/**
	 * <PRE>
	 * 1. MethodName	: buildToHo
	 * 2. ClassName		: CommonAddressAnalyzeUtils.java
	 * 3. Commnet		: 건물명 필드에서 호 들어있는 것 처리
	 * 
	 * </PRE>
	 * 
	 * @param informalAddressAnalyzeResponse
	 */
	public static void buildToHo(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		
		String buildData = informalAddressAnalyzeResponse.getBuildName().trim();
		// An optional B prefix is kept in the ho, so "B12호" stays "B12호".
		String hoPattern = "\\s*B{0,1}[0-9]{1,4}(호){1}\\s*";
		Pattern pattern = Pattern.compile(hoPattern);
		Matcher match = pattern.matcher(buildData);
		String mData = "";
		String buildHo = "";
		
		if(match.find()) {
			mData = match.group();
			buildHo = mData.trim().replaceAll(" ", ""); 
			buildData = buildData.replaceAll(mData, " ").trim();
			informalAddressAnalyzeResponse.setBuildName(buildData);
			if(buildHo.length() > 0 && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) informalAddressAnalyzeResponse.setBuildHo(buildHo);
		}
	}
	
	public static void main(String args[]) {
		
		String nextWorkTxt = "서울시 구로구 구로2동 448 - 77번길 대영하이츠 101동501호";
		System.out.println(dhfInsertSpace(nextWorkTxt, 0)); // 치환결과 / 서울시 구로구 구로2동 448 - 77번길 대영하이츠 101동 501호
		
		String nextWorkTxt2 = "남산로 228 번길구";
		System.out.println(bungilSpace(nextWorkTxt2)); // 치환결과 / 남산로 228 번길 구
		
		String nextWorkTxt3 = "신림동 1650 - 1후 우리아파트";
		System.out.println(bunjiHoRemove(nextWorkTxt3)); // 치환결과 / 신림동 1650 - 1 우리아파트   
		
		String nextWorkTxt4 = "신림동 1650 - 13층";
		System.out.println(floorFrontSpace(nextWorkTxt4));
		
		String nextWorkTxt5 = "조원로7길 17 13층";
		System.out.println(floorFrontSpace(nextWorkTxt5));

		String nextWorkTxt6 = "조원로7길 17헤어사롱";
		System.out.println(gilAndBunjiAfterSpace(nextWorkTxt6));
	}	
}
