/*
 * Serves a single GET endpoint that converts a time expression. Spring binds and validates an
 * InformalNumeralTimeRequest, the controller passes it to InformalNumeralTimeService, and the
 * result returns in a CinnamonResponse with HTTP 200.
 */
package com.ixrario.cinnamon.core.api.informal.numeral.controller;

import com.ixrario.cinnamon.core.api.informal.numeral.service.InformalNumeralTimeService;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value="InformalNumeralTimeController", description = "수사 처리 관련 엔드포인트를 정의합니다.", tags = {"InformalNumeralTimeController"})
public class InformalNumeralTimeController
{
	@Autowired
	private InformalNumeralTimeService informalNumeralTimeService;

	// The path ends in "/Time" with a capital T, which case-sensitive matching requires callers to
	// use exactly.
	@ApiOperation(value = "구어체에서 시간으로 변환", notes = "\n[김철수]")
	@ApiImplicitParams({
		// Only Swagger documentation; the Content-Type header is not checked at runtime.
		@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/numeral/Time", method=RequestMethod.GET, produces=MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<InformalNumeralTimeResponse>> processInformalNumeralTime(@Valid InformalNumeralTimeRequest informalNumeralTimeRequest)
	{
		InformalNumeralTimeResponse informalNumeralTimeResponse = this.informalNumeralTimeService.processInformalNumeralTime(informalNumeralTimeRequest);
		// The responseId echoes the incoming requestId so replies can be correlated.
		return ResponseEntity.ok(CinnamonResponse.<InformalNumeralTimeResponse>builder()
			.responseId(informalNumeralTimeRequest.getRequestId())
			.resultData(informalNumeralTimeResponse)
			.build());
	}
}
