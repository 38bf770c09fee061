/*
 * Exposes one GET endpoint that runs the simulation service and returns its text result. It takes
 * no parameters or body, and the controller only relays the returned string with status 200.
 */
package com.ixrario.cinnamon.core.api.informal.address.controller;

import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressSimulationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "InformalAddressSimulationController", description = "주소 시뮬레이션 관련 엔드포인트를 정의합니다.", tags = {"InformalAddressSimulationController" })
public class InformalAddressSimulationController {
    // Field injection means the service is set by Spring after construction and stays null if the
    // controller is built outside the container.
    @Autowired
    private InformalAddressSimulationService informalAddressSimulationService;
    
    /**
     * 주소 분석/검색 시뮬레이션 - 데이터는 DB에서 입력 
     */
    @ApiOperation(value = "주소 분석/검색 시뮬레이션 - 데이터는 DB에서 입력", notes = "\n[오태경]")
    @ApiImplicitParams({ 
        // The Content-Type header is only documented for Swagger; this GET handler reads no body.
        @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")
        })  
    @RequestMapping(value = "/platform/api/informal/address/simulation"
            , method = RequestMethod.GET
            , produces = MediaType.APPLICATION_JSON_VALUE )
    public ResponseEntity<String> processInformalAddressSimulation() {
        
        // The simulation runs synchronously inside the request thread, so the client waits until
        // the service returns.
        String responseText = informalAddressSimulationService.processInformalAddressSimulation();
        
        // The string is written as the body unchanged, with no CinnamonResponse envelope and no
        // responseId, while produces still declares application/json.
        return ResponseEntity.ok(responseText);
        
    }
}
