/*
 * Declares the search contract for informal addresses: a preprocessing step returns a request of
 * the same type it receives, and the search methods take that request, lists of text requests or a
 * building management number, returning responses, result lists, a string map or a boolean.
 */
package com.ixrario.cinnamon.core.api.informal.address.service;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSidoSigunguResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchResponse;

import java.util.List;
import java.util.Map;

public interface InformalAddressSearchService {
	
	// 전처리 api
	public InformalAddressSearchRequest preAddressSearch(InformalAddressSearchRequest reqt);
	
	// 비정형 주소 검색
	public InformalAddressSearchResponse processInformalAddressSearch(InformalAddressSearchRequest request);
	
	/**
	 * Takes the same request type as the general search but answers with its own HaengjeongDong
	 * response type.
	 */
	public InformalAddressHaengjeongDongSearchResponse processInformalAddressHaengjeongDongSearch(InformalAddressSearchRequest request);
	
	/**
	 * Keyed by one string rather than a request object, and the result comes back as string pairs.
	 */
	public Map<String, String> processInformalAddressSearchByBuildManageNo(String buildManageNo);

	public List<InformalAddressSearchResult> informalAddressSearch(InformalAddressSearchRequest reqt);
	
	// 시도 & 시군구 검색
	public InformalAddressSidoSigunguResponse processInformalAddressSidoSigungu(InformalAddressSearchRequest reqt);
	
	// 텍스트 기반 주소 검색
	public InformalAddressTextSearchResponse processInformalTextAddressSearch(InformalAddressTextSearchRequest reqt);
	
	/**
	 * Takes a list of text requests yet returns a single combined response, as the next variant
	 * also does.
	 */
	public InformalAddressTextSearchResponse processInformalTextAddressSearch2(List<InformalAddressTextSearchRequest> reqt);
	
	public InformalAddressTextSearchResponse processInformalTextAddressSearch3(List<InformalAddressTextSearchRequest> reqt);
	
	public List<InformalAddressHaengjeongDongSearchResult> informalAddressHaengjeongDongSearch(InformalAddressSearchRequest reqt);

	/**
	 * Answers the request with only true or false, unlike the list-returning search above.
	 */
	public boolean informalAddressHaengjeongDongInfo(InformalAddressSearchRequest reqt);
	
}
