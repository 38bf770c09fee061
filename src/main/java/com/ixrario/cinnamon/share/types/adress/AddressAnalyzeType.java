/*
 * Names the parts an address can be broken into, from legal dong and road names down to building
 * dong, ho and floor. Each part carries a key string and a Korean label, read through Lombok
 * getters.
 */
package com.ixrario.cinnamon.share.types.adress;

import lombok.Getter;

@Getter
public enum AddressAnalyzeType {
	//기본구성
	DONGRAW_NAME("dongRawName", "법정동명"),
	DORO_NAME("doroName", "도로명"),
	RI_NAME("riName", "리"),
	BUNJI("bunji", "번지"),

	BUILD_NAME("buildName", "건물명"),
	BUILD_DONG("buildDong", "건물 동"),	//건물명 동
	BUILD_HO("buildHo", "건물 호"),		//건물명 호
	BUILD_FLOOR("buildFloor", "건물 층"),  //건물명 층

	MAJOR_SIDO("majorSido", "메이저 시도"),
	SIGUN("sigun", "시군"),
	GU("gu", "구"),
	DORO_RAW("doroRaw", "도로동"),
	YPMYUN("ypmyun", "읍면"),
	DONG_RI("dongri", "동리"),
	DONG("dong", "동"),

	DORO("doro", "도로"),
	/**
	 * The only constant with an empty label.
	 */
	BEFORE_FACTOR("beforeFactor", ""),

	BUILD_DONG_HO_FLOOR("builddonghofloor", "건물 동_호_층"),
	APT("apt", "아파트")
	;

	private final String value;
	private final String desc;

	AddressAnalyzeType(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}
}
