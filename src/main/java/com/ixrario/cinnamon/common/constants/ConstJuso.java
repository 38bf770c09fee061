/*
 * Holds Korean address vocabulary as plain string constants: the endings that mark each
 * administrative or road unit, the lot-number markers, and the short, full and alternate names of
 * every province-level region. A caller can compare address text against these values to find
 * which kind of unit a word names.
 */
package com.ixrario.cinnamon.common.constants;

/**
 * 주소의 명칭과 주소의 형식을 결정하는데 활용되는 상수들이 정의됨
 *
 */
public class ConstJuso {
	/**
	 * 주소 단위(시, 도, 군, 구, 읍, 면, 동 등)를 구분하는 마지막 글자
	 */
	public static final String JUSO_LAST_CHAR_SI = "시";
	public static final String JUSO_LAST_CHAR_DO = "도";
	public static final String JUSO_LAST_CHAR_GUN ="군";
	/**
	 * 구 is also the value of ConstNumber.HANJA_NUM_9, so a trailing 구 alone cannot tell a district
	 * from a numeral.
	 */
	public static final String JUSO_LAST_CHAR_GU = "구";
	public static final String JUSO_LAST_CHAR_YP = "읍";
	public static final String JUSO_LAST_CHAR_MYUN = "면";
	public static final String JUSO_LAST_CHAR_DONG = "동";
	public static final String JUSO_LAST_CHAR_GA = "가";
	public static final String JUSO_LAST_CHAR_RO = "로";
	public static final String JUSO_LAST_CHAR_GIL = "길";
	/**
	 * 고개 and 거리 are two characters long despite the LAST_CHAR name, so a suffix test has to use
	 * the value's length rather than look at one character.
	 */
	public static final String JUSO_LAST_CHAR_GOGAE = "고개";
	public static final String JUSO_LAST_CHAR_GURI = "거리";
	/**
	 * 거리 ends with 리, so 먹자거리 also passes endsWith("리"); checking the longer endings first keeps a
	 * street from being read as a village.
	 */
	public static final String JUSO_LAST_CHAR_RI = "리";

	public static final String BUNJI_GUBUN_BUNJI = "번지";
	public static final String BUNJI_GUBUN_HO = "호";

	/**
	 * 서울특별시 , 부산광역시 이런것의 약자는 대부분 예를들어 서울은 서울특별시
	 * 이들의 전체 주소에서 두개의 약자를 동일한 개념으로 활용하는 경우가 있음 이 경우를 대비해서 추가해둠
	 */
	public static final String SIDO_SHORT_SU = "서울";
	public static final String SIDO_SHORT_BS = "부산";
	public static final String SIDO_SHORT_DG = "대구";
	public static final String SIDO_SHORT_IC = "인천";
	public static final String SIDO_SHORT_DJ = "대전";
	public static final String SIDO_SHORT_GJ = "광주";
	public static final String SIDO_SHORT_US = "울산";
	public static final String SIDO_SHORT_SJ = "세종";
	public static final String SIDO_SHORT_GW = "강원";
	public static final String SIDO_SHORT_GG = "경기";
	/**
	 * Several short forms are not a prefix of their full name, e.g. 충남 against 충청남도, so they
	 * cannot be produced by cutting a suffix off and need their own constants.
	 */
	public static final String SIDO_SHORT_CN = "충남";
	public static final String SIDO_SHORT_CB = "충북";
	public static final String SIDO_SHORT_GN = "경남";
	public static final String SIDO_SHORT_GB = "경북";
	public static final String SIDO_SHORT_JN = "전남";
	public static final String SIDO_SHORT_JB = "전북";
	public static final String SIDO_SHORT_JJ = "제주";

	/**
	 * 시도 전체 명칭
	 */
	public static final String SIDO_FULL_SU = "서울특별시";
	/**
	 * Full names are often a short name plus a suffix, e.g. 서울 + 특별시 = 서울특별시, 부산 + 광역시 = 부산광역시, 강원
	 * + 도 = 강원도.
	 */
	public static final String SIDO_FULL_BS = "부산광역시";
	public static final String SIDO_FULL_DG = "대구광역시";
	public static final String SIDO_FULL_IC = "인천광역시";
	public static final String SIDO_FULL_DJ = "대전광역시";
	public static final String SIDO_FULL_GJ = "광주광역시";
	public static final String SIDO_FULL_US = "울산광역시";
	public static final String SIDO_FULL_SJ = "세종특별자치시";
	public static final String SIDO_FULL_GW = "강원도";
	public static final String SIDO_FULL_GG = "경기도";
	public static final String SIDO_FULL_CN = "충청남도";
	public static final String SIDO_FULL_CB = "충청북도";
	public static final String SIDO_FULL_GN = "경상남도";
	public static final String SIDO_FULL_GB = "경상북도";
	public static final String SIDO_FULL_JN = "전라남도";
	public static final String SIDO_FULL_JB = "전라북도";
	public static final String SIDO_FULL_JJ = "제주특별자치도";

	/**
	 * A second spelling for Jeju, 제주 + 도, kept beside 제주특별자치도 (제주 + 특별자치도).
	 */
	public static final String SIDO_ETC_JJ = "제주도";
	
	/**
	 * All three city suffixes end with 시, and 특별자치도 ends with 도, so JUSO_LAST_CHAR_SI or
	 * JUSO_LAST_CHAR_DO alone also match these names; only the whole suffix separates a
	 * metropolitan or special city from an ordinary one.
	 */
	public static final String MAJOR_SI_LAST_WORD_TBS = "특별시";
	public static final String MAJOR_SI_LAST_WORD_GYS = "광역시";
	public static final String MAJOR_SI_LAST_WORD_TBJCS = "특별자치시";
	public static final String DO_LAST_WORD_TBJCD = "특별자치도";
}
