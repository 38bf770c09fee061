/*
 * Serves four POST statistics endpoints for the customer management system, each answering with a
 * CustomCallCommonResponse inside HTTP 200, so success or failure is carried only by resultCode
 * and resultMessage. Every handler first builds an inbound integration log entry, then settles the
 * result, and last converts the code with cinnamonCodeToResultCode and writes one log record. The
 * response-rate and service-type handlers preload empty default data and check downtownNum with
 * chkValNull before returnParamFlag. That order matters because returnParamFlag calls length() and
 * would throw on a null value that chkValNull already turns into code 1000.
 */
package com.ixrario.cinnamon.core.api.custom.statistic.controller;

import com.ixrario.cinnamon.common.component.route.BotRoute;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.custom.call.service.CustomCallService;
import com.ixrario.cinnamon.core.api.custom.statistic.service.CustomStatisticService;
import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgResponse;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 고객관리시스템 제공 통계 API 관련 엔드포인트를 정의합니다.
 *
 */
@RestController
@Api(value = "CustomStatisticController", description = "가나텔레콤 고객관리시스템 제공 통계 API 관련 엔드포인트를 정의합니다.", tags = "CustomStatisticController")
public class CustomStatisticController {

    private static final Logger log = LoggerFactory.getLogger(CustomStatisticController.class);

    @Autowired
    private CustomCallService customCallService;

    @Autowired
    private CustomStatisticService customStatisticService;

    /**
     * Injected by the bean name "botRouteRestComponent" rather than by type alone.
     */
    @Autowired
    @Qualifier("botRouteRestComponent")
    private BotRoute botRoute;

    /**
     * Injected by the bean name "integrationLogService"; each handler uses it both to open the log
     * entry and to print it at the end.
     */
    @Autowired
    @Qualifier("integrationLogService")
    private IntegrationLogService integrationLogService;
    @Autowired
    private BotCommonMapper botCommonMapper;

    /**
     * 응대율 API
     *
     * @return Response Return
     */
    @PostMapping("/platform/api/call/response-rate")
    @ApiOperation(value = "응대율 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    public ResponseEntity<CustomCallCommonResponse> responseRatesStatistic(@RequestBody ResponseRateRequest responseRateRequest) {

        //1. 인바운드 인터페이스 로그 객체 생성
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/response-rate");

        //2. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();

        //3. 기본 Data Setting
        result.setResultData(defaultDataresponseRateStatistics());

        //4. 요청값 체크 (필수값)
        if (chkValNull(responseRateRequest)) {
            // A missing downtownNum gives 1000, which the legacy conversion turns into "40001000";
            // the empty default lists set just above stay in resultData.
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        } else if (returnParamFlag(responseRateRequest)) {
            // Wrong length or non-digit characters give 1001, logged as "40001001".
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        } else {
            //4-1. 응대율 API
            final ResponseRateResponse responseRatesStatisticResponse = customStatisticService.responseRateStatisticsInfo(responseRateRequest);
            // Only this branch calls the service; on success the default map is replaced by the
            // service response.
            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(responseRatesStatisticResponse);
        }

        //5. Legacy 코드로 변경
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        // Logging runs after every branch has set the code, so each request is logged once with
        // its final legacy code and message.
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }

    /**
     * 응대 유형 API
     *
     * @return Response Return
     */
    @PostMapping("/platform/api/call/service-type")
    @ApiOperation(value = "응대 유형 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    public ResponseEntity<CustomCallCommonResponse> serviceTypeResponseRatesStatistic(@RequestBody ServiceTypeRateRequest serviceTypeRateRequest) {

        //1. 인바운드 인터페이스 로그 객체 생성
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/service-type");

        //2. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();

        //3. 기본 Data Setting
        result.setResultData(defaultDataserviceTypeResponseRatesStatistic());

        //4. 요청값 체크 (필수값, 유효성)
        if (chkValNull(serviceTypeRateRequest)) { //필수값 체크
            // Same rules as the response-rate handler: code 1000 for a blank downtownNum, with the
            // single empty default list left in place.
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        } else if (returnParamFlag(serviceTypeRateRequest)) {
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        } else {
            //4-1. 응대 유형 API
            final ServiceTypeRateResponse serviceTypeRateResponse = customStatisticService.serviceTypeResponseRatesStatistic(serviceTypeRateRequest);
            // Reached only when downtownNum has 8 to 11 digits.
            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(serviceTypeRateResponse);
        }

        //5. Legacy 코드로 변경
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        // Converts 200, 1000 or 1001 to the legacy form before logging.
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }


    /**
     *
     * 응대 유형 목록 API
     *
     * @return Response Return
     */
    @PostMapping("/platform/api/call/service-type-list")
    @ApiOperation(value = "응대 유형 목록 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    public ResponseEntity<CustomCallCommonResponse> customCallServiceTypeList(@RequestBody ServiceTypeListRequest serviceTypeListRequest) {

        //1. 인바운드 인터페이스 로그 객체 생성
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/service-type-list");

        //2. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();
        // No parameter checks and no default data here; any exception from the service becomes
        // code 500 and message "Fail", logged as "40000500", and resultData is left unset.
        try {
            final ServiceTypeListResponse serviceTypeListResponse = customStatisticService.serviceTypeList(serviceTypeListRequest);
            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(serviceTypeListResponse);
        } catch(Exception ex) {
            result.setResultCode(500);
            result.setResultMessage("Fail");
            // The stack trace goes to standard error, not to the class logger.
            ex.printStackTrace();
        }

        //3. Legacy 코드로 변경
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }

    /**
     * 평균 응대 API
     *
     * @return Response Return
     */
    @PostMapping("/platform/api/call/response-avg")
    @ApiOperation(value = "평균 응대 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    public ResponseEntity<CustomCallCommonResponse> customCallResponseAvg(@RequestBody ResponseAvgRequest responseAvgRequest) {

        //1. 인바운드 인터페이스 로그 객체 생성
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/response-avg");

        //2. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();

        // The request goes to the service without validation or a catch block, so an exception
        // leaves the method before the log line below runs and no integration record is written.
        final ResponseAvgResponse responseAvgResponse = customStatisticService.responseAvgStatistic(responseAvgRequest);
        result.setResultCode(200);
        result.setResultMessage("Success");
        result.setResultData(responseAvgResponse);

        //3. Legacy 코드로 변경
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }


    /**
     * Maps the internal code to an eight-digit legacy string: 200 becomes "20000000", a code above
     * 999 gets the prefix "4000" (1000 becomes "40001000"), and a smaller code gets "40000" (500
     * becomes "40000500").
     */
    private String cinnamonCodeToResultCode(final int code) {
        String resultCode = "";
        if (200 == code) {
            resultCode = "20000000";
        } else {
            resultCode = (code > 999) ? "4000".concat(String.valueOf(code)) : "40000".concat(String.valueOf(code));
        }
        return resultCode;
    }

    private IntegrationLogRequest setLegacyLogRequest(String subUrl) {
        final String trId = CommonStringUtils.generateId();
        String hostAddress = "";
        try {
            // InetAddress.getLocalHost can throw UnknownHostException; the URL then stays an empty
            // string and the log entry is still created.
            hostAddress = "http://".concat(InetAddress.getLocalHost().getHostAddress()).concat(subUrl);
        } catch (UnknownHostException unknownHostException) {
            // 호스트 주소를 알 수 없으면 빈 값으로 둔다
        }
        // The first two arguments are empty strings and the system value is fixed at "AICB" for
        // every endpoint.
        return integrationLogService.setIntegrationLogIn("", "", trId, "AICB", hostAddress);
    }

    /**
     * Supplies the three keys with empty lists, so a failed validation still returns the shape
     * clients expect instead of null resultData.
     */
    private Map<String, Object> defaultDataresponseRateStatistics() {
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("responseRateInfo", new ArrayList<>());
        resultDataMap.put("responseRateInfo_pastCallInfo", new ArrayList<>());
        resultDataMap.put("responseRateInfo_callTrandInfo", new ArrayList<>());

        return resultDataMap;
    }

    /**
     * Returns true when downtownNum is null, empty or only whitespace, because StringUtils.hasText
     * is false for all three.
     */
    private boolean chkValNull(ResponseRateRequest responseRateRequest) {
        if (!StringUtils.hasText(responseRateRequest.getDowntownNum())) {
            return true;
        }
        return false;
    }

    private boolean chkValNull(ServiceTypeRateRequest serviceTypeRateRequest) {
        if (!StringUtils.hasText(serviceTypeRateRequest.getDowntownNum())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the value is invalid. The caller has already ruled out null, so the
     * length() calls are safe. A value passes only with 8 to 11 characters, all digits.
     */
    private boolean returnParamFlag(ResponseRateRequest responseRateRequest) {
        String onlySpace = "[\\s]+"; //공백만 있는지 체크.
        String onlyNum = "^[0-9]*$";
        String regularDate = "^[a-zA-Z\\d-]*$";

        // Length bounds are inclusive: "0212345678" (10 digits) passes, "1234567" (7) fails, and
        // "02-1234-5678" (12) fails here before the digit check.
        if (responseRateRequest.getDowntownNum().length() > 11) {
            return true;
        }
        if (responseRateRequest.getDowntownNum().length() < 8) {
            return true;
        }
        // Pattern.matches tests the whole string, so this flags only values made entirely of
        // whitespace.
        if (Pattern.matches(onlySpace, responseRateRequest.getDowntownNum())) {
            return true;
        }
        // Rejects any non-digit, for example "0212-34567" (10 characters) fails here even though
        // its length is in range.
        if (!Pattern.matches(onlyNum, responseRateRequest.getDowntownNum())) {
            return true;
        }

        return false;
    }

    /**
     * Same rules as the response-rate overload, applied to the service-type request's downtownNum:
     * 8 to 11 characters, digits only.
     */
    private boolean returnParamFlag(ServiceTypeRateRequest serviceTypeRateRequest) {
        String onlySpace = "[\\s]+"; //공백만 있는지 체크.
        String onlyNum = "^[0-9]*$";
        String regularDate = "^[a-zA-Z\\d-]*$";

        if (serviceTypeRateRequest.getDowntownNum().length() > 11) {
            return true;
        }
        if (serviceTypeRateRequest.getDowntownNum().length() < 8) {
            return true;
        }
        if (Pattern.matches(onlySpace, serviceTypeRateRequest.getDowntownNum())) {
            return true;
        }
        if (!Pattern.matches(onlyNum, serviceTypeRateRequest.getDowntownNum())) {
            return true;
        }

        return false;
    }

    /**
     * Default resultData for the service-type endpoint, holding one empty list so a validation
     * failure still returns the expected key.
     */
    private Map<String, Object> defaultDataserviceTypeResponseRatesStatistic() {
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("serviceTyperesponseRateInfo", new ArrayList<>());

        return resultDataMap;
    }


}
