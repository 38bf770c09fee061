/*
 * Exposes the address search endpoints, each a POST that reads a JSON body, passes it to one of
 * two injected services and returns the service result. Most handlers wrap the result in a
 * CinnamonResponse whose responseId copies the request's requestId, but the buildManageNo endpoint
 * returns the service's string map directly with no envelope. The textsearch2 and textsearch3
 * handlers take a list of requests, answer an empty list without calling the service, and
 * otherwise take the responseId from the first element. The search2 and bsearch handlers accept
 * the InformalTextAddressAnalyzeData that the analyze controller's textanalyze endpoint returns,
 * so that output can be posted here as is.
 */
package com.ixrario.cinnamon.core.api.informal.address.controller;

import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressSearchService;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalTextAddressSearchService;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSidoSigunguResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressSearchResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler here replies through ResponseEntity.ok, so the HTTP status is 200 whenever a
 * handler returns; the empty-list case signals failure only through responseCode in the body.
 */
@RestController
@Api(value = "InformalAddressSearchController", description = "주소 검색 관련 엔드포인트를 정의합니다.", tags = {"InformalAddressSearchController" })
public class InformalAddressSearchController {
    // Serves the textsearch, textsearch2, textsearch3, preSearch, search, haengjeongDong,
    // buildManageNo, dosi and haengjeongDong/info handlers.
    @Autowired
    private InformalAddressSearchService informalAddressSearchService;
    // Used only by the search2 and bsearch handlers, which both take
    // InformalTextAddressAnalyzeData.
    @Autowired
    private InformalTextAddressSearchService informalTextAddressSearchService;
    
    /**
     * 주소 검색
     * @param informalAddressTextSearchRequest
     */
    @ApiOperation(value = "주소 검색", notes = "\n[최현우]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/textsearch"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressTextSearchResponse>> processInformalAddressTextSearch(
                    @Valid @RequestBody InformalAddressTextSearchRequest informalAddressTextSearchRequest) {
        
        // This single-request text search calls processInformalTextAddressSearch. The textsearch2
        // and textsearch3 handlers below pass a list to different service methods instead.
        InformalAddressTextSearchResponse informalAddressTextSearchResponse 
                        = informalAddressSearchService.processInformalTextAddressSearch(
                                        informalAddressTextSearchRequest );
        
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressTextSearchResponse>builder()
                .responseId(informalAddressTextSearchRequest.getRequestId())
                .resultData(informalAddressTextSearchResponse)
                .build());
    }

	/**
	 * 주소 검색2
	 *
	 * @param informalAddressTextSearchRequest
	 */
	@ApiOperation(value = "주소 검색2", notes = "\n[정다온]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/address/textsearch2"
			, method = RequestMethod.POST
			, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<InformalAddressTextSearchResponse>> processInformalAddressTextSearch2(
			@Valid @RequestBody List<InformalAddressTextSearchRequest> informalAddressTextSearchRequest) {

		// Guards against an empty array, because get(0) below would otherwise throw
		// IndexOutOfBoundsException while building the responseId.
		if (informalAddressTextSearchRequest.isEmpty()) {
			// Only responseCode is set, to 400, and responseId and resultData stay unset while the
			// HTTP status is still 200. For example, a body of [] produces this reply and the
			// service is never called.
			return ResponseEntity.ok(CinnamonResponse.<InformalAddressTextSearchResponse>builder()
					.responseCode(HttpStatus.BAD_REQUEST.value())
					.build());
		}

		// The whole list goes to the service in one call, which returns one
		// InformalAddressTextSearchResponse for all elements, not one per element.
		InformalAddressTextSearchResponse informalAddressTextSearchResponse
				= informalAddressSearchService.processInformalTextAddressSearch2(
				informalAddressTextSearchRequest);

		// Only the first element's requestId is echoed. For requests with ids A and B, the reply
		// carries A and B is not reported back.
		return ResponseEntity.ok(CinnamonResponse.<InformalAddressTextSearchResponse>builder()
				.responseId(informalAddressTextSearchRequest.get(0).getRequestId())
				.resultData(informalAddressTextSearchResponse)
				.build());
	}

	/**
	 * 주소 검색2
	 *
	 * @param informalAddressTextSearchRequest
	 */
	@ApiOperation(value = "주소 검색2", notes = "\n[정다온]")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
	})
	@RequestMapping(value = "/platform/api/informal/address/textsearch3"
			, method = RequestMethod.POST
			, produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<CinnamonResponse<InformalAddressTextSearchResponse>> processInformalAddressTextSearch3(
			@Valid @RequestBody List<InformalAddressTextSearchRequest> informalAddressTextSearchRequest) {

		// This is the same empty-list guard as in textsearch2, needed for the same get(0) below.
		if (informalAddressTextSearchRequest.isEmpty()) {
			return ResponseEntity.ok(CinnamonResponse.<InformalAddressTextSearchResponse>builder()
					.responseCode(HttpStatus.BAD_REQUEST.value())
					.build());
		}

		// Differs from textsearch2 only in calling processInformalTextAddressSearch3; the
		// empty-list handling and the responseId rule are identical.
		InformalAddressTextSearchResponse informalAddressTextSearchResponse
				= informalAddressSearchService.processInformalTextAddressSearch3(
				informalAddressTextSearchRequest);

		return ResponseEntity.ok(CinnamonResponse.<InformalAddressTextSearchResponse>builder()
				.responseId(informalAddressTextSearchRequest.get(0).getRequestId())
				.resultData(informalAddressTextSearchResponse)
				.build());
	}

    /**
     * 주소 검색 전처리
     * @param informalAddressSearchRequest
     */
    @ApiOperation(value = "주소 검색 전처리", notes = "\n[한지호]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/preSearch"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressSearchRequest>> processInformalAddressPreSearch(
                    @RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {
        
        // This handler has no @Valid, so the body reaches the service without bean validation. The
        // service returns an object of the same request type, which is sent back as resultData.
        InformalAddressSearchRequest informalAddressPreSearchRequest 
                        = informalAddressSearchService.preAddressSearch(
                                        informalAddressSearchRequest );

        
        // responseId is read from the incoming request, not from the pre-search result returned by
        // the service.
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressSearchRequest>builder()
                .responseId(informalAddressSearchRequest.getRequestId())
                .resultData(informalAddressPreSearchRequest)
                .build());
    }
    
    /**
     * 주소 검색
     * @param informalAddressSearchRequest
     */
    @ApiOperation(value = "주소 검색", notes = "\n[오태경]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/search"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressSearchResponse>> processInformalAddressSearch(
                    @Valid @RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {
        
        // The validated body goes to processInformalAddressSearch, and its result becomes
        // resultData unchanged.
        InformalAddressSearchResponse informalAddressSearchResponse 
                        = informalAddressSearchService.processInformalAddressSearch(
                                        informalAddressSearchRequest );

        
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressSearchResponse>builder()
                .responseId(informalAddressSearchRequest.getRequestId())
                .resultData(informalAddressSearchResponse)
                .build());
    }
    
    /**
     * 행정동 검색
     * @param informalAddressSearchRequest
     */
    @ApiOperation(value = "행정동 검색", notes = "\n[한지호]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/search/haengjeongDong"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressHaengjeongDongSearchResponse>> processInformalAddressHaengjeongDongSearch(
                    @Valid @RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {
        
        // Takes the same InformalAddressSearchRequest as the search endpoint but calls the
        // haengjeongDong search and returns InformalAddressHaengjeongDongSearchResponse.
        InformalAddressHaengjeongDongSearchResponse informalAddressSearchResponse 
                        = informalAddressSearchService.processInformalAddressHaengjeongDongSearch(
                                        informalAddressSearchRequest );

        
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressHaengjeongDongSearchResponse>builder()
                .responseId(informalAddressSearchRequest.getRequestId())
                .resultData(informalAddressSearchResponse)
                .build());
    }
    
    /**
     * 건물관리번호로 주소 검색
     * @param buildManageNo
     */
    @ApiOperation(value = "주소 검색", notes = "\n[오태경]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/search/buildManageNo"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<Map<String, String>> processInformalAddressSearchByBuildManageNo(
                    @Valid @RequestBody String buildManageNo) {
        
        // With a String parameter, @RequestBody binds the raw body text as it arrives, so a
        // JSON-quoted value reaches the service with its quote characters included.
        Map<String, String> fullAddrMap 
                        = informalAddressSearchService.processInformalAddressSearchByBuildManageNo(
                                        buildManageNo );

        
        // The map itself is the response body, without the CinnamonResponse envelope, so this
        // reply carries no responseId.
        return ResponseEntity.ok(fullAddrMap);
    }
    
    /**
     * 시도/시군구 검색
     * 
     * @param informalAddressSearchRequest
     */
    @ApiOperation(value = "시도/시군구 검색", notes = "\n[오태경]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/dosi"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressSidoSigunguResponse>> processInformalAddressSidoSigungu(
                    @Valid @RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {
        
        // Uses the same request type as the search endpoints, and the service derives the
        // sido/sigungu result from it.
        InformalAddressSidoSigunguResponse informalAddressSidoSigunguResponse 
                        = informalAddressSearchService.processInformalAddressSidoSigungu(
                                        informalAddressSearchRequest );
        
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressSidoSigunguResponse>builder()
                .responseId(informalAddressSearchRequest.getRequestId())
                .resultData(informalAddressSidoSigunguResponse)
                .build());
    }
    
    /**
     * informalAddressSearchRequest의 dongRawName/dongRawNameJe의 행정동으로써 존재 여부 
     *  
     * @param informalAddressSearchRequest
     */
    @ApiOperation(value = "dongRawName/dongRawNameJe의 행정동으로써 존재 여부", notes = "\n[한지호]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/haengjeongDong/info"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<Boolean>> readInformalAddressHaengjeongDongInfo(
                    @RequestBody InformalAddressSearchRequest informalAddressSearchRequest) {
        
        // There is no @Valid here either, so the body is not bean-validated before the service
        // reports its Boolean for dongRawName/dongRawNameJe.
        Boolean result = informalAddressSearchService.informalAddressHaengjeongDongInfo(informalAddressSearchRequest);
        
        // The Boolean goes into resultData as returned, with responseId taken from the request.
        return ResponseEntity.ok(CinnamonResponse.<Boolean>builder()
                        .responseId(informalAddressSearchRequest.getRequestId())
                        .resultData(result)
                        .build());
        
    }
    
    /**
     * 주소검색서비스 2.0 
     * 주소 검색(자유양식 형태 텍스트를 분석)
     * @param informalTextAddressAnalyzeData
     */
    @ApiOperation(value = "주소검색서비스 2.0", notes = "\n[이서윤]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/search2"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalTextAddressSearchResponse>> processInformalTextAddressSearch(
                    @Valid @RequestBody InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
        
        // processTextAddressSearch receives the analyze data object, whose requestId then becomes
        // the responseId below.
        InformalTextAddressSearchResponse informalTextAddressSearchResponse 
                        = informalTextAddressSearchService.processTextAddressSearch(
                                        informalTextAddressAnalyzeData );
        
        return ResponseEntity.ok(CinnamonResponse.<InformalTextAddressSearchResponse>builder()
                .responseId(informalTextAddressAnalyzeData.getRequestId())
                .resultData(informalTextAddressSearchResponse)
                .build());
    }

    /**
     * 주소검색서비스 2.0
     * 주소 검색(자유양식 형태 텍스트를 분석)
     * @param informalTextAddressAnalyzeData
     */
    @ApiOperation(value = "주소검색서비스 2.0", notes = "\n[이서윤]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/bsearch"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalTextAddressSearchResponse>> processInformalTextBasicAddressSearch(
                    @Valid @RequestBody InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
        
        // Takes the same input and builds the same envelope as search2, but the call goes to
        // processTextBasicAddressSearch.
        InformalTextAddressSearchResponse informalTextAddressSearchResponse 
                        = informalTextAddressSearchService.processTextBasicAddressSearch(
                                        informalTextAddressAnalyzeData );
        
        return ResponseEntity.ok(CinnamonResponse.<InformalTextAddressSearchResponse>builder()
                .responseId(informalTextAddressAnalyzeData.getRequestId())
                .resultData(informalTextAddressSearchResponse)
                .build());
    }
}
