package com.ixrario.cinnamon.common.util;

import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonAddressNumberUtils {

	/**
	 * 번지, 상세주소 등에서 숫자 표시 기호를 제거함
	 * @param pValue : 입력값
	 * @return String : 내부 숫자 표시 기호가 제거된 입력값 리턴
	 */
	public static String removeNumberMark(String pType, String pValue) {
		String strRtnValue = "";

		if (AddressAnalyzeType.BUILD_DONG.getValue().equals(pType) || AddressAnalyzeType.BUILD_HO.getValue().equals(pType)) {
			strRtnValue = convertBuildUnder(pValue).replaceAll("ⓝ", "").replaceAll("\\s", "");
		} else if (AddressAnalyzeType.BUNJI.getValue().equals(pType)) {
			strRtnValue = convertBunji(pValue).replaceAll("ⓝ", "").replaceAll("\\s", "");
		} else if (AddressAnalyzeType.RI_NAME.getValue().equals(pType)) {
			if (pValue.indexOf("ⓝ") > -1 ) {
				// A ri name with a marker is converted only when it contains 하귀 or 창선. Any other
				// ri name is just stripped.
				if (pValue.indexOf("하귀") > -1 || pValue.indexOf("창선") > -1) {
					strRtnValue = convertDoroDongRi(pValue, "ri").replaceAll("ⓝ", "").replaceAll("\\s", "");
				} else {
					strRtnValue = pValue.replaceAll("ⓝ", "").replaceAll("\\s", "");
				}
			} else {
				strRtnValue = pValue.replaceAll("ⓝ", "").replaceAll("\\s", "");
			}
		} else if (AddressAnalyzeType.DONGRAW_NAME.getValue().equals(pType)) {
			strRtnValue = convertDongName(pValue).replaceAll("ⓝ", "").replaceAll("\\s", "");
		} else {
			strRtnValue = pValue.replaceAll("ⓝ", "").replaceAll("\\s", "");
		}

		return strRtnValue;
	}

	/**
	 * 실제 명칭 변경하는 로직
	 * @param pValue : 입력값
	 * @return String : 명칭 변경된 입력값 리턴
	 */
	private static String convertDongName(String pValue) {

		String strTmpValue = pValue.trim();
		// This overwrites the trimmed value. The length check and the unit-only check run on the
		// marker- and space-free text, but conversion still gets the raw pValue.
		strTmpValue = pValue.replaceAll("ⓝ", "").replaceAll("\\s", "");

		if (strTmpValue.length() > 2) {
			// Names of two unit syllables plus 동, such as 천백동, are returned unchanged instead of
			// being read as numbers.
			if (!isOnlyUnitDongName(strTmpValue)) {
				return convertDoroDongRi(pValue, AddressAnalyzeType.DONG.getValue());
			}
		}

		return pValue;
	}

	/**
	 * 중문일도1동 같은 도로명 주소에 포함된 숫자변환하는 로직
	 * @param pValue : 입력값
	 * @return String : 명칭 변경된 입력값 리턴
	 */
	private static String convertDoroDongRi(String pValue, String addrType) {

		String strTmpValue = pValue.trim();

		String[] arrVals = strTmpValue.split("ⓝ");

		boolean isFirst = true;
		StringBuffer sb = new StringBuffer();
		for (String sVal : arrVals) {
			if (!"".equals(sVal)) {
				// For DONG, the first non-empty segment before a marker is kept verbatim as the
				// name part, and only later segments are converted. For "ri", every segment is
				// converted.
				if ((AddressAnalyzeType.DONG.getValue().equals(addrType) && isFirst)) {
					sb.append(sVal);
					isFirst = false;
				} else {
					sb.append(changeNumberStringToArabiaNum(sVal));
				}
			}
		}

		return sb.toString();
	}

	/**
	 * 건물 동/호/층 값의 숫자를 변환하는 로직
	 * @param pValue
	 * @return
	 */
	public static String convertBuildUnder(String pValue) {

		String strArabiaNum = "";
		String strLastChr = "";

		String wValue = pValue.trim().replaceAll("ⓝ", "");

		if ("".equals(wValue)) {
			return wValue;
		}

		strLastChr = wValue.substring(wValue.length() - 1);

		// A trailing 동, 호 or 층 is cut off before conversion and appended again afterwards, so the
		// suffix survives.
		if (strLastChr.matches("동|호|층")) {
			wValue = wValue.substring(0, wValue.length() - 1).trim();
		} else {
			strLastChr = "";
		}

		strArabiaNum = changeNumberStringToArabiaNum(wValue);

		return strArabiaNum + strLastChr;
	}

	/**
	 * 숫자 문자열 => 아라비아 숫자로 변경
	 * @param wValue
	 * @return
	 */
	private static String changeNumberStringToArabiaNum(String wValue) {
		if (CommonNumberUtils.isNumeric(wValue)) {
			return wValue;
		}

		// The whole value must match: optional 천, 백, 십 groups and then a ones digit, each
		// optionally preceded by one digit, dot or middle dot. Anything else is returned
		// unchanged.
		String strNumPtn = "[0-9.·]{0,1}(일|이|삼|사|오|육|칠|팔|구){0,1}천{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}백{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}십{0,1}\\s*[0-9.·]{0,1}(영|공|일|이|삼|사|오|육|칠|팔|구){0,1}\\s*";
		String strArabiaNum = "";

		if (wValue.matches(strNumPtn)) {
			boolean isUnit = isIncludeNumUnit(wValue);
			if (isUnit) {		// 단위가 한개 이상 있는 경우
				strArabiaNum = CommonNumberUtils.makeKorNumUnitToNumber(wValue);
			} else {	 // 한글한자 일 반 숫자
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < wValue.length(); i++) {
					sb.append(CommonNumberUtils.makeKorNumUnitToNumber(wValue.substring(i, i + 1)));
				}

				strArabiaNum = sb.toString();
			}
		} else {
			strArabiaNum = wValue;
		}

		return strArabiaNum;
	}

	/**
	 * 주소 번지 항목 숫자 변환하여 리턴하는 로직
	 * @param pValue
	 * @return
	 */
	public static String convertBunji(String pValue) {

		String strArabiaNum = "";
		String wValue = pValue.trim().replaceAll("ⓝ", "");

		if (!"".equals(wValue)) {
			String[] arrBunjis = getArrBunjiNumString(wValue);
			// One part is converted alone. Two parts are converted separately and joined with "-",
			// and the trailing dash is dropped. Three or more parts return the marker-free input
			// unchanged, as does an empty array.
			if (arrBunjis.length == 1) {
				strArabiaNum = changeNumberStringToArabiaNum(arrBunjis[0]);
			} else if (arrBunjis.length == 2) {
				StringBuffer sb = new StringBuffer();

				for (String strEle : arrBunjis) {
					if (!"".equals(strEle.trim())) {
						sb.append(changeNumberStringToArabiaNum(strEle)).append("-");
					}
				}

				// If both parts were blank, nothing was appended and the result stays "".
				if (!"".equals(sb.toString().trim()) && !"-".equals(sb.toString().trim())){
					strArabiaNum = sb.toString().substring(0, sb.toString().length()-1);
				}
			} else {
				strArabiaNum = wValue;
			}
		}

		return strArabiaNum;

	}

	/**
	 * 숫자 문자열 내부에 단위가 포함되는지 판단
	 * @param pValue 숫자 문자열
	 * @return boolean 단위 포함 여부
	 */
	private static boolean isIncludeNumUnit(String pValue) {
		String[] arrNumUnit = {"천", "백", "십"};
		boolean isUnit = false;

		for (String strUnit : arrNumUnit) {
			if (pValue.indexOf(strUnit) > -1) {
				isUnit = true;
				break;
			}
		}

		return isUnit;
	}

	/**
	 * 단위를 제외한 숫자 패턴을 기존 숫자 패턴 형태에서 변경이 필요한 경우
	 * @return
	 */
	private static String getNumberPatternString() {
		String rtnValue = getStringPatternNumber().replaceAll("\\[0-9\\]\\{0,1\\}", "");

		return "(" + rtnValue.substring(3) + ")";
	}

	/**
	 * 번지값의 구분자(-, 번지, 다시, 에, 의, 번)를 - 로 바꾸어 번지 문자열 배열을 구함
	 * 이때 마지막 항목의 번지, 호, 번 표시는 제거해 줌
	 * @param pValue
	 * @return
	 */
	public static String[] getArrBunjiNumString(String pValue) {
		String wValue = pValue.trim();
		String[] arrBunjiDelemiters = {
			"-",
			"번지",
			"다시",
			"에",
			"의",
			"번"
		};

		for (String strDele : arrBunjiDelemiters) {
			// The presence check is on pValue, but replacement applies to the running wValue. 번지
			// comes before 번 so that 번지 becomes a single dash rather than "-지".
			if (pValue.indexOf(strDele) > -1) {
				wValue = wValue.replaceAll(strDele, "-");
			}
		}

		String[] arrBunjis = null;
		// String.split drops trailing empty parts, so "12-" yields one part and "-3" yields two
		// with an empty first.
		if (!"-".equals(wValue)) {
			arrBunjis = wValue.split("-");
			if (arrBunjis.length == 1) {
				arrBunjis[0] = removeBunjiLastChar(arrBunjis[0]);
			} else if (arrBunjis.length == 2) {
				arrBunjis[1] = removeBunjiLastChar(arrBunjis[1]);
			}
		} else {
			arrBunjis = new String[0];
		}

		return arrBunjis;
	}

	/**
	 * 번지 마지막 글자를 제거하는 로직 처리
	 * @param pValue
	 * @return
	 */
	private static String removeBunjiLastChar(String pValue) {
		String[] arrBunjiDelemiters = {
			"번지",
			"호",
			"번"
		};

		String wValue = pValue.trim();

		for (String strDele : arrBunjiDelemiters) {
			// Only the first listed mark found is removed, everywhere in the value. 번지 is checked
			// before 번 so it is not left as 지.
			if (pValue.indexOf(strDele) > -1) {
				wValue = pValue.trim().replaceAll(strDele, "");
				break;
			}
		}

		return wValue;
	}

	/**
	 * 동 명칭의 숫자 앞에 '제'를 붙여서 리턴
	 * @param pValue
	 * @return
	 */
	public String addDongNameAppendJe(String pValue) {
		int resultNum = CommonNumberUtils.getArabiaNumStartPos(pValue);
		// A number starting at position 0, or no number found, leaves the value unchanged.
		if (resultNum > 0) {
			return pValue.substring(0, resultNum).concat("제").concat(pValue.substring(resultNum, pValue.length()));
		}

		return pValue;
	}

	/**
	 * 단위를 이용한 동명칭 체크 로직
	 * @param pValue
	 * @return
	 */
	private static boolean isOnlyUnitDongName(String pValue) {
		boolean uFlag = false;
		String strTmpValue = "";

		strTmpValue = pValue.replaceAll("\\s", "");

		// Whitespace is ignored here, so 천 백동 also matches.
		if (strTmpValue.matches("(천천|천백|천십|백천|백백|백십|십천|십백|십십)동")) {
			return true;
		}

		return uFlag;
	}

	/**
	 * 주소 문자열의 동, 호 부분에 있는 한글 숫자를 아라비아 숫자로 보정한다.
	 * 패턴에 맞는 부분이 없으면 입력값을, 오류가 나면 빈 문자열을 리턴한다.
	 * @param text
	 * @return
	 */
	public static String numberCorrection(String text) {

		String result = "";

		try {
			// Pattern order matters: only the first pattern that matches is applied, and only to
			// its first match. A null input or any exception returns "", and a blank input also
			// returns "".
			if (!text.trim().isEmpty()) {
				String pattern0 = "([\\d영공일이삼사오육칠팔구십백천\\s]+동[^동]*){1}(비|B|b|지하)[\\d영공일이삼사오육칠팔구십\\s]+호"; 		// 동 B(지하) 호
				// The lookbehind skips runs directly preceded by 푸르지 or 자.
				String pattern1 = "((?<!(푸르지|자))[\\d영공일이삼사오육칠팔구십백천\\s]+동[^동]*){1}[\\d영공일이삼사오육칠팔구십백천\\s]+호"; 	// 동 호
				String pattern2 = "비(공[\\d일이삼사오육칠팔구\\s]+)호"; 				// 비 공 호
				String pattern3 = "(?<!(푸르지|자))[\\d영공일이삼사오육칠팔구십백천\\s]+호";			// 전체 단위 숫자 처리
				String pattern4 = "(?<!(푸르지|자))[\\d영공일이삼사오육칠팔구십백천\\s]+동";			// 전체 단위 숫자 동 처리

				Map<String, Object> resultMap = new HashMap<String, Object>();
				Matcher matcher = null;
				StringBuilder sb = new StringBuilder();

				if (isMatching(text, pattern0, resultMap)) { 			// D 동 B(지하) 1 호(or동)
					matcher = (Matcher) resultMap.get("matcher");
					sb.append(text.substring(0, matcher.start()));
					// Digits inside the match are first spelled out and then parsed back, so mixed
					// digit and word forms go through one conversion path.
					String strNumText = numberToString(matcher.group()).trim();
					String dongHoText = stringToNumber(strNumText);
					sb.append(dongHoText);

					sb.append(text.substring(matcher.end(), text.length()));

					// 마지막 '비 '를 B로 변경하는 부분
					if (sb.lastIndexOf("비 ") > -1) {
						int idx = sb.lastIndexOf("비 ");
						sb.replace(idx, idx + 2, "B");
					}

					result = sb.toString();
				} else if (isMatching(text, pattern1, resultMap)) { 			// 동 호
					matcher = (Matcher) resultMap.get("matcher");
					sb.append(text.substring(0, matcher.start()));
					String strNumText = numberToString(matcher.group()).trim();
					String dongHoText = stringToNumber(strNumText);
					sb.append(dongHoText);
					sb.append(text.substring(matcher.end(), text.length()));
					result = sb.toString();
				} else if (isMatching(text, pattern2, resultMap)) { 			// 비 공 호
					matcher = (Matcher) resultMap.get("matcher");
					sb.append(text.substring(0, matcher.start()));
					sb.append("B");

					// 공 is read as 영. Each digit word is replaced by its index, and other chars
					// such as digits are kept, so 비공일호 becomes B01호.
					String strNumText = matcher.group(1).replaceAll(" ", "").replaceAll("공", "영");
					char[] numStr = {'영', '일', '이', '삼', '사', '오', '육', '칠', '팔', '구'};
					char[] tempArr = strNumText.toCharArray();

					boolean isStrToNum = false;
					for (char c : tempArr) {
						isStrToNum = false;

						for (int i = 0; numStr.length > i; i++) {
							if (c == numStr[i]) {
								sb.append(i);
								isStrToNum = true;
							}
						}

						if (isStrToNum == false) {
							sb.append(c);
						}
					}

					sb.append("호");
					sb.append(text.substring(matcher.end(), text.length()));
					result = sb.toString();
				}  else if (isMatching(text, pattern3, resultMap)) { 			// 단위 단위 단위 단어 호
					matcher = (Matcher) resultMap.get("matcher");
					sb.append(text.substring(0, matcher.start()));
					String strNumText = numberToString(matcher.group()).trim();
					String hoText = stringToNumber(strNumText);
					sb.append(hoText);
					sb.append(text.substring(matcher.end(), text.length()));
					result = sb.toString();
				} else if (isMatching(text, pattern4, resultMap)) { 			// 단위 단위 단위 단어 ex) 102동
					matcher = (Matcher) resultMap.get("matcher");
					sb.append(text.substring(0, matcher.start()));
					String strNumText = numberToString(matcher.group()).trim();
					String hoText = stringToNumber(strNumText);
					sb.append(hoText);
					sb.append(text.substring(matcher.end(), text.length()));
					result = sb.toString();
				}  else { 										// 패턴에 맞는 데이터가 없을 때 원복 리턴
					result = text;
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			result = "";
		}

		return result;
	}

	/**
	 * 주어진 패턴으로 문자열을 검색하고, 생성한 Matcher 객체를 결과 맵에 저장한다.
	 *
	 * @param text 분석 대상 문자열
	 * @param pattern pattern 문자열
	 * @param resultMap 분석 결과 저장
	 * @return boolean 일치 여부
	 */
	private static boolean isMatching(String text, String pattern, Map<String, Object> resultMap) {
		// The matcher is stored even when nothing matches. The caller reads it only after a
		// successful find.
		Pattern numberPattern = Pattern.compile(pattern);
		Matcher matcher = numberPattern.matcher(text);
		resultMap.put("matcher", matcher);

		return matcher.find();
	}

	/**
	 * 숫자를 한글로 변환한다.
	 * @param text
	 * @return
	 */
	private static String numberToString(String text) {

		String result = "";
		Pattern numberPattern = Pattern.compile("\\d+");
		Matcher matcher = numberPattern.matcher(text);
		int startIndex = 0;
		int endIndex = 0;
		String num = "";
		StringBuilder sb = new StringBuilder();

		while (matcher.find()) {
			startIndex = matcher.start();

			if (startIndex == 0) {
				sb.append(text.substring(0, startIndex));
			} else {
				// Text between consecutive numbers is copied unchanged. The tail after the last
				// number is appended after the loop.
				if (endIndex != matcher.start()) {
					sb.append(text.substring(endIndex, matcher.start()));
				}
			}

			num = matcher.group();
			sb.append(CommonNumberUtils.makeNumberToKorNumString(num));

			endIndex = matcher.end();
		}

		int textLen = text.length();
		if (textLen != 0 && textLen != endIndex) {
			sb.append(text.substring(endIndex, textLen));
		}

		result = sb.toString();

		return result;
	}

	/**
	 * 단위까지 포함된 한글 숫자를 아라비아 숫자로 변환한다.
	 * @param text
	 * @return
	 */
	public static String stringToNumber(String text) {

		String result = "";
		Pattern numberPattern = Pattern.compile("([영공일이삼사오육칠팔구천백십\\s]+)[동층호]"); // 한글 숫자와 동층호를 추출
		Matcher matcher = numberPattern.matcher(text);
		int startIndex = 0;
		int endIndex = 0;
		String num = "";
		StringBuilder sb = new StringBuilder();

		while (matcher.find()) {
			startIndex = matcher.start(1); // 1번 그룹의 시작점

			if (startIndex == 0) {
				sb.append(text.substring(0, startIndex));
			} else {
				if (endIndex != matcher.start(1)) {
					sb.append(text.substring(endIndex, matcher.start(1)));
				}
			}

			num = matcher.group(1).trim();
			// A space is inserted before every converted number. Group 1 excludes the 동/층/호
			// suffix, so the suffix is copied with the next gap or the tail; for example 삼동 gives
			// " 3동".
			sb.append(" ");

			// 천백십을 포함한 경우와 그렇지 않은 경우와 구분
			if (num.indexOf("십") > -1 || num.indexOf("백") > -1 || num.indexOf("천") > -1) {
				sb.append(CommonNumberUtils.makeKorNumUnitToNumber(num));
			} else {
				// 한 자리 숫자 변환
				if (num.indexOf("공") > -1) {
					num = num.replaceAll("공", "영");
				}

				String[] hanjaNumberArr = {"영", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"};
				for (int idx = 0; idx < hanjaNumberArr.length; idx++) {
					if (num.indexOf(hanjaNumberArr[idx]) > -1) {
						// Without a unit, each digit word is replaced in place; for example 일공일
						// becomes 101.
						num = num.replaceAll(hanjaNumberArr[idx], idx + "");
					}
				}

				sb.append(num);
			}

			endIndex = matcher.end(1);
		}

		int textLen = text.length();
		if (textLen != 0 && textLen != endIndex) {
			sb.append(text.substring(endIndex, textLen));
		}

		result = sb.toString();

		return result;
	}

	/**
	 * 한글숫자패턴필요한경우(붙임)<br>
	 * 동읍면전용
	 * @return 만/천/백/십 단위를 포함한 한글 숫자 정규식 패턴
	 */
	public static String getStringPatternNumber() {
		String strZeroToNineNums = CommonAddressUtils.convertArrayToString(CommonNumberUtils.hanjaNums, "|");
		// Drops the first entry and its "|" separator, so unit prefixes can't use that first
		// entry.
		String strTwoToNineNums = strZeroToNineNums.substring(2);	// 첫 번째 숫자를 제외한 나머지
		// Puts 영 and 공 in front of the 일|이| sequence for the ones position only.
		strZeroToNineNums = strZeroToNineNums.replaceAll("일\\|이\\|", "영|공|일|이|");	// 영, 공을 앞에 추가
		String[] arrUnits = {"만", "천", "백", "십", ""};

		StringBuffer sb = new StringBuffer();
		sb.append("\\s+");
		for (String strUnit : arrUnits) {
			if ("".equals(strUnit)) {
				sb.append("[0-9.·]{0,1}(" + strZeroToNineNums + "){0,1}");
			} else {
				sb.append("[0-9.·]{0,1}(" + strTwoToNineNums + "){0,1}");
				sb.append(strUnit).append("{0,1}");
			}
			sb.append("\\s*");
		}

		return sb.toString();
	}
}
