/*
 * Exposes the bot's shared REST endpoints: init-data and announce-ment lookups, common-code
 * lookups, and per-talk bookkeeping (talk count, last result text, talk info, status, address
 * detail and talk results). Each handler binds its input, makes one BotCommonService call, and
 * wraps the answer in a CinnamonResponse whose responseId echoes the request's requestId. GET
 * handlers bind query parameters into request objects, while POST and PUT handlers read a JSON
 * body. @Valid is applied to some inputs and not to others. The single-code lookup is the only
 * handler that reshapes the service result, taking the first element of the list lookup.
 */
package com.ixrario.cinnamon.core.bot.common.controller;

import com.ixrario.cinnamon.core.bot.common.service.BotCommonService;
import com.ixrario.cinnamon.share.vo.bot.BotCommonAnnounceMentRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonCodeResult;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonInitDataResponse;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkLastStatusRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotCommonTalkStatusUpdateRequest;
import com.ixrario.cinnamon.share.vo.call.BotRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(
	value 			= "BotCommonController",
	description 	= "봇 공통 처리 관련 엔드포인트를 정의합니다.",
	tags 			= {"BotCommonController"}
)
public class BotCommonController {
	// The only collaborator; the controller holds no other state, so the handlers do not depend on
	// one another or on call order.
	@Autowired 
	private BotCommonService botCommonService;

	@ApiOperation(
		value="플랫폼 공통-멘트관리-초기인입멘트 단건 조회",
		notes= "\n"
		+ "[김철수]"
	)
	@ApiImplicitParams({
		// Documents a Content-Type header in Swagger only; nothing in the GET mapping enforces it.
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})	
	@RequestMapping(value = "/platform/api/bot/common/init/data", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<BotCommonInitDataResponse>> readBotCommonInitData(
		@Valid BotCommonInitDataRequest botCommonInitDataRequest
	){
		// @Valid on a non-body parameter validates the object Spring builds from query parameters,
		// and a constraint failure stops the request before the service is called.
		BotCommonInitDataResponse botCommonInitDataResult = botCommonService.readBotCommonInitData(botCommonInitDataRequest);
		return ResponseEntity.ok(CinnamonResponse.<BotCommonInitDataResponse>builder().responseId(botCommonInitDataRequest.getRequestId()).resultData(botCommonInitDataResult).build());
	}
	
	@ApiOperation(
		value="플랫폼 공통-멘트관리-알림멘트 단건 조회",
		notes= "\n"
			 + "[김철수]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})	
	@RequestMapping(value = "/platform/api/bot/common/ment/announce", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> readBotCommonAnnounceMent(
		@Valid BotCommonAnnounceMentRequest botCommonAnnounceMentRequest
	) {
		// This lookup returns a bare string, which the envelope carries unchanged as resultData.
		String announceMent = botCommonService.readBotCommonAnnounceMent(botCommonAnnounceMentRequest);
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botCommonAnnounceMentRequest.getRequestId()).resultData(announceMent).build());
	}


	@ApiOperation(
		value = "공통코드 목록 조회",
		notes = "\n"
		+ "[이영희]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/code", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<List<BotCommonCodeResult>>> listBotCommonCode(
		@RequestBody BotCommonCodeRequest botCommonCodeRequest
	){
		// The body is bound with @RequestBody but not @Valid, so, unlike the GET detail lookup, no
		// bean constraints are checked before the list query.
		List<BotCommonCodeResult> listBotCommonCodeResult = botCommonService.listBotCommonCode(botCommonCodeRequest);
		return ResponseEntity.ok(CinnamonResponse.<List<BotCommonCodeResult>>builder().responseId(botCommonCodeRequest.getRequestId()).resultData(listBotCommonCodeResult).build());
	}
	@ApiOperation(
			value = "공통코드 단 건 조회",
			notes = "\n"
			+ "[이영희]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/code/detail", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<BotCommonCodeResult>> readBotCommonCode(
		@Valid BotCommonCodeRequest botCommonCodeRequest
	){
		// Reuses the list query with the same request type instead of a dedicated single-row
		// lookup, so the filter fields in the request decide which row comes back.
		List<BotCommonCodeResult> listBotCommonCodeResult = botCommonService.listBotCommonCode(botCommonCodeRequest);
		// ObjectUtils.isEmpty is true for both a null and an empty list, which gives null
		// resultData. With several matches only the first is kept, in the order the service
		// returns them; for example, a list of three codes yields element 0.
		BotCommonCodeResult botCommonCodeResult = ObjectUtils.isEmpty(listBotCommonCodeResult) ? null : listBotCommonCodeResult.get(0);
		return ResponseEntity.ok(CinnamonResponse.<BotCommonCodeResult>builder().responseId(botCommonCodeRequest.getRequestId()).resultData(botCommonCodeResult).build());
	}

	
	//*******************************************************************************************************************************
	// 대화 정보 처리 API
	//*******************************************************************************************************************************

	@ApiOperation(
		value = "대화 순번 조회(세션키 기반)",
		notes = "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talkcount", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<Integer>> readBotCommonCurrentTalkCount(
		CinnamonRequest<String> cinnamonRequest
	){
		// Only the string requestParameter reaches the service, and it passes unchecked because
		// this parameter has no @Valid.
		Integer talkCount = botCommonService.readBotCommonCurrentTalkCount(cinnamonRequest.getRequestParameter());

		return ResponseEntity.ok(CinnamonResponse.<Integer>builder().responseId(cinnamonRequest.getRequestId()).resultData(talkCount).build());
	}
	
	@ApiOperation(
		value = "최종 발화 문자열 조회",
		notes = "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/lastresult", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> readBotCommonLastResultText(
		CinnamonRequest<String> cinnamonRequest
	){
		// Same binding as the talk-count lookup: only the string requestParameter is forwarded,
		// and the requestId is echoed back.
		String lastResultText = botCommonService.readBotCommonLastResultText(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId()).resultData(lastResultText).build());
	}
	
	@ApiOperation(
		value = "대화 정보 저장",
		notes = "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/info", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<Boolean>> createBotCommonTalkInfo(
		@Valid @RequestBody CinnamonRequest<BotRequest> cinnamonRequest
	){
		// Only the BotRequest payload goes to the service, and the envelope's requestId is kept
		// here just for the response. @Valid checks the envelope, and the payload's own
		// constraints apply only if the envelope cascades validation to it.
		boolean result = botCommonService.createBotCommonTalkInfo(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(cinnamonRequest.getRequestId()).resultData(result).build());

	}

	@ApiOperation(
		value = "대화 상태정보 조회",
		notes = "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/status", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<String>> readBotCommonTalkLastStatus(
		@Valid BotCommonTalkLastStatusRequest botCommonTalkLastStatusRequest
	){
		// Shares its path with the PUT handler below, and Spring routes by HTTP method: GET reads
		// the status from query parameters, while PUT changes it from a JSON body.
		String result = botCommonService.readBotCommonTalkLastStatus(botCommonTalkLastStatusRequest);
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botCommonTalkLastStatusRequest.getRequestId()).resultData(result).build());
	}
	
	@ApiOperation(
		value = "대화 상태정보 업데이트",
		notes = "\n"
		+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/status", method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<Boolean>> updateBotCommonTalkStatus(
		@Valid @RequestBody BotCommonTalkStatusUpdateRequest botCommonTalkStatusUpdateRequest
	){
		// The service's boolean is returned with HTTP 200 either way, so callers must read
		// resultData to learn whether the update took effect.
		boolean result = botCommonService.updateBotCommonTalkStatus(botCommonTalkStatusUpdateRequest);
		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botCommonTalkStatusUpdateRequest.getRequestId()).resultData(result).build());
	}

	@ApiOperation(
		value = "상세주소 업데이트",
		notes = "\n"
		+ "[박지민]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/addressInfoDetail", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<Boolean>> updateAddressInfoDetail(
		@Valid @RequestBody BotCommonTalkResultRequest botCommonTalkResultRequest
	){
		// Takes the same BotCommonTalkResultRequest type as the talk-result endpoint, so a body is
		// bound identically by both and only the service call differs.
		boolean result = botCommonService.updateAddressInfoDetail(botCommonTalkResultRequest);

		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botCommonTalkResultRequest.getRequestId()).resultData(result).build());
	}

	@ApiOperation(
			value = "대화 처리 정보 저장",
			notes = "\n"
			+ "[홍길동]"
	)
	@ApiImplicitParams({
		@ApiImplicitParam(name = HttpHeaders.CONTENT_TYPE,	value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")
	})
	@RequestMapping(value = "/platform/api/bot/common/talk/result", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<Boolean>> createBotCommonTalkResult(
		@Valid @RequestBody BotCommonTalkResultRequest botCommonTalkResultRequest
	){
		// As with the other write endpoints, a false result is still sent as 200 OK inside the
		// response envelope.
		boolean result = botCommonService.createBotCommonTalkResult(botCommonTalkResultRequest);

		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botCommonTalkResultRequest.getRequestId()).resultData(result).build());
	}

}
