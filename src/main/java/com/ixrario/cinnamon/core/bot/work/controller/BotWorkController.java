/*
 * Exposes the bot work REST endpoints for unattended reception, scenario lookup, consultation
 * guides and address handling. Each handler binds the HTTP request and passes it to BotWorkService
 * or, for two address endpoints, to CommonAddressSearchComponent. Every handler wraps the result
 * in a CinnamonResponse and returns it with HTTP 200 through ResponseEntity.ok, so failures reach
 * the client only as exceptions or as values the service itself returns. When the bound request
 * object carries a request id, that id is echoed back as the response id; some handlers send the
 * fixed id "0" instead, and others set none. The controller keeps no state of its own beyond its
 * two injected collaborators.
 */
package com.ixrario.cinnamon.core.bot.work.controller;

import com.ixrario.cinnamon.common.component.address.CommonAddressSearchComponent;
import com.ixrario.cinnamon.core.bot.work.service.BotWorkService;
import com.ixrario.cinnamon.share.vo.bot.APINodeVo;
import com.ixrario.cinnamon.share.vo.bot.BotWorkAddressEtctobuildResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkAddressResultRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkGuideInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpFixedScenarioVO;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoDetailRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoNParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProcHistoryRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpProductRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpResultParameter;
import com.ixrario.cinnamon.share.vo.bot.BotWorkRcpScenarioData;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkScenarioInfoResponse;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioRequest;
import com.ixrario.cinnamon.share.vo.bot.BotWorkSubScenarioResponse;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 봇 업무처리관련 엔드포인트를 정의합니다.   
 */ 

@RestController
@Api(value="BotWorkController", description="봇 업무처리 관련 엔드포인트를 정의합니다." 
,tags={"BotWorkController"} )


public class BotWorkController {

	// Field-injected service that does the lookups and writes for nearly every endpoint. The
	// controller only binds parameters and wraps responses, except for the sequence decision made
	// in insertBotWorkRcpInfoN.
	@Autowired
	private BotWorkService botWorkService;

	// Used only by the two address-normalising endpoints. Both pass it the request object and then
	// read their results back from that same object.
	@Autowired
	private CommonAddressSearchComponent commonAddressSearchComponent;
	
	// Returns the holiday list for one operation management code, taken straight from the service.
	// No response id is set, because the only input is a plain required query parameter.
	@ApiOperation(value = "검색일 기준 한달 이내의 공휴일 조회", notes = "\n[홍길동]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/wor/rcp/holiday", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<String>>> listHoliday(@RequestParam String oprMngCode) {

		return ResponseEntity.ok(CinnamonResponse.<List<String>>builder()
				.resultData(botWorkService.listHoliday(oprMngCode)).build());
	}
	
	
	// Only rcpNo is annotated. Spring still binds the other simple parameters from query
	// parameters of the same name, but treats them as optional. A missing string arrives as null,
	// while a missing seq cannot be bound to a primitive int, so the request fails before the
	// service runs. The int the service returns is passed back unchanged.
	@ApiOperation(value = "무인접수 기록 업데이트", notes = "\n[홍길동]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/updateRcpStatus", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Integer>> updateRcpStatus(@RequestParam String rcpNo, String oprMngCode, String status, int seq, String updateId) {

		int result = botWorkService.updateRcpStatus(rcpNo,oprMngCode, status, seq, updateId);
		return ResponseEntity.ok(CinnamonResponse.<Integer>builder()
				.resultData(result).build());
	}
	
	// oprMngCode is required, while rcpNo is bound as an optional query parameter and reaches the
	// service as null when absent. The rows come back as string maps, with no response id.
	@ApiOperation(value = "무인접수 정보 조회", notes = "\n[홍길동]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/getRcpInfoDetail", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<Map<String, String>>>> selectRcpInfoDetail(@RequestParam String oprMngCode, String rcpNo) {

		List<Map<String, String>> rcpInfoDetailMapList = botWorkService.selectRcpInfoDetail(oprMngCode,rcpNo);
		return ResponseEntity.ok(CinnamonResponse.<List<Map<String, String>>>builder()
				.resultData(rcpInfoDetailMapList).build());
	}
	
	/**
	 * 서브 시나리오 리스트 조회
	 */  
	@ApiOperation(value = "서브 시나리오 리스트 조회", notes = "\n[홍길동]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/work/scenario/subScenario", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkSubScenarioResponse>> readBotWorkSubScenarioList(@Valid @RequestBody BotWorkSubScenarioRequest botWorkSubScenarioRequest)
	{

	    // @Valid checks the JSON body before this line runs, so a constraint violation rejects the
	    // request without reaching the service. The body's requestId is copied into the responseId
	    // so the caller can match the reply to its request.
	    BotWorkSubScenarioResponse readBotWorkSubScenario = botWorkService.readBotWorkSubScenario(botWorkSubScenarioRequest);
		return ResponseEntity.ok(CinnamonResponse.<BotWorkSubScenarioResponse>builder().responseId(botWorkSubScenarioRequest.getRequestId())
						.resultData(readBotWorkSubScenario).build());
	}
	
	/**
	 * 시나리오 리스트 조회
	 */  
	@ApiOperation(value = "시나리오 목록 조회", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/scenario", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<BotWorkScenarioInfoResponse>>> listBotCommonServiceInfo(@Valid BotWorkScenarioInfoRequest botWorkScenarioInfoRequest) {

        // There is no @RequestBody, so Spring fills the request object from query parameters whose
        // names match its properties, then validates it. The list the service returns is wrapped
        // unchanged, and the requestId is echoed.
        List<BotWorkScenarioInfoResponse> listBotWorkScenarioInfoResponse = botWorkService.listBotCommonServiceInfo(botWorkScenarioInfoRequest);

        return ResponseEntity.ok(CinnamonResponse.<List<BotWorkScenarioInfoResponse>>builder().responseId(botWorkScenarioInfoRequest.getRequestId())
                .resultData(listBotWorkScenarioInfoResponse).build());

	}
	
	/**
	 * 시나리오 단건 조회
	 */  
	@ApiOperation(value = "시나리오 단건 조회", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/scenario/detail", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkScenarioInfoResponse>> readBotCommonServiceInfo(@Valid BotWorkScenarioInfoRequest botWorkScenarioInfoRequest) {

        // Binds the same request type, from query parameters, as the list endpoint above, but asks
        // the service for a single scenario. Whatever the service returns is wrapped as is,
        // including null if it returns null.
        BotWorkScenarioInfoResponse botWorkScenarioInfoResponse = botWorkService.readBotCommonServiceInfo(botWorkScenarioInfoRequest);

        return ResponseEntity.ok(CinnamonResponse.<BotWorkScenarioInfoResponse>builder().responseId(botWorkScenarioInfoRequest.getRequestId())
                .resultData(botWorkScenarioInfoResponse).build());

	}
	
	/**
	 * 무인접수 접수 정보 등록
	 */  
	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/info", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> insertBotWorkRcpInfo(@Valid @RequestBody BotWorkRcpInfoRequest botWorkRcpInfoRequest) {

        // The service returns the new reception number as a string. This is the rcpNo that other
        // endpoints in this controller take as input, such as updateRcpStatus, getRcpInfoDetail
        // and EndScen.
        String rcpNo = botWorkService.insertBotWorkRcpInfo(botWorkRcpInfoRequest);
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botWorkRcpInfoRequest.getRequestId())
                .resultData(rcpNo).build());
	}
	
	/**
	 * 무인접수 접수 상세정보 등록
	 */  
	@ApiOperation(value = "무인접수 접수 상세정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/detail", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> insertBotWorkRcpInfoDetail(@Valid @RequestBody BotWorkRcpInfoDetailRequest botWorkRcpInfoDetailRequest) {

        // The validated detail body goes to the service as a whole. The service's Boolean is
        // returned as the result, so a false still arrives with HTTP 200.
        Boolean result = botWorkService.insertBotWorkRcpInfoDetail(botWorkRcpInfoDetailRequest);
        return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botWorkRcpInfoDetailRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 무인접수 마지막 시나리오 도달 여부
	 */  
	@ApiOperation(value = "무인접수 마지막 시나리오 도달 여부", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/EndScen", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> selectBotWorkRcpEndScen(@RequestParam String rcpNo, String oprMngCode
			, int scenVersion) {

		// This GET carries no body, so the handler builds the history request itself from three
		// query parameters instead of binding one. rcpNo is required, oprMngCode is optional and
		// may be null, and scenVersion is a primitive int, so it must be present for binding to
		// succeed.
		BotWorkRcpProcHistoryRequest botWorkRcpProcHistoryRequest = new BotWorkRcpProcHistoryRequest();
		botWorkRcpProcHistoryRequest.setRcpNo(rcpNo);
		botWorkRcpProcHistoryRequest.setOprMngCode(oprMngCode);
		botWorkRcpProcHistoryRequest.setScenVersion(scenVersion);
        Boolean result = botWorkService.selectBotWorkRcpEndScen(botWorkRcpProcHistoryRequest);
        // The responseId is read from the object built above, and no request id is ever set on it.
        // The reply therefore carries that type's default value rather than anything the client
        // sent.
        return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botWorkRcpProcHistoryRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 무인접수 접수 이력 등록
	 */  
	@ApiOperation(value = "무인접수 접수 이력 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/prochistory", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> insertBotWorkRcpProcHistory(@Valid @RequestBody BotWorkRcpProcHistoryRequest botWorkRcpProcHistoryRequest) {

        // Writes a reception process history entry from the validated body. The string the service
        // returns is passed back as the result data.
        String result = botWorkService.insertBotWorkRcpProcHistory(botWorkRcpProcHistoryRequest);
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botWorkRcpProcHistoryRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 무인접수시 입력한 전화번호 조회
	 */
	@ApiOperation(value = "무인접수시 입력한 전화번호 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/telno", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> readBotWorkRcpTelNo(CinnamonRequest<String> cinnamonRequest) {
		 
		// CinnamonRequest has no annotation, so Spring binds it from query parameters matching its
		// properties. Only its requestParameter value reaches the service, and its requestId is
		// echoed. The same pattern is used by the other CinnamonRequest handlers below.
		String result = botWorkService.readBotWorkRcpTelNo(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 블로킹 멘트 조회
	 */  
	@ApiOperation(value = "블로킹 멘트 조회", notes = "\n[박민수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/blocking", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> readBotWorkRcpBlockingMent(@Valid BotWorkRcpInfoRequest botWorkRcpInfoRequest) {

        // Reuses the request type of the reception insert endpoint, but binds it from query
        // parameters and validates it, since this is a GET. The service returns the blocking
        // message as a plain string.
        String result = botWorkService.readBotWorkRcpBlockingMent(botWorkRcpInfoRequest);
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botWorkRcpInfoRequest.getRequestId())
                .resultData(result).build());

	}
	
	/**
	 * 발화 데이터에서 제품 리스트를 비교하여 제품 
	 */  
	@ApiOperation(value = "발화 데이터에서 제품 리스트를 비교하여 제품", notes = "\n[박민수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/product", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> listBotWorkRcpProduct(@Valid BotWorkRcpProductRequest botWorkRcpProductRequest) {

        // Product request fields come from query parameters and are validated before the call. The
        // service's single string result is returned, and the requestId is echoed.
        String result = botWorkService.listBotWorkRcpProduct(botWorkRcpProductRequest);
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(botWorkRcpProductRequest.getRequestId())
                .resultData(result).build());

	}
	
	/**
	 * 주소 ETC/건물명 변환 처리
	 */  
	@ApiOperation(value = "주소 ETC/건물명 변환 처리", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/etctobuild", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkAddressEtctobuildResponse>> processBotWorkAddressEtcToBuild(@RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {

		// The body is not validated here. The call's return value, if any, is ignored; the
		// response is assembled afterwards from fields read off this same request object, so this
		// call must stay before the builder below.
		commonAddressSearchComponent.searchEtcToBuild(informalAddressSearchRequest);

		// Only buildName and buildRegType are copied into the response. Other fields on the
		// request object, whether the component changed them or not, are not returned to the
		// client.
		BotWorkAddressEtctobuildResponse botWorkAddressEtctobuildResponse =
		                BotWorkAddressEtctobuildResponse.builder()
		                .buildName(informalAddressSearchRequest.getBuildName())
		                .buildRegType(informalAddressSearchRequest.getBuildRegType())
		                .build();

        return ResponseEntity.ok(CinnamonResponse.<BotWorkAddressEtctobuildResponse>builder().responseId(informalAddressSearchRequest.getRequestId())
                .resultData(botWorkAddressEtctobuildResponse).build());

	}
	
	// Stores an address processing result from the validated body and returns the service's
	// Boolean, with the body's requestId echoed.
	@ApiOperation(value = "주소처리 결과 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/result", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> createBotWorkAddressResult(@Valid @RequestBody BotWorkAddressResultRequest botWorkAddressResultRequest) {

		Boolean result = botWorkService.createBotWorkAddressResult(botWorkAddressResultRequest);
		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botWorkAddressResultRequest.getRequestId())
						.resultData(result).build());
	}
	
	/**
	 * 상담가이드 접수 정보 등록
	 */  
	@ApiOperation(value = "상담가이드 접수 정보 등록", notes = "\n[박민수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/guide/info", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> insertBotWorkGuideInfo(@Valid @RequestBody BotWorkGuideInfoRequest botWorkGuideInfoRequest) {

        // Saves consultation guide reception information through the bot path. The validated body
        // goes to the service unchanged.
        Boolean result = botWorkService.insertBotWorkGuideInfo(botWorkGuideInfoRequest);
        return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botWorkGuideInfoRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 주소봇 고객 발화 리스트 조회
	 */  
	@ApiOperation(value = "주소봇 고객 발화 리스트 조회", notes = "\n[박민수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/Info", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> listBotWorkAddressTalkInfo(CinnamonRequest<String> cinnamonRequest){

		// The requestParameter string is the only key sent to the service. The talk list comes
		// back already formatted as a single string rather than as a collection.
		String result = botWorkService.listBotWorkAddressTalkInfo(cinnamonRequest.getRequestParameter());
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(result).build());
	}
	
	/**
	 * 상담가이드봇 content 조회
	 */  
	@ApiOperation(value = "상담가이드봇 content 조회", notes = "\n[최지훈]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/guide/content", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkGuideInfoResponse>> readBotWorkGuideContent(CinnamonRequest<String> cinnamonRequest){

		// Looks up guide content by the single requestParameter value. The structured response
		// from the service is wrapped without change.
		BotWorkGuideInfoResponse botWorkGuideInfoResponse = botWorkService.readBotWorkGuideContent(cinnamonRequest.getRequestParameter());
        return ResponseEntity.ok(CinnamonResponse.<BotWorkGuideInfoResponse>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(botWorkGuideInfoResponse).build());
	}
	
  /**
   * Mirror를 통한 실시간 상담가이드 접수 정보 등록
   */  
  @ApiOperation(value = "Mirror를 통한 실시간 상담가이드 접수 정보 등록", notes = "\n[jane.doe]")
  @ApiImplicitParams({
      @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
  @RequestMapping(value = "/platform/api/mirror/work/guide/info", method = RequestMethod.POST, produces = "application/json")
  public ResponseEntity<CinnamonResponse<Boolean>> insertMirrorWorkGuideInfo(@Valid @RequestBody BotWorkGuideInfoRequest botWorkGuideInfoRequest) {

      // Takes the same request type as the bot guide insert above but calls a separate service
      // method under the mirror path. The two endpoints can therefore differ in behaviour even
      // though their input shape is the same.
      Boolean result = botWorkService.insertMirrorWorkGuideInfo(botWorkGuideInfoRequest);
      return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId(botWorkGuideInfoRequest.getRequestId())
              .resultData(result).build());
  }

	/**
	 * 주소 재발화 횟수
	 */  
	@ApiOperation(value = "주소 재발화 횟수", notes = "\n[정다은]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/addrcount", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Integer>> readBotWorkRetryAddrCount(CinnamonRequest<String> cinnamonRequest) {

        // Returns the address retry count as an Integer. The value is passed through, and a null
        // from the service would reach the client as null.
        Integer talkCount = botWorkService.readBotWorkRetryAddrCount(cinnamonRequest.getRequestParameter());
        return ResponseEntity.ok(CinnamonResponse.<Integer>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(talkCount).build());
	}

	/**
	 * 주소 검색 마지막 상태 조회
	 */  
	@ApiOperation(value = "주소 검색 마지막 상태 조회", notes = "\n[정다은]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/laststatus", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> readBotWorkAddressLastStatus(CinnamonRequest<String> cinnamonRequest) {

		// Fetches the last address search status for the given requestParameter key. The status
		// string is returned unchanged.
		String lastStatus = botWorkService.readBotWorkAddressLastStatus(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(lastStatus).build());
	}

	/**
	 * ADR_R 인 최종 발화 문자열 조회
	 */  
	@ApiOperation(value = "ADR_R 인 최종 발화 문자열 조회", notes = "\n[정다은]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/lastfail", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> readBotWorkAddressLastFailResult(CinnamonRequest<String> cinnamonRequest) {

		// Returns the final utterance string recorded with status ADR_R for the given key. The
		// lookup itself is done in the service.
		String lastFailResult = botWorkService.readBotWorkAddressLastFailResult(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(lastFailResult).build());
	}
	
	/**
	 * 주소 건물명에서 법정동 제거 처리
	 */  
	@ApiOperation(value = "주소 건물명에서 법정동 제거 처리", notes = "\n[정다은]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/removedongfrombuild", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<InformalAddressSearchRequest>> processBotWorkAddressRemoveDongFromBuild(@RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {

		// The request object itself becomes the result data after the component has processed it.
		// Any field the component sets on it is what the client receives, and the call's own
		// return value, if any, is not used.
		commonAddressSearchComponent.removeDongFromBuildName(informalAddressSearchRequest);
		return ResponseEntity.ok(CinnamonResponse.<InformalAddressSearchRequest>builder().responseId(informalAddressSearchRequest.getRequestId())
                .resultData(informalAddressSearchRequest).build());
	}

	@ApiOperation(value = "이전 주소검색결과 전체 조회", notes = "\n[홍길동]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/address/addrlist", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<Map<String, Object>>>> listBotWorkAddressResult(CinnamonRequest<String> cinnamonRequest) {

		// Returns every earlier address search result for the key as a list of generic maps. The
		// response keeps whatever column keys the service puts into them.
		List<Map<String, Object>> addressList = botWorkService.listBotWorkAddressResult(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<List<Map<String, Object>>>builder().responseId(cinnamonRequest.getRequestId())
				.resultData(addressList).build());
	}
	
	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/scenario", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkRcpScenarioData>> listBotWorkRcpScenario(@RequestParam String ifMappingId, @RequestParam String oprMngCode) {
		// Both parameters are required strings. No response id is set, so callers cannot match the
		// reply by requestId.
		BotWorkRcpScenarioData scenarioData = botWorkService.listBotWorkRcpScenario(ifMappingId, oprMngCode);
		return ResponseEntity.ok(CinnamonResponse.<BotWorkRcpScenarioData>builder()
				.resultData(scenarioData).build());
	}

	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/relationScenario", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkRcpScenarioData>> listBotWorkRcpRelationScenario(@RequestParam long ifMappingId, @RequestParam long sceanarioSeq, @RequestParam String oprMngCode) {
		// All three parameters are required longs. A missing value or a non-numeric one fails
		// binding, so the service is never reached with a partial key.
		BotWorkRcpScenarioData scenarioData = botWorkService.listBotWorkRcpRelationScenario(ifMappingId, sceanarioSeq, oprMngCode);
		return ResponseEntity.ok(CinnamonResponse.<BotWorkRcpScenarioData>builder()
				.resultData(scenarioData).build());
	}
	
	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/testScenario", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkRcpScenarioData>> listBotWorkRcpTestScenario(@RequestParam long columnCode, @RequestParam long tableCode, @RequestParam long rfSeq) {
		// Looks up a test scenario by column code, table code and rfSeq. All three are required
		// long query parameters.
		BotWorkRcpScenarioData scenarioData = botWorkService.listBotWorkRcpTestScenario(columnCode, tableCode, rfSeq);
		return ResponseEntity.ok(CinnamonResponse.<BotWorkRcpScenarioData>builder()
				.resultData(scenarioData).build());
	}
	
	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/longText", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> listBotWorkRcpLongText(@RequestParam long columnCode, @RequestParam long tableCode, @RequestParam long rfSeq) {
		// Takes the same three-part key as the test scenario endpoint but returns only a long text
		// string for it.
		String data = botWorkService.listBotWorkRcpLongText(columnCode, tableCode, rfSeq);
		return ResponseEntity.ok(CinnamonResponse.<String>builder()
				.resultData(data).build());
	}
	
	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/apiform", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<APINodeVo>> listBotWorkRcpApiForm(@RequestParam long rfSeq) {
		// Loads the API node form for one rfSeq. The APINodeVo from the service is wrapped without
		// a response id.
		APINodeVo apiForm = botWorkService.listBotWorkRcpApiForm(rfSeq);
		return ResponseEntity.ok(CinnamonResponse.<APINodeVo>builder()
				.resultData(apiForm).build());
	}
	
	@ApiOperation(value = "진행할 시나리오 조회", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/commonNodeScenario", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> listBotWorkRcpCommonNodeScenario(@RequestParam long rfSeq) {
		// Returns the common node scenario for one rfSeq as a single string.
		String commonNodeScenario = botWorkService.listBotWorkRcpCommonNodeScenario( rfSeq);
		return ResponseEntity.ok(CinnamonResponse.<String>builder()
				.resultData(commonNodeScenario).build());
	}
	
	
	@ApiOperation(value = "TTS TAG 변환", notes = "\n[강하늘]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/scenario/ttstag", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<String>> updateBotMentTtsTag(CinnamonRequest<String> cinnamonRequest) {
		// Although this is a GET, it calls a service method named for updating. The text passed in
		// requestParameter goes to the service, and the converted string comes back as the result.
		String result = botWorkService.updateBotMentTtsTag(cinnamonRequest.getRequestParameter());
		return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId())
                .resultData(result).build());
	}
	
	
	@ApiOperation(value = "고정시나리오 여부, 고정시나리오 정보", notes = "\n[이영희]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/fixed/scenario/info", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<BotWorkRcpFixedScenarioVO>> fixedScenarioInfo(
																					String oprMngCode){
		// oprMngCode has no annotation, so it is an optional query parameter and reaches the
		// service as null when absent. The responseId is always the fixed value "0".
		BotWorkRcpFixedScenarioVO fixedScenarioInfo = botWorkService.fixedScenarioInfo(oprMngCode);
		return ResponseEntity.ok(CinnamonResponse.<BotWorkRcpFixedScenarioVO>builder()
				.responseId("0").resultData(fixedScenarioInfo).build());
	};
	
	
	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/infoN", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Integer>> insertBotWorkRcpInfoN(@Valid @RequestBody BotWorkRcpInfoNParameter botWorkRcpInfoRequest) {

		// Looks up an existing reception sequence first, with 0 meaning none was found. For
		// example, if the lookup returns 7, the reply is 7 and nothing is inserted; if it returns
		// 0, a new row is inserted.
		int seq = botWorkService.selectBotWorkNRcpInfoSeq(botWorkRcpInfoRequest);
		
		// 기존 접수 정보가 없으면 새로 등록하고 생성된 seq를 사용
		if(seq == 0) {
			botWorkService.insertBotWorkNRcpInfo(botWorkRcpInfoRequest);
			// The sequence is read back from the same parameter object after the insert. The
			// insert must therefore write the generated key onto that object; if it does not, the
			// reply carries whatever seq the object held before.
			seq = botWorkRcpInfoRequest.getSeq();
		}
		
        return ResponseEntity.ok(CinnamonResponse.<Integer>builder().responseId("0").resultData(seq).build());
	}
	
	
	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/title", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<Map<String, String>>>> selectBotWorkRcpTitle(@RequestParam String oprMngCode, long scenarioSeq) {

		// scenarioSeq is unannotated but primitive, so it must be present, while oprMngCode is
		// required. The title rows come back as string maps.
		List<Map<String, String>> textContents = botWorkService.selectBotWorkRcpTitle(oprMngCode, scenarioSeq);
        return ResponseEntity.ok(CinnamonResponse.<List<Map<String, String>>>builder().responseId("0").resultData(textContents).build());
	}


	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/results", method = RequestMethod.GET, produces = "application/json")
	public ResponseEntity<CinnamonResponse<List<BotWorkRcpResultParameter>>> selectBotWorkRcpResult(@RequestParam String token) {

		// Lists reception results for the required token, returned with the fixed responseId "0".
		List<BotWorkRcpResultParameter> results = botWorkService.selectBotWorkRcpResult(token);
        return ResponseEntity.ok(CinnamonResponse.<List<BotWorkRcpResultParameter>>builder().responseId("0").resultData(results).build());
	}

	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/result/insert", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> insertBotWorkRcpResult(@Valid @RequestBody BotWorkRcpResultParameter botWorkRcpResultParameter){

		// Inserts a reception result from the validated body and returns the service's boolean.
		// The insert and update endpoints share this body type and differ only in the service
		// method they call.
		boolean result = botWorkService.insertBotWorkRcpResult(botWorkRcpResultParameter);
		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId("0").resultData(result).build());
	}

	@ApiOperation(value = "무인접수 접수 정보 등록", notes = "\n[김철수]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")})
	@RequestMapping(value = "/platform/api/bot/work/rcp/result/update", method = RequestMethod.POST, produces = "application/json")
	public ResponseEntity<CinnamonResponse<Boolean>> updateBotWorkRcpResult(@Valid @RequestBody BotWorkRcpResultParameter botWorkRcpResultParameter){

		// Updates a reception result using the same validated body type as the insert endpoint.
		// The boolean the service returns is wrapped with responseId "0".
		boolean result = botWorkService.updateBotWorkRcpResult(botWorkRcpResultParameter);
		return ResponseEntity.ok(CinnamonResponse.<Boolean>builder().responseId("0").resultData(result).build());
	}
}
