package com.ixrario.cinnamon.common.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonAddressUtils {

	/**
	 * 변경하는 문자열이 원본 문자열보다 짧으면 그 차이만큼 뒤에 공백을 채운다.
	 *
	 * @param orgTxt 원본 문자열
	 * @param repTxt 변경하는 문자열
	 * @return
	 */
	public String fillPostWhiteSpace(String orgTxt, String repTxt) {
		String rsltTxt = repTxt;

		if (orgTxt.length() > repTxt.length()) {
			// appendWhiteSpace adds pCount+1 spaces, hence the -1. For example, an original of
			// length 5 and a replacement of length 3 give 2 spaces, matching the original length.
			rsltTxt = appendWhiteSpace(orgTxt.length() - repTxt.length() - 1, repTxt);
		}

		return rsltTxt;
	}

	/**
	 * 문자열의 입력받은 원래 문자열 다음의 길이에 공백으로 채워주는 함수
	 *
	 * @param pCount
	 * @param pTxt
	 * @return
	 */
	public static String appendWhiteSpace(int pCount, String pTxt) {
		StringBuffer sb = new StringBuffer();
		sb.append(pTxt);
		for (int lcnt = 0; lcnt <= pCount; lcnt++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * 리스트의 빈 문자열이 아닌 값들을 구분자로 이어서 리턴해주는 로직.
	 *
	 * @param arrStrings : 문자열 리스트
	 * @param delimiter : 구분자
	 * @return String : 구분자로 이어진 문자열 반환
	 */
	public static String convertArrayToString(List<String> arrStrings, String delimiter) {
		StringBuffer sb = new StringBuffer();

		for (String txtArr : arrStrings) {
			if (!"".equals(txtArr)) {
				sb.append(txtArr).append(delimiter);
			}
		}

		// Drops only one trailing char, so the delimiter must be one char long. An empty list, or
		// one holding only empty strings, makes substring(0, -1) throw.
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	/**
	 * 구분기호 사이의 문자열을 추출한다.
	 *
	 * @param stmtTxt
	 * @param delimiter
	 * @return
	 */
	public static String getTextBetweenDelimiter(String stmtTxt, String delimiter) {
		// The delimiter is escaped with a backslash, so it must be a single punctuation char.
		// Returns the first delimited text without its delimiters, or "" when there is none.
		Pattern p = Pattern.compile("\\" + delimiter + ".*?\\" + delimiter);
		Matcher m = p.matcher(stmtTxt);
		String strRslt = "";

		if (m.find()) {
			strRslt = m.group().substring(0, m.group().length());
		}

		return strRslt.replace(delimiter, "");
	}
}
