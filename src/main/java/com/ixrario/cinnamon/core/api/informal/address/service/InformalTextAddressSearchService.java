/*
 * Declares two searches that take the text address analyze data produced by the text analyze
 * service and return the same text address search response type.
 */
package com.ixrario.cinnamon.core.api.informal.address.service;

import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressSearchResponse;

public interface InformalTextAddressSearchService {

	// 텍스트 주소 검색
	public InformalTextAddressSearchResponse processTextAddressSearch(InformalTextAddressAnalyzeData analyze);
	
	// 텍스트 기본 주소 검색
	public InformalTextAddressSearchResponse processTextBasicAddressSearch(InformalTextAddressAnalyzeData analyze);

}
