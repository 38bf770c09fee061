/*
 * Exposes three HTTP endpoints that hand license-token work to LicenseManager: allocate by POST
 * with a JSON body, unallocate by DELETE with a JSON body, and check by GET with fields bound from
 * query parameters. Each handler validates its request object first and passes oprMngCode, plus
 * the token where there is one, to the manager. It then wraps the manager's answer in a
 * CinnamonResponse whose responseId echoes the request's id, with HTTP 200 whenever the manager
 * call returns.
 */
package com.ixrario.cinnamon.license;

import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 라이선스 API
 * </pre>
 * @name : LicenseController.java
 */
@RestController
@Api(value = "LicenseController", description = "라이센스", tags = "License")
public class LicenseController {

    /**
     * This is the only collaborator, and the controller keeps no state of its own, so all three
     * handlers depend on this bean's behaviour.
     */
    @Autowired
    private LicenseManager licenseManager;

    @ApiOperation(value    = "라이선스 토큰 할당 API",
                  notes   = "\n"
                          + "[홍길동]")
    @PostMapping(value = "/platform/api/license/allocate",
                 produces = {MediaType.APPLICATION_JSON_VALUE})
    public ResponseEntity<CinnamonResponse<String>> getLicenseToken(@Valid @RequestBody GetLicenseTokenRequest request) {
        // Whatever string the manager returns, null included, is passed through unchanged as
        // resultData.
        String token = licenseManager.allocateLicenseToken(request.getOprMngCode());
        return ResponseEntity.ok(CinnamonResponse.<String>builder()
                                                 .responseId(request.getRequestId())
                                                 .resultData(token)
                                                 .build());
    }

    /**
     * Takes a JSON body on a DELETE request, so callers must send one carrying oprMngCode and
     * licenseToken.
     */
    @ApiOperation(value    = "라이선스 토큰 해제 API",
                  notes   = "\n"
                          + "[홍길동]")
    @DeleteMapping(value = "/platform/api/license/unallocate")
    public ResponseEntity<CinnamonResponse<Boolean>> removeLicenseToken(@Valid @RequestBody RemoveLicenseTokenRequest request) {
        // The manager's boolean is reported as it is; false still goes out with status 200, not as
        // an error status.
        boolean isSuccess = licenseManager.unallocateLicenseToken(request.getOprMngCode(), request.getLicenseToken());
        return ResponseEntity.ok(CinnamonResponse.<Boolean>builder()
                                                 .responseId(request.getRequestId())
                                                 .resultData(isSuccess)
                                                 .build());
    }
    
    @ApiOperation(value    = "라이선스 토큰 확인 API",
    		notes   = "\n"
    				+ "[홍길동]")
    @GetMapping(value = "/platform/api/license/check")
    public ResponseEntity<CinnamonResponse<Boolean>> checkLicenseToken(@Valid CheckLicenseTokenRequest request) {
    	// An invalid token yields resultData false, still with status 200.
    	boolean isValidLicense = licenseManager.checkLicenseToken(request.getOprMngCode(), request.getLicenseToken());
    	return ResponseEntity.ok(CinnamonResponse.<Boolean>builder()
    			.responseId(request.getRequestId())
    			.resultData(isValidLicense)
    			.build());
    }
}
