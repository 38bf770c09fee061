package com.ixrario.cinnamon.common.util;

import com.ixrario.cinnamon.common.constants.ConstNumber;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonNumberUtils {

	/**
	 * Only values in int range count, so "2147483648", decimals and null give false. A leading
	 * sign is accepted.
	 */
	public static boolean isNumeric(String inValue) {
		boolean isNum = false;
		try {
			int num = Integer.parseInt(inValue);
			isNum = true;

		} catch (NumberFormatException nfe) {
			isNum = false;
		}
		return isNum;
	}

	/**
	 * 문자열 숫자 시작 위치를 추출해서 돌려준다.
	 * 
	 * @param pValue
	 * @return
	 */
	public static int getArabiaNumStartPos(String pValue) {
		String text = ConstNumber.NUM_0_TO_9;

		for (int i = 0; i < pValue.length(); i++) {
			for (int j = 0; j < text.length(); j++) {
				if (pValue.charAt(i) == text.charAt(j))
					return i;
			}
		}
		// Also 0 when no digit is found, so this cannot be told apart from a digit at index 0.
		return 0;
	}
	
	
	
	/* 숫자를 한글 숫자로 치환하는 메소드 */
	// 한자 숫자 - "1": "일", "2": "이", '3': '삼', '4': '사','5': '오', '6': '육', '7': '칠', '8': '팔', '9': '구'
	public static final List<String> hanjaMinorUnits = Arrays.asList("십", "백", "천", "만");
	public static final List<String> hanjaNums = Arrays.asList("", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구");
	public static final List<String> korNums = Arrays.asList("공", "하나", "둘", "셋", "넷", "다섯", "여섯", "일곱", "여덟", "아홉", "열");
	
	
	public static String makeNumberToKorNumString(String pTxtNum) {
	    // 16자 까지 허용한다.
	    if (pTxtNum.length() > 16)
	      return "error! 16 radix over";
	    
	    // Padding to 16 digits gives four groups of four, one each for 조, 억, 만 and the ones. For
	    // example, "1234" becomes "1천2백3십4", then "일천이백삼십사", then "천이백삼십사". Input "0" ends as an
	    // empty string.
	    String hanNum = String.format("%16s", pTxtNum) // 자릿수를 16으로 맞춘 후 빈 부분을 0으로 채운다.
	        .replaceAll("\\s", "0")
	        // 1의 자리마다에 천, 백, 십의 단위를 한글로 붙여준다.
	        .replaceAll("(.)(.)(.)(.)", "$1천$2백$3십$4 ")
	        // 4자리 단위마다 , 조 , 억 , 만 단위를 붙여준다.
	        .replaceAll("(.*) (.*) (.*) (.*) ", "$1조$2억$3만$4")
	        .replaceAll("0천0백0십0.|0[천백십]", "");
	        // 중첩되는 문자열 또는 한 자리마다 붙은 단위를 제거한다.
	        
	    // 한자숫자 - 아라비아 숫자로 변환했던 배열을 이용하여 아라비아 숫자를 한글로 바꾼다.
	    Matcher m = Pattern.compile("[0-9]").matcher(hanNum);
	    while (m.find()) {
	      // The matcher scans the unchanged string. Digit 0 maps to "", so zero digits drop out.
	      hanNum = hanNum.replace(m.group(0), hanjaNums.get(Integer.valueOf(m.group(0))));
	    }
	    return removeOneNextUnit(hanNum);
	  }
	
	private static String removeOneNextUnit(String pHanNum) {
	    String removeTxt = pHanNum;
	    
	    for (String oneValue : hanjaMinorUnits) {
	      // 일 is dropped only before 십, 백, 천 or 만 (before 만 only when it stands alone in its group), so 일억 and 일조 stay.
	      removeTxt = removeTxt.replaceAll(("만".equals(oneValue) ? "(?<![십백천])" : "") + "일"+oneValue,oneValue);
	    }
	    
	    return removeTxt;
	}
	



	public static String makeKorNumUnitToNumber(String input) {
		String number = ConstNumber.NUM_STRING_ZERO_TO_NINE;
		Map<String, String> unit = new HashMap<String, String>();
		
		unit.put("십", "10");
		unit.put("백", "100");
		unit.put("천", "1000");
		unit.put("만", "10000");
		unit.put("억", "100000000");
		unit.put("조", "1000000000000");
		
		long result = 0;
		long tmpResult = 0;
		long num = 0;
		String token = "";
		int check = 0;
		String rtnNumStr = input;

		// A plain int string is returned unchanged.
		try{
			Integer.parseInt(rtnNumStr);
			return rtnNumStr;
		}catch(NumberFormatException e){
			// For example, "삼천오백만이십" builds tmpResult 3500, moves 35000000 into result at 만, then
			// adds 20, giving 35000020. When two digits are adjacent, only the last one is kept.
			for(int i = 0 ; i < input.length() ; i++){
				if(" ".equals(input.substring(i, i+1))) {
					continue;
				}
		
				token = input.substring(i,i+1);
		
				if("공".equals(token)) token = "영";
		
				check = number.indexOf(token);
				try{
					if(check == -1){
						if(ConstNumber.NUM_STRING_SEPARATOR_BIG.indexOf(token) == -1){
							tmpResult += (num != 0 ? num : 1) * Long.parseLong(unit.get(token));
						}else{
							tmpResult += num;
							result += (tmpResult != 0 ? tmpResult : 1) * Long.parseLong(unit.get(token));
							tmpResult = 0;
						}
						num = 0;
					}else{
						num = check;
					}
				}catch(Exception ex){
					// A character that is neither a digit nor a unit makes unit.get return null,
					// and that parse failure returns the input as given.
					return input;
				}
			}
		}

		return String.valueOf(result+tmpResult + num);
	}

	 /**
	 * 한자숫자 : 영 일 이 삼 사 오 육 칠 팔 구
	 * Action-1 : 공, 하나, 둘, 셋, 넷, 다섯, 여섯, 일곱, 여덟, 아홉, 열
	 */
	public static String convertNoUnitCharToNumber(String pNumTxt) {
		int arabiaNum = -1;
		String[] hanjaNums = {"영", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구" };
		
		// 한자 숫자 arabia 숫자로 변환 
		for(String strNum : hanjaNums) {
			arabiaNum++;
			if(strNum.equals(pNumTxt)) break;
		}
		
		if(!"구".equals(pNumTxt)) {
			// The loop leaves 9 both for "구" and for no match, so 9 is kept only when the input is
			// "구".
			if(arabiaNum == 9) arabiaNum = -1; // 일치하는 한자 숫자가 없으면 -1
		}
		
		// 한글 숫자 arabia 숫자로 변환 
		if(arabiaNum < 0) {
			for(String strNum : korNums) {
				arabiaNum++;
				if(strNum.equals(pNumTxt)) break;
			}
		}
		
		if(!"열".equals(pNumTxt)) {
			if(arabiaNum == 10) arabiaNum = -1;
		}
		
		return String.valueOf(arabiaNum);
	}
	
	/**
	 * 회, 원 의 아라비아 세기 단위 문자를 실제 수로 바꿔준다.
	 * 입력  : 한개
	 * 입력  : 하나
	 * Action-1 : 공, 하나, 둘, 셋, 넷, 다섯, 여섯, 일곱, 여덟, 아홉, 열
	 * Action-2 : 빵, 한, 두, 세, 네
	 * 공용 수 변환 함수
	 */
	public static String convertCntCharToNumber(String pNumTxt) {
		// 공백 제거
		pNumTxt = pNumTxt.replaceAll(" ", "");
		
	    Pattern hanguelPattern1 = Pattern.compile("([빵|한|두|세|네])");
	    Pattern hanguelPattern2 = Pattern.compile("([공|하나|둘|셋|넷|다섯|여섯|일곱|여덟|아홉|열])");
	    Pattern hanjaPattern = Pattern.compile("([영|일|이|삼|사|오|육|칠|팔|구|십])");
	    int i = 20;
	    
	    String num = "-1";
	    String result = "";
		String[] cntNums = {"빵", "한", "두", "세", "네"};
		
		// Branches are tried in this order: ASCII digits first, with all other characters stripped
		// so "1시2" gives "12", then counting, native and hanja words. The result is "-1" when none
		// of them matches.
		if(pNumTxt.matches(".*[0-9]"+".*")) {
			num = pNumTxt.replaceAll("[^0-9]","");  // 숫자 이외의 문자를 제거한다.
		} else if(pNumTxt.matches(".*(빵|한|두|세|네)"+".*")) {
			Matcher matcher = hanguelPattern1.matcher(pNumTxt);
			
	        // Collects the first run of adjacent matches, which must start within the first 21
	        // characters. Any later, separate run is ignored.
	        while (matcher.find() && matcher.start() <= i) {
	            result += matcher.group();
	            i = matcher.end();
	        }

			// 1. 빵,한,두,세,네
			for(int j = 0 ; j < cntNums.length ; j ++) {
				// The run must equal one word exactly, so "세" gives 3 while "한두" stays -1.
				if(result.equals(cntNums[j])) {
					num = Integer.toString(j);
					break;
				}
			}
		} else if(pNumTxt.matches(".*(공|하나|둘|셋|넷|다섯|여섯|일곱|여덟|아홉|열)"+".*")) { // 2. 아라비아 문자 순수 한글
			Matcher matcher = hanguelPattern2.matcher(pNumTxt);
			
	        while (matcher.find() && matcher.start() <= i) {
	            result += matcher.group();
	            i = matcher.end();
	        }
			
			num = CommonNumberUtils.convertNoUnitCharToNumber(result);
		} else if(pNumTxt.matches(".*(영|일|이|삼|사|오|육|칠|팔|구|십)"+".*")) {
			Matcher matcher = hanjaPattern.matcher(pNumTxt);
			
	        while (matcher.find() && matcher.start() <= i) {
	            result += matcher.group();
	            i = matcher.end();
	        }
	        
	        if(result.contains("십")) {
				num = CommonNumberUtils.makeKorNumUnitToNumber(result);
	        } else {
				num = CommonNumberUtils.convertNoUnitCharToNumber(result);
	        }
		}
		
		return num;
	}
	
	public static String convertDateToNumber(String pDateCntText) {
		int arabiaFirst = 0;
		int arabiaSecond = 0;
		
		String[] firstNums = {"하루", "이틀", "사흘", "나흘", "닷(새|세)", "엿(새|세)", "이(레|래)", "여드(레|래)", "아흐(레|래)", "보름"};
		String[] secondNums = {"(열(흘){0,1}|여를)", "스(무|물)(날){0,1}", "서른(날){0,1}"};
		
		Pattern p = Pattern.compile("(하루|이틀|사흘|나흘|(닷|엿)(새|세)|(이|여드|아흐)(레|래)|보름)");
		Matcher matcher = p.matcher(pDateCntText);
		String strMatch = "";
		 
		if (matcher.find()){
	        strMatch = matcher.group();
	    }
		
		// The value is the position plus 1, from 하루 = 1 to 아흐레 = 9. No match leaves 10, which is
		// reset to 0 below unless the word is 보름, which gives 15.
		for(String firstNum : firstNums) {
			arabiaFirst++;
			
			if(strMatch.matches(firstNum)) break;
		}
		
		if(!strMatch.matches("보름") || arabiaFirst != 10) {
			// 열흘, 여를, 서른은 두번째 단위로 인식
			// 각 날짜 단위 글자에서 10은 무의미하므로 제외
			if(arabiaFirst == 10) arabiaFirst = 0;
			
			p = Pattern.compile("(열(흘){0,1}|여를|(스(무|물)|서른)(날){0,1})");
			matcher = p.matcher(pDateCntText);
			strMatch = "";
			 
			if (matcher.find()){
		        strMatch = matcher.group();
		    }
			
			for(String secondNum : secondNums) {
				arabiaSecond++;
				
				if(strMatch.matches(secondNum)) break;
			}
			
			// The tens word adds its position times 10, so "스무사흘" gives 3 + 20 = 23 and "열흘" gives
			// 10. With no tens word the count ends at 3 and nothing is added.
			if(strMatch.matches("서른(날){0,1}") || arabiaSecond != 3) {
				// 각 날짜 단위 글자에서 서른(3 * 10단위)은 열(10)에서 단위로 넘어간 걸로 체크
				arabiaFirst += arabiaSecond * 10;
			} else {
				arabiaSecond = 0;
			}
		} else {
			// 보름달 기준 15일로 셋팅
			arabiaFirst = 15;
		}
		
		return String.valueOf(arabiaFirst);
	}
}
