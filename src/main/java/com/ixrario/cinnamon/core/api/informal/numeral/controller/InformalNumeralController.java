/*
 * Exposes three GET endpoints that turn informal numeral expressions into structured results.
 * Spring binds request parameters into a request object and validates it with @Valid. The
 * controller then hands the object to InformalNumeralService and wraps the result in a
 * CinnamonResponse with HTTP 200. The only state is the injected service, so requests do not
 * affect one another.
 */
package com.ixrario.cinnamon.core.api.informal.numeral.controller;

import com.ixrario.cinnamon.core.api.informal.numeral.service.InformalNumeralService;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoResponse;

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
@Api(value="InformalNumeralController", description = "수사 처리 관련 엔드포인트를 정의합니다.", tags = {"InformalNumeralController"})
public class InformalNumeralController
{
	@Autowired
	private InformalNumeralService informalNumeralService;


	// Binding or validation errors are raised by Spring before this method body runs, so the
	// service only receives requests that passed validation.
	@ApiOperation(value = "전화번호 체크", notes = "\n[홍길동]")
	@ApiImplicitParams({
		// This implicit parameter only documents the header in Swagger and is not enforced on the
		// request.
		@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/numeral/telno", method=RequestMethod.GET, produces=MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<InformalNumeralTelnoResponse>> processInformalNumeral(@Valid InformalNumeralTelnoRequest informalNumeralTelnoRequest)
	{
		InformalNumeralTelnoResponse informalNumeralTelnoResponse = this.informalNumeralService.processInformalNumeralTelNo(informalNumeralTelnoRequest);
		// The response reuses the request's requestId as responseId so the caller can pair replies
		// with requests.
		return ResponseEntity.ok(CinnamonResponse.<InformalNumeralTelnoResponse>builder()
			.responseId(informalNumeralTelnoRequest.getRequestId())
			.resultData(informalNumeralTelnoResponse)
			.build());
	}

	@ApiOperation(value = "수를 세는 표현 변환", notes = "\n[홍길동]")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/numeral/chartonum", method=RequestMethod.GET, produces=MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> processInformalNumeralCharToNum(@Valid CinnamonRequest<String> cinnamonRequest)
	{
		// Only the requestParameter string reaches the service; the requestId is used solely to
		// fill the response.
		String result = this.informalNumeralService.processInformalNumeralCharToNum(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder()
			.responseId(cinnamonRequest.getRequestId())
			.resultData(result)
			.build());
	}

	// The mapped path ends in "/Date" with a capital D, and Spring path matching is case-sensitive
	// by default.
	@ApiOperation(value = "구어체에서 날짜로 변환", notes = "\n[홍길동]")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/numeral/Date", method=RequestMethod.GET, produces=MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<InformalNumeralDateResponse>> processInformalNumeralDate(@Valid InformalNumeralDateRequest informalNumeralDateRequest)
	{
		// The whole request object is passed on, so any fields it adds reach the service without
		// changing this controller.
		InformalNumeralDateResponse informalNumeralDateResponse = this.informalNumeralService.processInformalNumeralDate(informalNumeralDateRequest);
		return ResponseEntity.ok(CinnamonResponse.<InformalNumeralDateResponse>builder()
			.responseId(informalNumeralDateRequest.getRequestId())
			.resultData(informalNumeralDateResponse)
			.build());
	}
}
