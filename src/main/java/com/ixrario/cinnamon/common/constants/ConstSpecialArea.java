package com.ixrario.cinnamon.common.constants;

public class ConstSpecialArea {
	/**
	 * 단어 자체가 특별한 동이거나 다른 정규화되기 어려운 특정 단어들을 그 자체로 구분하기 위한
	 * 특수처리용 상수모음
	 */
	public static final String DORO_NAME_GGGR = "가구거리";
	public static final String DORO_NAME_MNYGR = "만남의거리";
	public static final String DORO_NAME_SJMHGR = "새즈믄해거리";
	public static final String DORO_NAME_MJGR = "먹자거리";
	public static final String DORO_NAME_MHYGR = "문화의거리";
	public static final String DORO_NAME_SGTGR = "시계탑거리";
	public static final String DORO_NAME_JYYGR = "젊음의거리";

	/**
	 * These end in JUSO_LAST_CHAR_RO, so a suffix test cannot tell dong from road.
	 */
	public static final String DONG_OR_DORO_SJR = "세종로";			//이것은 세종시 세종특별자치시 와는 관계없음
	public static final String DONG_OR_DORO_NSR = "남성로";
	public static final String DONG_OR_DORO_SJBR = "시장북로";
}
