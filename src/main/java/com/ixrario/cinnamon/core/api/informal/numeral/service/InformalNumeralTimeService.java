/*
 * Defines the single time-conversion operation that the time controller delegates to, taking a
 * validated request and returning its result.
 */
package com.ixrario.cinnamon.core.api.informal.numeral.service;

import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeResponse;

public interface InformalNumeralTimeService
{
	/***
	 * Time 체크
	 * 
	 * @param informalNumeralTimeRequest
	 * @return InformalNumeralTimeResponse Time 결과
	 */
	public InformalNumeralTimeResponse processInformalNumeralTime(InformalNumeralTimeRequest informalNumeralTimeRequest);
}
