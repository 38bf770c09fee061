/*
 * Runs a batch over the stored address simulation rows. Each row's talk text goes through the
 * analyze service, rows whose analysis has dbSearchType "BunjiOrBuild" are then searched, and
 * every row is written back with the string forms of both responses. The three passes run in order
 * over the same row objects, so each pass reads what the one before it attached. The returned
 * status only tells whether any rows were loaded.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressAnalyzeService;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressSearchService;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressSimulationService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressSimulationMapper;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSimulationResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InformalAddressSimulationServiceImpl implements InformalAddressSimulationService {

	@Autowired
	private InformalAddressSimulationMapper informalAddressSimulationMapper;

	@Autowired
	private InformalAddressAnalyzeService informalAddressAnalyzeService;

	@Autowired
	private InformalAddressSearchService informalAddressSearchService;

	@Override
	public String processInformalAddressSimulation() {
		String simulationResult = "";

		// 주소 시뮬레이션 목록
		List<InformalAddressSimulationResult> simulationList = informalAddressSimulationMapper.listAddressSimulation();
		// The status is fixed here and is not changed by the later analyze, search or save passes.
		simulationResult = simulationList.size() > 0 ? "OK_SIMULATION_LIST" : "NO_SIMULATION_LIST";

		// 주소 분석
		List<InformalAddressSimulationResult> analyzeList = new ArrayList<InformalAddressSimulationResult>();
		InformalAddressAnalyzeRequest informalAddressAnalyzeRequest = null;
		for (InformalAddressSimulationResult simulation : simulationList) {
			// A fresh analyze request is built for each row with its talk text as cleansingStmt,
			// and the response is stored on that row.
			informalAddressAnalyzeRequest = InformalAddressAnalyzeRequest.builder().cleansingStmt(simulation.getTalkText()).build();
			simulation.setInformalAddressAnalyzeResponse(informalAddressAnalyzeService.processInformalAddressAnalyze(informalAddressAnalyzeRequest));
			analyzeList.add(simulation);
		}

		// 주소 검색
		List<InformalAddressSimulationResult> searchList = new ArrayList<InformalAddressSimulationResult>();
		InformalAddressSearchRequest informalAddressSearchRequest = null;
		for (InformalAddressSimulationResult analyze : analyzeList) {
			// The analysis response is converted into a search request and goes straight to
			// processInformalAddressSearch, without preAddressSearch. Other search types still get
			// an empty response, so the save loop can call toString on it for every row.
			if ("BunjiOrBuild".equals(analyze.getInformalAddressAnalyzeResponse().getDbSearchType())) {
				informalAddressSearchRequest = CommonBeanUtils.convertType(analyze.getInformalAddressAnalyzeResponse(), InformalAddressSearchRequest.class);
				analyze.setInformalAddressSearchResponse(informalAddressSearchService.processInformalAddressSearch(informalAddressSearchRequest));
				searchList.add(analyze);
			} else {
				analyze.setInformalAddressSearchResponse(InformalAddressSearchResponse.builder().build());
				searchList.add(analyze);
			}
		}

		// 분석/검색 결과 저장
		for (InformalAddressSimulationResult search : searchList) {
			// The toString forms of both responses are what gets saved as infer and query text,
			// with one update issued per row.
			search.setInferText(search.getInformalAddressAnalyzeResponse().toString());
			search.setQueryText(search.getInformalAddressSearchResponse().toString());
			informalAddressSimulationMapper.updateAddressSimulationAnalayze(search);
		}

		return simulationResult;
	}

}
