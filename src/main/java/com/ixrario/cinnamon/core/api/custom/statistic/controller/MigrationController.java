/*
 * Exposes POST endpoints that fill database tables in bulk through mappers and return the mapper's
 * int result as resultData, always with code 200 and message "Success". The three statistics
 * endpoints take startDate and endDate from a CustomDateSet body and pass them to the matching
 * insert. The legacy-code endpoint never reads its request body. None of the handlers writes an
 * integration log or catches exceptions, so a mapper failure leaves the handler without building a
 * CustomCallCommonResponse.
 */
package com.ixrario.cinnamon.core.api.custom.statistic.controller;

import com.ixrario.cinnamon.core.api.custom.call.service.CustomCallService;
import com.ixrario.cinnamon.core.api.custom.statistic.service.CustomStatisticService;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
import com.ixrario.cinnamon.share.mapper.custom.CustomCallMapper;
import com.ixrario.cinnamon.share.mapper.custom.CustomStatisticMapper;
import com.ixrario.cinnamon.share.vo.api.CustomDateSet;
import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "MigrationController", description = "통계 API 관련 마이그레이션.", tags = "MigrationController")
public class MigrationController {
    private static final Logger log = LoggerFactory.getLogger(MigrationController.class);

    @Autowired
    private CustomCallService customCallService;

    @Autowired
    private CustomStatisticService customStatisticService;

    @Autowired
    private BotCommonMapper botCommonMapper;

    @Autowired
    private CustomCallMapper customCallMapper;

    @Autowired
    private CustomStatisticMapper customStatisticMapper;

    /**
     * 레거시 코드
     * 기본 레거시 코드를 INSERT 한다.
     *
     * @return Response Return
     */
    @PostMapping(value = "/platform/api/migration/legacyCode", produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiOperation(value = "레거시 코드", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    public ResponseEntity<CustomCallCommonResponse> migrationLegacyCode(@RequestBody ResponseRateRequest responseRateRequest) {
        // Runs the default legacy-code insert, and its int result is returned unchanged as
        // resultData; the ResponseRateRequest body is never read.
        int resultData = customCallMapper.insertDefaultLegacyCode();
        //1. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        // The code is fixed at 200 because a failed insert throws before reaching this line.
        result.setResultCode(200);
        result.setResultMessage("Success");
        result.setResultData(resultData);
        return ResponseEntity.ok(result);
    }

    /**
     * Migrates hourly call-response statistics for the given date range.
     */
    @ApiOperation(value = "시간별 콜 응대 통계", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    @RequestMapping(value = "/platform/api/migration/statisticCallInfoHour", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity<CustomCallCommonResponse> statisticCallInfoHour(@RequestBody CustomDateSet customDateSet) {

        // No null or format check happens here; the strings reach the mapper exactly as the client
        // sent them.
        String startDate = customDateSet.getStartDate();
        String endDate = customDateSet.getEndDate();
        // The mapper's int result becomes resultData, so a range with no source data returns
        // whatever the insert reports, with code 200 still set.
        int resultCnt = customStatisticMapper.insertTbStatisticCallInfoHour(startDate, endDate);
        //1. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        result.setResultCode(200);
        result.setResultMessage("Success");
        result.setResultData(resultCnt);
        return ResponseEntity.ok(result);
    }

    /**
     * Migrates daily call-response statistics for the given date range.
     */
    @ApiOperation(value = "일자별 콜 응대 통계", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    @RequestMapping(value = "/platform/api/migration/statisticCallInfoDay", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity<CustomCallCommonResponse> statisticCallInfoDay(@RequestBody CustomDateSet customDateSet) {

        String startDate = customDateSet.getStartDate();
        String endDate = customDateSet.getEndDate();
        // Same range handling as the hourly endpoint, but the insert goes to the daily call
        // statistics table.
        int resultCnt = customStatisticMapper.insertTbStatisticCallInfoDay(startDate, endDate);
        //1. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        result.setResultCode(200);
        result.setResultMessage("Success");
        result.setResultData(resultCnt);
        return ResponseEntity.ok(result);
    }


    /**
     * Migrates daily intent statistics for the given date range.
     */
    @ApiOperation(value = "일자별 인텐트 통계", notes = "\n[홍길동]")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "Content-Type", value = MediaType.APPLICATION_JSON_VALUE, paramType = "header")})
    @RequestMapping(value = "/platform/api/migration/statisticsIntentDay", method = RequestMethod.POST, produces = "application/json")
    public ResponseEntity<CustomCallCommonResponse> statisticsIntentDay(@RequestBody CustomDateSet customDateSet) {

        String startDate = customDateSet.getStartDate();
        String endDate = customDateSet.getEndDate();
        // The date strings pass through unchecked, and the insert's int result is returned as
        // resultData with code 200.
        int resultCnt = customStatisticMapper.insertTbStatisticsIntentDay(startDate, endDate);
        //1. Response 객체 생성
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        result.setResultCode(200);
        result.setResultMessage("Success");
        result.setResultData(resultCnt);
        return ResponseEntity.ok(result);
    }

}
