package com.ixrario.cinnamon.common.constants;

/**
 * 숫자의 한자, 한글 표현에 대한 정규식을 사용하기 위한 명칭 한자숫자는 지금은 사용되지 않지만 대부분 옛날 주소들을
 * 정규화하기 위해서는 필요한 상수들
 * 
 */
public class ConstNumber {
	/**
	 * HANJA_NUM_x는 한자의 숫자를 나타내는 글자, 조건에 따라 이것을 활용해서 정규식에 활용함 CNT_NUM_0~4는 한,
	 * 두, ... 와 같이 수를 셀 때 쓰는 글자
	 */

	// HANJA_NUM_x는 한자의 숫자를 나타내는 글자
	public static final String HANJA_NUM_0 = "영";
	public static final String HANJA_NUM_1 = "일";
	public static final String HANJA_NUM_2 = "이";
	public static final String HANJA_NUM_3 = "삼";
	public static final String HANJA_NUM_4 = "사";
	public static final String HANJA_NUM_5 = "오";
	public static final String HANJA_NUM_6 = "육";
	public static final String HANJA_NUM_7 = "칠";
	public static final String HANJA_NUM_8 = "팔";
	/**
	 * Same string as ConstJuso.JUSO_LAST_CHAR_GU, so a trailing 구 is ambiguous between digit and
	 * district.
	 */
	public static final String HANJA_NUM_9 = "구";
	
	public static final String KOR_NUM_0 = "공";
	public static final String KOR_NUM_1 = "하나";
	public static final String KOR_NUM_2 = "둘";
	public static final String KOR_NUM_3 = "셋";
	public static final String KOR_NUM_4 = "넷";
	public static final String KOR_NUM_5 = "다섯";
	public static final String KOR_NUM_6 = "여섯";
	public static final String KOR_NUM_7 = "일곱";
	public static final String KOR_NUM_8 = "여덟";
	public static final String KOR_NUM_9 = "아홉";
	public static final String KOR_NUM_10 = "열";
	
	
	public static final String CNT_NUM_0 = "빵";
	public static final String CNT_NUM_1 = "한";
	public static final String CNT_NUM_2 = "두";
	public static final String CNT_NUM_3 = "세";
	public static final String CNT_NUM_4 = "네";

	/**
	 * HANJA_NUM_UNIT_x는 한자숫자 단위 단위는 맨 위부터 십 =10^1 백 =10^2 천 =10^3 만 =10^4
	 */
	public static final String HANJA_NUM_UNIT_1 = "십";
	public static final String HANJA_NUM_UNIT_2 = "백";
	public static final String HANJA_NUM_UNIT_3 = "천";
	public static final String HANJA_NUM_UNIT_4 = "만";
	public static final String HANJA_NUM_UNIT_8 = "억";
	public static final String HANJA_NUM_UNIT_12 = "조";
	public static final String HANJA_NUM_UNIT_16 = "경";
	public static final String HANJA_NUM_UNIT_24 = "해";
	
	/**
	 * Yields "영일이삼사오육칠팔구", in which each character's index equals its digit, matching NUM_0_TO_9
	 * position for position. For example, indexOf("삼") is 3, and NUM_0_TO_9.charAt(3) is '3'.
	 */
	public static final String NUM_STRING_ZERO_TO_NINE = HANJA_NUM_0	+ HANJA_NUM_1	+ HANJA_NUM_2	+ HANJA_NUM_3	+ HANJA_NUM_4	+
														 HANJA_NUM_5	+ HANJA_NUM_6	+ HANJA_NUM_7	+ HANJA_NUM_8	+ HANJA_NUM_9;
	/**
	 * Ordered from largest to smallest as "만천백십", so index i stands for 10^(4-i). For example, 백
	 * sits at index 2, which is 10^2.
	 */
	public static final String NUM_STRING_SEPARATOR_SMALL = HANJA_NUM_UNIT_4 + HANJA_NUM_UNIT_3 + HANJA_NUM_UNIT_2 + HANJA_NUM_UNIT_1;
	/**
	 * "만억조" stands for 10^4, 10^8 and 10^12. 만 also appears in NUM_STRING_SEPARATOR_SMALL.
	 */
	public static final String NUM_STRING_SEPARATOR_BIG = HANJA_NUM_UNIT_4	+ HANJA_NUM_UNIT_8	+ HANJA_NUM_UNIT_12;
	public static final String NUM_0_TO_9 = "0123456789";

	
	/**
	 * 하루, 이틀 등 날수를 나타내는 순우리말 단어들이 주소에 쓰이는 경우를 대비하여 정규식 상수로 만들어 둠
	 */
	public static final String KOR_DATE_1 = "하루";
	public static final String KOR_DATE_2 = "이틀";
	public static final String KOR_DATE_3 = "사흘";
	public static final String KOR_DATE_4 = "나흘";
	/**
	 * KOR_DATE_* values are regex fragments. A group such as (새|세) accepts either spelling, and
	 * {0,1} makes the part optional.
	 */
	public static final String KOR_DATE_5 = "닷(새|세)";
	public static final String KOR_DATE_6 = "엿(새|세)";
	public static final String KOR_DATE_7 = "이(레|래)";
	public static final String KOR_DATE_8 = "여드(레|래)";
	public static final String KOR_DATE_9 = "아흐(레|래)";
	/**
	 * Matches 열, 열흘 or 여를.
	 */
	public static final String KOR_DATE_10 = "(열(흘){0,1}|여를)";
	public static final String KOR_DATE_15 = "보름";
	public static final String KOR_DATE_20 = "스(무|물)(날){0,1}";
	public static final String KOR_DATE_30 = "서른(날){0,1}";
}
