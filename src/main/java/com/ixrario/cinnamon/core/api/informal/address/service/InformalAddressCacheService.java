package com.ixrario.cinnamon.core.api.informal.address.service;

import java.util.List;

public interface InformalAddressCacheService {
	
	// 시도 목록
	public List<String> listSido();
	
	// 시군구 목록
	public List<String> listSigun();
	
	// 구 리스트
	public List<String> listGuList();
	
	// 읍면 목록
	public List<String> listYpmyun();
	
	// 리 목록
	public List<String> listRi();
	
	// 원문 목록
	public List<String> listRaw();
	
	// 세종 시작 목록
	public List<String> listStartSejong();
	
	public List<String> listBuildType();
	/**
	 * This is the only list here that takes an argument. The groups returned depend on the
	 * building type passed.
	 */
	public List<String> listBuildGroup(String buildType);
	
	public List<String> listSigunSearch();
	
	public List<String> listGuSearch();
	
}
