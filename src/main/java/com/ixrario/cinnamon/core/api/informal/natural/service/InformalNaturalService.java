/*
 * Declares two operations: listing the stored removal patterns, and cleansing one free-form
 * statement into a normalized form.
 */
package com.ixrario.cinnamon.core.api.informal.natural.service;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface InformalNaturalService {
	// Matching정보 Select
	public List<String> listInformalNaturalPreProcess();
	public String processInformalNaturalCleansing (String targetStatement);
}
