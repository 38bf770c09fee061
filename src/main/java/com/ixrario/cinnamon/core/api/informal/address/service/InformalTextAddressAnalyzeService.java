/*
 * Declares one operation that turns an informal address analyze request into text address analyze
 * data.
 */
package com.ixrario.cinnamon.core.api.informal.address.service;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;

public interface InformalTextAddressAnalyzeService {

	/**
	 * The returned data is the input type of both text address search methods.
	 */
	public InformalTextAddressAnalyzeData processInformalTextAddressAnalyze(InformalAddressAnalyzeRequest informalAddressAnalyzeRequest);

}
