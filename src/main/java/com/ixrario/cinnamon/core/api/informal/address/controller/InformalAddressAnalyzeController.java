/*
 * Exposes two POST endpoints that take the same request body type and hand it to one of two
 * injected services, the address analyze service or the text address analyze service. Each handler
 * lets Spring validate the body, calls its service once, and wraps the returned data in a
 * CinnamonResponse whose responseId copies the request's requestId. The controller keeps no state
 * beyond the two service references, so the endpoints are independent and need no call order.
 */
package com.ixrario.cinnamon.core.api.informal.address.controller;

import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressAnalyzeService;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalTextAddressAnalyzeService;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "InformalAddressAnalyzeController", description = "주소 분석 관련 엔드포인트를 정의합니다.", tags = {"InformalAddressAnalyzeController" })
public class InformalAddressAnalyzeController {
    // Field injection means Spring sets both services after construction, so a controller created
    // with new outside the container would hit a null service on its first request.
    @Autowired
    private InformalAddressAnalyzeService informalAddressAnalyzeService;
    @Autowired
    private InformalTextAddressAnalyzeService informalTextAddressAnalyzeService;
    
    /**
     * 주소 분석
     * @param informalAddressAnalyzeRequest
     */
    @ApiOperation(value = "주소 분석", notes = "\n[박하늘]")
    @ApiImplicitParams({ 
        // This header appears only in the generated Swagger documentation; Spring's request
        // matching does not read it.
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/analyze"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalAddressAnalyzeResponse>> processInformalAddressAnalyze(
                    @Valid @RequestBody InformalAddressAnalyzeRequest informalAddressAnalyzeRequest) {
        
        // @Valid has already run bean validation on the body before this line, so a body that
        // fails it is rejected by Spring and this service call never happens.
        InformalAddressAnalyzeResponse informalAddressAnalyzeResponse 
                        = informalAddressAnalyzeService.processInformalAddressAnalyze(
                                        informalAddressAnalyzeRequest );
        
        // ResponseEntity.ok fixes the HTTP status at 200, so any outcome the service reports has
        // to travel inside resultData rather than the status line.
        return ResponseEntity.ok(CinnamonResponse.<InformalAddressAnalyzeResponse>builder()
                .responseId(informalAddressAnalyzeRequest.getRequestId())
                .resultData(informalAddressAnalyzeResponse)
                .build());
    }
    
    

    /**
     * 주소검색서비스2.0 
     * 주소 분석(자유양식 주소 텍스트에서 주소를 검출)
     * @param informalAddressAnalyzeRequest
     */
    @ApiOperation(value = "주소검색서비스 2.0 분석", notes = "\n[이서윤]")
    @ApiImplicitParams({ 
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/textanalyze"
            , method = RequestMethod.POST
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<CinnamonResponse<InformalTextAddressAnalyzeData>> processInformalTextAddressAnalyze(
                    @Valid @RequestBody InformalAddressAnalyzeRequest informalAddressAnalyzeRequest) {
        
        // Takes the same request type as the analyze endpoint but returns
        // InformalTextAddressAnalyzeData, the type that the search2 and bsearch endpoints of the
        // search controller accept as their body.
        InformalTextAddressAnalyzeData informalTextAddressAnalyzeData 
                        = informalTextAddressAnalyzeService.processInformalTextAddressAnalyze(
                                        informalAddressAnalyzeRequest );
        
        // responseId echoes the caller's requestId, so the reply can be matched to its request.
        return ResponseEntity.ok(CinnamonResponse.<InformalTextAddressAnalyzeData>builder()
                .responseId(informalAddressAnalyzeRequest.getRequestId())
                .resultData(informalTextAddressAnalyzeData)
                .build());
    }
}
