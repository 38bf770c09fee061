package com.ixrario.cinnamon.core.api.informal.numeral.service;

import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoResponse;

/**
 * Telephone number, counting-expression and date conversions. Time conversion belongs to
 * InformalNumeralTimeService.
 */
public interface InformalNumeralService
{
	/***
	 * 전화번호 체크
	 * 
	 * @param informalNumeralTelnoRequest 요청 정보
	 * @return InformalNumeralTelnoResponse 전화번호 결과
	 */
	public InformalNumeralTelnoResponse processInformalNumeralTelNo(InformalNumeralTelnoRequest informalNumeralTelnoRequest);

	/***
	 * 수를 세는 표현 변환
	 * 
	 * @param requestParameter
	 * @return String 수를 세는 표현 변환 결과
	 */
	public String processInformalNumeralCharToNum(String requestParameter);

	/**
	 * Converts a spoken date expression from the request into a date response.
	 */
	public InformalNumeralDateResponse processInformalNumeralDate(InformalNumeralDateRequest informalNumeralDateRequest);
}
