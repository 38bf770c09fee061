/*
 * Exposes three GET endpoints that bind query parameters into request objects, pass them to
 * InformalSynonymService, and wrap the returned string in a CinnamonResponse whose responseId
 * echoes the caller's requestId. The conversion endpoint hands the whole validated request object
 * to the service. The two confirmation endpoints first unwrap the single string parameter of a
 * generic CinnamonRequest. Apart from the injected service, no state is kept between calls.
 */
package com.ixrario.cinnamon.core.api.informal.synonym.controller;

import com.ixrario.cinnamon.core.api.informal.synonym.service.InformalSynonymService;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalSynonymProcessRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(
	value 			= "InformalSynonymController",
	description 	= "동의어 처리 관련 엔드포인트를 정의합니다.",
	tags 			= {"InformalSynonymController"}
)
public class InformalSynonymController {

	// Field-injected with no constructor, so the controller works only as a Spring-managed bean.
	@Autowired 
	private InformalSynonymService informalSynonymService;

	@ApiOperation(
		value = "동의어 변환 처리",
		notes = "\n"
	    + "설정 된 데이터 기반으로 동의어를 변환처리 하여 반환한다."
		+ "\nex> 녕장고 => 냉장고 / 테레비 => TV"
		+ "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		// Documents a Content-Type header in Swagger only; the GET mapping declares no consumes,
		// so the header is not enforced.
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE, value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/synonym/process", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> processInformalSynonymConversion(
		@Valid InformalSynonymProcessRequest informalSynonymProcessRequest
	){
		// Without @RequestBody the request object is filled from query parameters, and @Valid
		// makes Spring reject the call before this line if its constraints fail.
		String resultStatement = informalSynonymService.processInformalSynonymConversion(informalSynonymProcessRequest);
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(informalSynonymProcessRequest.getRequestId()).resultData(resultStatement).build());
	}

	@ApiOperation(
		value = "동의어 확인(긍/부정)",
		notes = "\n"
		+ "발화 문자열에 대해 긍/부정에 대한 동의어를 확인하여 반환한다."
		+ "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE, value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/synonym/confirm", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> checkInformalSynonymConfirm(
		CinnamonRequest<String> cinnamonRequest
	){
		// This parameter has no @Valid, so nothing checks the utterance before the service reads
		// its length.
		String talkText = cinnamonRequest.getRequestParameter();
		String resultConfirm = informalSynonymService.checkInformalSynonymConfirm(talkText);
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId()).resultData(resultConfirm).build());
	}

	@ApiOperation(
		value = "동의어 확인(긍/부정)",
		notes = "\n"
		+ "발화 문자열에 대해 긍/부정 표현 확인, 추출 결과를 반환한다."
		+ "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE, value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/synonym/yseorno", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> checkInformalSynonymYesOrNo(
		CinnamonRequest<String> cinnamonRequest
	){
		String talkText = cinnamonRequest.getRequestParameter();
		// Same input path as the confirm endpoint, but the service's answer also carries the
		// matched text after a '|' separator.
		String resultConfirm = informalSynonymService.checkInformalSynonymYesOrNo(talkText);
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId()).resultData(resultConfirm).build());
	}
}
