/*
 * Exposes one POST endpoint that passes the String parameter of a CinnamonRequest to
 * InformalNaturalService for natural-language cleansing. It returns the cleansed statement in a
 * CinnamonResponse that reuses the request id as its response id.
 */
package com.ixrario.cinnamon.core.api.informal.natural.controller;

import com.ixrario.cinnamon.core.api.informal.natural.service.InformalNaturalService;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "InformalNaturalController", description = "자연어 처리 관련 엔드포인트를 정의합니다.", tags = "InformalNaturalController")
public class InformalNaturalController {
    /**
     * Does the cleansing work; this controller only unwraps the request and wraps the result.
     */
    @Autowired
    private InformalNaturalService informalNaturalService;

    /**
     * 자연어 제거 처리 엔드포인트
     */
    @ApiOperation(
            value = "자연어 제거 처리",
            notes = "\n[김철수]"
    )
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")}
    )
    @RequestMapping(value = "/platform/api/informal/natural/cleansing", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity<CinnamonResponse<String>> processInformalNaturalCleansing(@RequestBody CinnamonRequest<String> cinnamonRequest) {
        // Only the requestParameter reaches the service, so any other request fields have no
        // effect on the result.
        String resultStatement = informalNaturalService.processInformalNaturalCleansing(cinnamonRequest.getRequestParameter());

        // The request id is echoed back as responseId so that a caller can pair each response with
        // its request.
        return ResponseEntity.ok(CinnamonResponse.<String>builder().responseId(cinnamonRequest.getRequestId()).resultData(resultStatement).build());
    }

}
