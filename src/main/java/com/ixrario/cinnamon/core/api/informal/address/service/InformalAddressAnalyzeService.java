package com.ixrario.cinnamon.core.api.informal.address.service;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;

/**
 * Contract for informal address analysis. The convert, validation and existence methods return
 * void, so callers see their outcome only through the response object they pass in.
 */
public interface InformalAddressAnalyzeService {
	
	// 비정형 주소 분석
	public InformalAddressAnalyzeResponse processInformalAddressAnalyze(InformalAddressAnalyzeRequest reqt);
	
	// 읍면 변환
	public void convertYpmyun(InformalAddressAnalyzeResponse analyze);
	
	// DHF 유효성 검사 체크
	public void validationCheckDHF(InformalAddressAnalyzeResponse analyze);
	
	// Ymrdd 유효성 검사 체크
	public void validationCheckYmrdd(InformalAddressAnalyzeResponse analyze);
	
	
	// 도로명 건수 조회
	public int readDoroNameCnt(String dogro_nm);
	
	// 원문 건수 조회
	public int readRawNameCnt(String raw);
	
	// 읍면 건수 조회
	public int readYpmyunNameCnt(String ypmyun_nm);
	
	// 리명칭 건수 조회
	public int readRiNameCnt(String ri_nm);

	// 존재 여부 확인
	public void existenceCheck(InformalAddressAnalyzeResponse analyze);

}
