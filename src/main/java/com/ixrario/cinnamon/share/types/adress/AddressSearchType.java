/*
 * Lists the address search cases, chosen by which parts of an address are present, each with a key
 * string and a Korean description.
 */
package com.ixrario.cinnamon.share.types.adress;

public enum AddressSearchType {
	BUNJI_OR_BUILD("BunjiOrBuild", "번지또는건물명 있는경우 검색"),
	NOT_BUNJI_OR_BUILD("NotBunjiOrBuild","번지와 건물명이 없어 부분주소만 검색"),
	SIGUNGU("Sigungu","(시도) 시군구까지 있는 경우 검색"),
	SIDO_OR_SIGUNGU("Dosigungu","시도시군구 까지 있는경우 검색"),
	NO_SEARCH("noSearchJsb", "주소 검색 불가"),
	/**
	 * Its key contains dots, unlike the other keys.
	 */
	NO_ADDRESS("NO.ADDRESS", "주소 아님"),
	ADD_MOUNTAIN("addMountain", "산 관련 추가 검색");

	String value;
	String desc;
	public String getValue() {
		return value;
	}
	public String getDesc() {
		return desc;
	}
	AddressSearchType(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}
}
