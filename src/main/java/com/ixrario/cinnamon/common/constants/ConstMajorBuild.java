/*
 * Lists words that mark building kinds and apartment brand names, so that such words can be found
 * inside a building name and set apart from a real dong name. The building-type words are plain
 * text, while many brand values contain \s* and therefore only behave as intended when used as
 * regular expressions, where they match the brand written with or without a space.
 */
package com.ixrario.cinnamon.common.constants;

/**
 * 아파트 브랜드 이름, 지역아파트, 동명칭으로 사용되는 특히 '아파트'와 같은 명칭 등을
 * 주요 건물들과 비교해서 제외시키는 기능에 사용함
 *
 */
public class ConstMajorBuild {
	/**
	 * 대문자 상수명칭 규칙은 어떠한 alias문자열에서 '아파트'등 alias문자열의 종류를 구별해낼때,
	 *  그 구별되어지는 기준을 제시하는 상수
	 */
	public static final String BUILD_SEPARATOR_APT = "아파트";
	public static final String BUILD_SEPARATOR_BD = "빌딩";
	public static final String BUILD_SEPARATOR_TW = "타워";
	public static final String BUILD_SEPARATOR_BL = "빌라";
	public static final String BUILD_SEPARATOR_OF = "오피스텔";
	public static final String BUILD_SEPARATOR_MSU = "맨션";
	/**
	 * 맨션 and 맨숀 are two spellings of one word; both are kept so that either one is found.
	 */
	public static final String BUILD_SEPARATOR_MSO = "맨숀";
	public static final String BUILD_SEPARATOR_JSBH = "주상복합";
	/**
	 * 파크 also appears inside the brand values 아이\s*파크, 드림\s*파크 and 더\s*빌\s*파크, so a brand check
	 * and a type check can both succeed on the same name.
	 */
	public static final String BUILD_SEPARATOR_PC = "파크";
	/**
	 * 빌 is the first character of 빌라 and 빌딩, so a contains test for it also succeeds on those
	 * names; testing the longer words first keeps the more exact kind.
	 */
	public static final String BUILD_SEPARATOR_BIL = "빌";
	public static final String BUILD_SEPARATOR_ONER = "원룸";
	public static final String BUILD_SEPARATOR_TOWN = "타운";
	public static final String BUILD_SEPARATOR_VY = "밸리";
	
	
	/**
	 * 우리나라 유명 아파트 브랜드 이름 아파트 이름이 힐스테이트 61동 이면 동이름 "61"로 판단하지 않아야 하는
	 * 동이름이므로 이러한 경우를 대비해서 아파트 브랜드 이름들을 제외해야할 단어들로 추가해둠
	 */
	public static final String BUILD_APT_HMSA = "휴먼시아";
	public static final String BUILD_APT_RAE = "래미안";
	public static final String BUILD_APT_PRGO = "푸르지오";
	/**
	 * The Java literal "\\s*" holds the regex \s*, so 이\s*편한세상 matches both 이편한세상 and 이 편한세상; with
	 * String.equals or contains the same value matches neither.
	 */
	public static final String BUILD_APT_EPHSS = "이\\s*편한세상";
	public static final String BUILD_APT_WB = "위브";
	public static final String BUILD_APT_IP = "아이\\s*파크";
	public static final String BUILD_APT_JI = "자이";
	public static final String BUILD_APT_LDC = "롯데\\s*캐슬";
	public static final String BUILD_APT_DRC = "뜨란채";
	public static final String BUILD_APT_BLM = "블루밍";
	public static final String BUILD_APT_ANSB = "아너스\\s*빌";
	public static final String BUILD_APT_GEGR = "꿈에그린";
	public static final String BUILD_APT_AUL = "어울림";
	public static final String BUILD_APT_SWDH = "스윗닷홈";
	public static final String BUILD_APT_BRWST = "브라운\\s*스톤";
	public static final String BUILD_APT_HST = "힐\\s*스테이트";
	public static final String BUILD_APT_WDMRDA = "월드\\s*메르디앙";
	/**
	 * Many brands here end in 빌 (센트레빌, 상떼빌, 쉐르빌, 리슈빌, 에버\s*빌, 아크로\s*빌), so a name such as 센트레빌
	 * also contains BUILD_SEPARATOR_BIL.
	 */
	public static final String BUILD_APT_CTRB = "센트레빌";
	public static final String BUILD_APT_SDBRN = "신도\\s*브래뉴";
	public static final String BUILD_APT_STB = "상떼빌";
	public static final String BUILD_APT_HPLS = "휴\\s*플러스";
	public static final String BUILD_APT_EVB = "에버\\s*빌";
	public static final String BUILD_APT_DSA = "데시앙";
	public static final String BUILD_APT_PMLE = "파밀리에";
	public static final String BUILD_APT_PRG = "파라곤";
	public static final String BUILD_APT_SLB = "쉐르빌";
	public static final String BUILD_APT_PLS = "팰리스";
	public static final String BUILD_APT_ACRB = "아크로\\s*빌";
	public static final String BUILD_APT_MSJY = "미소지움";
	public static final String BUILD_APT_GRB = "그랑블";
	public static final String BUILD_APT_TS = "더샾";
	public static final String BUILD_APT_SKV = "에스케이\\s*뷰";
	public static final String BUILD_APT_SKYV = "스카이\\s*뷰";
	public static final String BUILD_APT_SCLS = "에스\\s*클래스";
	public static final String BUILD_APT_ULPU = "우림\\s*필유";
	public static final String BUILD_APT_HLBBD = "한라\\s*비발디";
	public static final String BUILD_APT_DWIA = "대우\\s*이안";
	public static final String BUILD_APT_GDG = "그대가";
	public static final String BUILD_APT_HCB = "하이츠\\s*빌";
	public static final String BUILD_APT_HIB = "하이\\s*빌";
	public static final String BUILD_APT_SJI = "수자인";
	public static final String BUILD_APT_LSB = "리슈빌";
	public static final String BUILD_APT_UML = "우미린";
	public static final String BUILD_APT_DRPK = "드림\\s*파크";
	public static final String BUILD_APT_SWC = "스위첸";
	public static final String BUILD_APT_PRJ = "포란재";
	public static final String BUILD_APT_PGC = "풍경채";
	public static final String BUILD_APT_RNSS = "르네상스";
	/**
	 * Two optional gaps, so 더빌파크, 더 빌파크, 더빌 파크 and 더 빌 파크 all match.
	 */
	public static final String BUILD_APT_DBPK = "더\\s*빌\\s*파크";
	public static final String BUILD_APT_BBFML = "비바\\s*패밀리";
	public static final String BUILD_APT_HWSTL = "하우\\s*스토리";
	public static final String BUILD_APT_EPT = "엔파트";
	public static final String BUILD_APT_HLC = "하늘채";
	public static final String BUILD_APT_UBR = "유보라";
	public static final String BUILD_APT_HML = "해모로";
	public static final String BUILD_APT_BRDY = "베르디움";
	public static final String BUILD_APT_STC = "스타\\s*클래스";
	public static final String BUILD_APT_HPRO = "하이\\s*페리온";
	public static final String BUILD_APT_YG = "예가";
	public static final String BUILD_APT_EC = "엠코";
	public static final String BUILD_APT_CTB = "칸타\\s*빌";
	public static final String BUILD_APT_PTRU = "펜테리움";
	/**
	 * \s* accepts any run of whitespace, tabs or several spaces included, so 썸밋  플레이스 with two
	 * spaces matches as well as 썸밋플레이스.
	 */
	public static final String BUILD_APT_SMPL = "썸밋\\s*플레이스";
	
}
