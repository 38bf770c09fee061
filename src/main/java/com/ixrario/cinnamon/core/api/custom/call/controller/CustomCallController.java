/*
 * Exposes REST endpoints for a call list, call detail, one-day call statistics, per-store call
 * statistics, greeting-file generation and greeting application. Each handler first builds an
 * integration log entry with setLegacyLogRequest and fills the response with an empty default
 * shape. It then runs the chkValNull and returnParamFlag overloads that match its request type,
 * calls CustomCallService only when both pass, and puts the outcome code and message in the
 * response body. Before returning through ResponseEntity.ok, each handler turns that code into the
 * eight-character integration code with cinnamonCodeToResultCode and writes one integration log
 * line. The greeting-file handler skips validation and returns a plain map holding only the
 * generated file location.
 */
package com.ixrario.cinnamon.core.api.custom.call.controller;

import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.custom.call.service.CustomCallService;
import com.ixrario.cinnamon.core.call.service.CallService;
import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallCommonResponse;
import com.ixrario.cinnamon.share.vo.custom.CustomCallDetailResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallGreetingApplyRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallGreetingFileRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallListRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallSpeechSynthesisData;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsOnedayRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 고객관리시스템 제공 API 관련 엔드포인트를 정의합니다.
 *
 */
@RestController
@Api(value = "CustomCallController", description = "예시통신 고객관리시스템 제공 API 관련 엔드포인트를 정의합니다.", tags ={"CustomCallController"})
public class CustomCallController {
    // Does every data lookup and every greeting step for the handlers below. The controller only
    // validates input and shapes the response around the values it returns.
    @Autowired
    private CustomCallService customCallService;

    @Autowired
    private CallService callService;

    // The qualifier picks the bean named integrationLogService. Each handler uses it twice:
    // setLegacyLogRequest builds the log entry at the start, and printIntegrationLog writes it
    // once the result code is known.
    @Autowired
    @Qualifier("integrationLogService")
    private IntegrationLogService integrationLogService;

    //콜 목록 조회
    @PostMapping("/platform/api/call/list")
    @ApiOperation(value = "콜 목록", notes = "\n[홍길동]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<CustomCallCommonResponse> customCallList(@RequestBody CustomCallListRequest customCallListRequest) {
        // The log entry is created before any validation, so a request rejected with 1000 or 1001
        // still gets a transaction id and is logged.
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/list");
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();
        //기본값.
        result.setResultData(defaultDataCustomCallList());
        // The null check must run before returnParamFlag, because returnParamFlag calls length()
        // on the strings and unboxes listNum and nowPage. A missing field would throw there
        // instead of producing code 1000.
        if(chkValNull(customCallListRequest)){//null
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        }else if (returnParamFlag(customCallListRequest)){//이상한값 왔을때.
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        }else{
            // callListCnt is the size of the list the service returns, not a separate count query.
            // It therefore always equals callList.size() in the response.
            List<CustomCallResult> listCustomCall = customCallService.listCustomCall(customCallListRequest);
            resultDataMap.put("callListCnt", listCustomCall.size());
            resultDataMap.put("callList", listCustomCall);
            result.setResultCode(200);
            result.setResultMessage("Success");
            // Replaces the default map set earlier, so a successful response carries only the
            // service data and the count.
            result.setResultData(resultDataMap);
        }
        
        // Example: 200 becomes "20000000", 1000 becomes "40001000" and 1001 becomes "40001001".
        // The log gets the converted code, but the response body keeps the plain code.
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }

    //콜 상세 내용
    @GetMapping("/platform/api/call/detail/{callId}")
    @ApiOperation(value = "콜 상세 내용", notes = "\n[홍길동]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<CustomCallCommonResponse> customCallDetail(@PathVariable("callId") String callId) {
        // The logged sub-URL contains the literal text "callId", not the path value. Log lines for
        // different calls therefore share one URL, and the id is not recorded in it.
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/detail/callId");
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();
        //상단 기본형식.
        result.setResultData(defaultDataCustomCallDetail());

        // Picks the String overloads, which accept any non-blank id of at most 60 characters that
        // matches the id pattern.
        if(chkValNull(callId)){//null
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        }else if (returnParamFlag(callId)){//이상한값 왔을때.
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        }else{
            // An id that passes validation but matches nothing still returns code 200, with
            // whatever list the service gives back under talkList.
            List<CustomCallDetailResult> talkList = customCallService.listCustomCallDetail(callId);
            resultDataMap.put("talkList", talkList);
            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(resultDataMap);

        }
        
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }

    //콜 통계 (하루)
    @PostMapping("/platform/api/call/statistics-oneday")
    @ApiOperation(value = "콜 통계 (하루)", notes = "\n[홍길동]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<CustomCallCommonResponse> customCallStatisticsOneday(@RequestBody CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest) {
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/statistics-oneday");
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();
        //상단 기본형식.
        result.setResultData(defaultDataCustomCallStatisticsOneday());
        
        if(chkValNull(customCallStatisticsOnedayRequest)){//null
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        }else if (returnParamFlag(customCallStatisticsOnedayRequest)){//이상한값 왔을때.
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        }else{
            // The total call count comes from its own service query. It is not derived from
            // intentInfo, so the two numbers can differ.
            int totalCallCnt =  customCallService.customCallStatisticsCallCnt(customCallStatisticsOnedayRequest);
            List <CustomCallStatisticsResult> intentInfo = customCallService.listCustomCallStatisticsOneday(customCallStatisticsOnedayRequest);
            // totalIntentCnt is just the number of rows in intentInfo. With three intent rows it
            // is 3, whatever totalCallCnt is.
            int totalIntentCnt = intentInfo.size();
            resultDataMap.put("totalCallCnt", totalCallCnt);
            resultDataMap.put("totalIntentCnt", totalIntentCnt);
            resultDataMap.put("intentInfo", intentInfo);

            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(resultDataMap);
        }
        
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }
    

    //매장별 콜 통계 (전화 건수, 고객 수)
    @PostMapping("/platform/api/call/statistics-store")
    @ApiOperation(value = "매장별 콜 통계 (전화 건수, 고객 수)", notes = "\n[김철수]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<CustomCallCommonResponse> customCallStatisticsStore(@RequestBody CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest) {
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/statistics-store");
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        Map<String, Object> resultDataMap = new HashMap<>();
        
        //상단 기본형식.
        result.setResultData(defaultDataCustomCallStatisticsStore());
        
        // This overload requires only the start and end dates. No downtownNum is checked for the
        // per-store statistics.
        if(chkValNull(customCallStatisticsStoreRequest)){//null
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        }else if (returnParamFlag(customCallStatisticsStoreRequest)){//이상한값 왔을때.
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        }else{
            // The service result is passed through unchanged under statisticsInfo. An empty list
            // still gives code 200.
            List <CustomCallStatisticsStoreResult> statisticsInfo = customCallService.listCustomCallStatisticsStore(customCallStatisticsStoreRequest);
            resultDataMap.put("statisticsInfo", statisticsInfo);

            result.setResultCode(200);
            result.setResultMessage("Success");
            result.setResultData(resultDataMap);
        }
        
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }

    /**
     * 인사말 파일 생성 요청 API
     * 
     * @param customCallGreetingFileRequest
     *            인사말 파일 생성 요청에 필요한 항목들을 포함하고 있는 객체
     * @return 인사말 파일.
     */
    @PostMapping("/platform/api/call/greetingfile")
    @ApiOperation(value = "인사말 파일 생성 요청 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<Map<String, String>> customCallGreetingFile(@RequestBody CustomCallGreetingFileRequest customCallGreetingFileRequest) {
        // This handler never checks the request for missing or malformed fields. Any problem shows
        // up only as an exception from a service step, which the catch turns into code 500.
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/greetingfile");
        Map<String, String> result = new HashMap<>();
        String greetingFile = "";
        // Starts as success. Only the catch block changes these values, so a synthesis that
        // returns false is still logged as 200 and "Success".
        int greetingResultCode = 200;
        String greetingResultMessage = "Success";
        try {
            // Looks up the background-music location from the requested file name. The returned
            // path is then passed to copyS3ToLocal together with the converted request.
            String s3BgmFilePathName = customCallService.s3BgmFileInfo(customCallGreetingFileRequest.getFileName());
            // Copies the greeting request into the synthesis data object, which the next three
            // service calls share.
            CustomCallSpeechSynthesisData customCallSpeechSynthesisData = CommonBeanUtils.convertType(customCallGreetingFileRequest, CustomCallSpeechSynthesisData.class);
            
            // The copy runs before synthesis, and both use the same data object. An exception here
            // skips synthesis and upload and goes straight to the catch.
            customCallService.copyS3ToLocal(customCallSpeechSynthesisData, s3BgmFilePathName);

            // The Boolean result is unboxed at the if below. When it is false, no upload happens
            // and greetingFile stays "".
            Boolean flag = customCallService.speechSynthesis(customCallSpeechSynthesisData);
            
            if(flag){
                //local -> s3 , s3 위치 리턴
                 greetingFile = customCallService.copyLocalToS3(customCallSpeechSynthesisData);
            }
        }catch(Exception ex){
            // greetingFile is only assigned by the final upload call, so resetting it here makes
            // sure any failed step returns an empty location.
            greetingFile = "";
            // 500 is three digits, so cinnamonCodeToResultCode gives "40000500".
            greetingResultCode = 500;
            greetingResultMessage = "ERROR : greeting file creating fail";
            ex.printStackTrace();
        }

        // The log records 200 and "Success" unless a step threw. The caller can tell a failed or
        // skipped synthesis only by an empty greetingFile.
        String resultCode = cinnamonCodeToResultCode(greetingResultCode);
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, greetingResultMessage);
        // The response holds only this key. Code and message go to the log but never reach the
        // caller.
        result.put("greetingFile", greetingFile);
        
        return ResponseEntity.ok(result);
    }

    /**
     * 인사말 음원 적용 API
     * 
     * @param customCallGreetingApplyRequest
     *            인사말 음원 적용 요청에 필요한 항목들을 포함하고 있는 객체
     * @return resultCode, resultMessage
     */
    @PostMapping("/platform/api/call/greeting-apply")
    @ApiOperation(value = "인사말 음원 적용 API", notes = "\n[홍길동]")
    @ApiImplicitParams(value = { @ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header") })
    public ResponseEntity<CustomCallCommonResponse> customCallGreetingApply(@RequestBody CustomCallGreetingApplyRequest customCallGreetingApplyRequest) {
        IntegrationLogRequest integrationLogRequestLegacy = setLegacyLogRequest("/platform/api/call/greeting-apply");
        CustomCallCommonResponse result = new CustomCallCommonResponse();
        // Starts with an empty result map. A request rejected with 1000 or 1001 then still has
        // resultData, just with no keys.
        result.setResultData(new HashMap<>());

        // Only downtownNum is required. The check must come before returnParamFlag, which calls
        // length() on it.
        if(chkValNull(customCallGreetingApplyRequest)){//null
            result.setResultCode(1000);
            result.setResultMessage("No Required Parameter");
        }else if (returnParamFlag(customCallGreetingApplyRequest)){//이상한값 왔을때.
            result.setResultCode(1001);
            result.setResultMessage("Invalid Parameter Value");
        }else{
            try{
                // The service's response object replaces the pre-built one, including its
                // resultData, code and message.
                result = customCallService.greetingApply(customCallGreetingApplyRequest.getDowntownNum());
            }catch(Exception ex){ 
                // When greetingApply throws, the assignment above never finishes. result is still
                // the object built by this method, so the 500 code and message are set on it, and
                // its resultData stays the empty map.
                result.setResultCode(500);
                result.setResultMessage("ERROR : greeting file creating fail");
                ex.printStackTrace();
            }
        }
        
        // On the success path the code and message are whatever the service object carries, and
        // they are logged as returned.
        String resultCode = cinnamonCodeToResultCode(result.getResultCode());
        integrationLogService.printIntegrationLog(integrationLogRequestLegacy, 1, resultCode, result.getResultMessage());
        return ResponseEntity.ok(result);
    }
    // ---------------------------NULL 체크

    //콜 목록
    private boolean chkValNull(CustomCallListRequest customCallListRequest){
        // hasText is false for null, "" and whitespace-only strings, so all three count as missing
        // and give code 1000.
        if(!StringUtils.hasText(customCallListRequest.getDowntownNum())){//전화번호 없을 경우.
            return true;
        }else if(!StringUtils.hasText(customCallListRequest.getStartDate())){//시작시간이 없을경우
            return true;
        }else if(!StringUtils.hasText(customCallListRequest.getEndDate())){//끝시간이 없을경우
            return true;
        }else if(customCallListRequest.getListNum() == null){//리스트 갯수 없을경우
            return true;
        }else if(customCallListRequest.getNowPage() == null){//페이지 넘버 없을겨우
            return true;
        }else{
            return false;
        }
    }

    //----------------------------------내용 체크.

    //콜 목록

    private boolean returnParamFlag(CustomCallListRequest customCallListRequest){
        // onlySpace matches a value made only of whitespace. onlyNum allows digits only.
        // regularDate allows letters, digits and hyphens, so it checks the characters but not
        // whether the value is a real calendar date.
        String onlySpace = "[\\s]+";
        String onlyNum = "^[0-9]*$";
        String regularDate = "^[a-zA-Z\\d-]*$"; 
        // Together with the check for fewer than 8 characters, downtownNum must be 8 to 11
        // characters long. For example, "12345678" passes this length check and "1234567" fails
        // it.
        if(customCallListRequest.getDowntownNum().length() > 11){
            return true;
        }else if(customCallListRequest.getStartDate().length() > 10){
            return true;
        }else if(customCallListRequest.getEndDate().length() > 10){
            return true;
        }else if(customCallListRequest.getDowntownNum().length() < 8){
            return true;
        }else if(customCallListRequest.getStartDate().length() < 10){
            return true;
        }else if(customCallListRequest.getEndDate().length() < 10){
            return true;
        }else if(Pattern.matches(onlySpace, customCallListRequest.getDowntownNum())){//공백일경우.
            return true;
        }else if(Pattern.matches(onlySpace, customCallListRequest.getStartDate())){
            return true;
        }else if(Pattern.matches(onlySpace, customCallListRequest.getEndDate())){
            return true;
        }else if(!(Pattern.matches(onlyNum, customCallListRequest.getDowntownNum()))){
            return true;
        }else if(!(Pattern.matches(regularDate, customCallListRequest.getStartDate()))){
            return true;
        }else if(!(Pattern.matches(regularDate, customCallListRequest.getEndDate()))){
            return true;
        }else if(customCallListRequest.getListNum() > 0 && customCallListRequest.getNowPage() > 0){
            return false;
        }else{
            return true;
        }
    }

    //콜 상세 내용 null 체크.
    private boolean chkValNull(String callId){
        // A blank or whitespace-only path segment counts as missing and returns 1000 rather than
        // 1001.
        if(!StringUtils.hasText(callId)){//이게 없는경우.
            return true;
        }else {
            return false;
        }
    }
    //콜 상세 내용 항목 check.
    private boolean returnParamFlag(String callId){
        String onlySpace = "[\\s]+";
        // The id may be at most 60 characters and is checked against this character class.
        // Whitespace-only input is rejected on its own before the pattern is tried.
        String regularCallId = "^[a-zA-Z\\d-_@.]*$"; 

        if(callId.length() > 60){//콜 아이디 길이가 60 초과일때.
            return true;
        }else if(Pattern.matches(onlySpace, callId)){//콜아이디가 띄어쓰기만있을때.
            return true;
        }else if(!(Pattern.matches(regularCallId, callId))){//콜아이디가 정규식에 어긋났을때
            return true;
        }else {
            return false;
        }
    }

    //콜 통계 null chk.
    private boolean chkValNull(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest){
        // One-day statistics need a downtownNum and a search date. Both must be non-blank before
        // the value check runs.
        if(!StringUtils.hasText(customCallStatisticsOnedayRequest.getDowntownNum())){// 다운타운 넘버 없을경우.
            return true;
        }else if(!StringUtils.hasText(customCallStatisticsOnedayRequest.getSearchDate())){//통계 검색 날짜 없을경우.
            return true;
        }else{
            return false;
        }
    }
    //콜 통계 value chk.
    private boolean returnParamFlag(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest){
        String onlySpace = "[\\s]+";
        String onlyNum = "^[0-9]*$";
        String regularDate = "^[a-zA-Z\\d-]*$"; 
        // Uses the same limits as the call list: downtownNum must be 8 to 11 digits, and
        // searchDate must be exactly 10 characters of letters, digits or hyphens.
        if(customCallStatisticsOnedayRequest.getDowntownNum().length() > 11){
            return true;
        }else if(customCallStatisticsOnedayRequest.getSearchDate().length() > 10){//서치데이트 길이가 10 초과일때.
            return true;
        }else if(customCallStatisticsOnedayRequest.getDowntownNum().length() < 8){
            return true;
        }else if(customCallStatisticsOnedayRequest.getSearchDate().length() < 10){//서치데이트 길이가 10 미만일때.
            return true;
        }else if(Pattern.matches(onlySpace, customCallStatisticsOnedayRequest.getDowntownNum())){//공백일경우.
            return true;
        }else if(Pattern.matches(onlySpace, customCallStatisticsOnedayRequest.getSearchDate())){//공백일경우.
            return true;
        }else if(!(Pattern.matches(onlyNum, customCallStatisticsOnedayRequest.getDowntownNum()))){//숫자만 들어오지 않으면
            return true;
        }else if(!(Pattern.matches(regularDate, customCallStatisticsOnedayRequest.getSearchDate()))){//정규식이 맞지 않으면
            return true;
        }else {
            return false;
        }
    }


    //-------------------------------------매장별 콜 통계------------------------

    // 매장별 콜 통계 null chk.
    private boolean chkValNull(CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest){
        // Only the two dates are required here, matching the per-store request, which has no
        // number field checked.
        if(!StringUtils.hasText(customCallStatisticsStoreRequest.getStartDate())){// 통계 시작날짜가 없을때
            return true;
        }else if(!StringUtils.hasText(customCallStatisticsStoreRequest.getEndDate())){//통계 끝 날짜가 없을때.
            return true;
        }else{
            return false;
        }
    }
    //매장별 콜 통계 value chk.
    private boolean returnParamFlag(CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest){
        String onlySpace = "[\\s]+";
        String regularDate = "^[a-zA-Z\\d-]*$"; 
        // Both dates must be exactly 10 characters and match regularDate. A 9-character start date
        // fails the check for fewer than 10 and gives 1001.
        if(customCallStatisticsStoreRequest.getStartDate().length() > 10){//시작날짜 길이가 10 초과일때.
            return true;
        }else if(customCallStatisticsStoreRequest.getEndDate().length() > 10){//끝날짜 길이가 10 초과일때.
            return true;
        }else if(customCallStatisticsStoreRequest.getStartDate().length() < 10){//시작날짜 길이가 10 미만일때.
            return true;
        }else if(customCallStatisticsStoreRequest.getEndDate().length() < 10){//끝날짜 길이가 10 미만일때.
            return true;
        }else if(Pattern.matches(onlySpace, customCallStatisticsStoreRequest.getStartDate())){//공백일경우.
            return true;
        }else if(Pattern.matches(onlySpace, customCallStatisticsStoreRequest.getEndDate())){//공백일경우.
            return true;
        }else if(!(Pattern.matches(regularDate, customCallStatisticsStoreRequest.getStartDate()))){//정규식이 맞지 않으면
            return true;
        }else if(!(Pattern.matches(regularDate, customCallStatisticsStoreRequest.getEndDate()))){//정규식이 맞지 않으면
            return true;
        }else {
            return false;
        }
    }


    //---------------인사말 음원 적용 API null chk.
    private boolean chkValNull(CustomCallGreetingApplyRequest customCallGreetingApplyRequest){
        // The greeting apply request needs only downtownNum, so this is the whole required-field
        // check.
        if(!StringUtils.hasText(customCallGreetingApplyRequest.getDowntownNum())){// 다운타운넘버.
            return true;
        }else{
            return false;
        }
    }

    // Applies the same downtownNum rule as the list and statistics checks: 8 to 11 characters,
    // digits only.
    private boolean returnParamFlag(CustomCallGreetingApplyRequest customCallGreetingApplyRequest){
        String onlySpace = "[\\s]+";
        String onlyNum = "^[0-9]*$";

        // For example, "123456789012" has 12 characters and is rejected here. "123456789" passes
        // this check and the next one.
        if(customCallGreetingApplyRequest.getDowntownNum().length() > 11){//이건값이 11자 초과일때.
            return true;
        }else if(customCallGreetingApplyRequest.getDowntownNum().length() < 8){//이건값이 8개 미만일때.
            return true;
        }else if(Pattern.matches(onlySpace, customCallGreetingApplyRequest.getDowntownNum())){//공백일경우.
            return true;
        }else if(!(Pattern.matches(onlyNum, customCallGreetingApplyRequest.getDowntownNum()))){//문자열이 숫자가 아닐때.
            return true;
        }else {
            return false;
        }
    }



    
    // ----------------------------- 기본 형식  // 콜 목록 // 콜 상세 내용 // 콜 통계 (하루) // 매장별 콜 통계 (전화 건수, 고객 수)

    //콜 목록 기본 형식.
    private Map<String, Object> defaultDataCustomCallList(){ //콜 목록 기본 데이터 형식.
        // Each default map has the same keys as the success response, set to zero counts and empty
        // lists. A rejected request therefore still returns the full data shape.
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("callListCnt", 0);
        resultDataMap.put("callList", new ArrayList<>());
        return resultDataMap;
    }

    //콜 상세 기본 형식.
    private Map<String, Object> defaultDataCustomCallDetail(){
        // Default for the detail endpoint: only talkList, set to an empty list.
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("talkList", new ArrayList<>());
        return resultDataMap;
    }

    //콜 통계(하루) 기본 형식.
    private Map<String, Object> defaultDataCustomCallStatisticsOneday(){
        // Both counts start at 0 and intentInfo is empty, matching the keys the success branch
        // fills.
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("totalCallCnt", 0);
        resultDataMap.put("totalIntentCnt", 0);
        resultDataMap.put("intentInfo", new ArrayList<>());
        return resultDataMap;
    }
    //매장별 콜 통계 기본 형식.
    private Map<String, Object> defaultDataCustomCallStatisticsStore(){
        // Default for per-store statistics: statisticsInfo as an empty list.
        Map<String, Object> resultDataMap = new HashMap<>();
        resultDataMap.put("statisticsInfo", new ArrayList<>());
        return resultDataMap;
    }


    //--------------------------------------------------로그 저장.-------------------------------------------------
    /**
     * 연동 코드 체계로 변환
     */
    private String cinnamonCodeToResultCode(int code) {
        String resultCode = "";
        // Only 200 maps to the success code. Every other value, including 500, takes the error
        // branch.
        if (200 == code) {
            resultCode = "20000000";
        } else {
            // A code above 999 gets the prefix "4000", and a smaller code gets "40000". Three- and
            // four-digit codes both end up eight characters long: 1000 becomes "40001000" and 500
            // becomes "40000500".
            resultCode = (code > 999) ? "4000".concat(String.valueOf(code)) : "40000".concat(String.valueOf(code));
        }
        return resultCode;
    }

    /**
     * 연동 로그포멧으로 변환 : 로그 적재를 위해
     */
    private IntegrationLogRequest setLegacyLogRequest(String subUrl) {
        // Each call makes a fresh transaction id, so every handled request is logged under its own
        // id.
        String trId = CommonStringUtils.generateId();
        String hostAddress = "";
        try {
            hostAddress = "http://".concat(InetAddress.getLocalHost().getHostAddress()).concat(subUrl);
        } catch (UnknownHostException e) {
        }
        // Both the entry construction and the log printing later in each handler go through the
        // same service.
        return integrationLogService.setIntegrationLogIn("", "", trId, "AICB", hostAddress);
    }

}
