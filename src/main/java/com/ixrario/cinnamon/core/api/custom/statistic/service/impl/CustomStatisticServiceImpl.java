package com.ixrario.cinnamon.core.api.custom.statistic.service.impl;

import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.core.api.custom.statistic.service.CustomStatisticService;
import com.ixrario.cinnamon.core.api.custom.statistic.util.CustomStatisticUtils;
import com.ixrario.cinnamon.core.call.service.CallService;
import com.ixrario.cinnamon.share.mapper.custom.CustomStatisticMapper;
import com.ixrario.cinnamon.share.types.api.DateSettingType;
import com.ixrario.cinnamon.share.vo.api.CustomDateSet;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgByDayCallInfo;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgHourlyCallInfoResult;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgHourlyCallInfoWeekInfo;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgResponse;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateCallInfoResult;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListServiceInfo;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateResult;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateServiceChangeInfo;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateServiceCompareInfo;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateServiceCompareInfoServiceResult;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateServiceInfoSum;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <pre>
 * 커스텀 통계 Service 구현체
 *
 * CustomStatisticService 인터페이스에서 정의한 4개의 메서드를 구현한다.
 * 1. 응대율 통계 정보 조회 - responseRateStatisticsInfo()
 * 2. 서비스 유형 응대율 통계 조회 - serviceTypeResponseRatesStatistic()
 * 3. 서비스 유형 리스트 및 퍼센트 비율 정보 조회 - serviceTypeList()
 * 4. 응대율 평균 통계 정보 조회 - responseAvgStatistic()
 *
 * </pre>
 * @ClassName   : CustomStatisticServiceImpl
 */
@Service
public class CustomStatisticServiceImpl implements CustomStatisticService {
    private static final Logger log = LoggerFactory.getLogger(CustomStatisticServiceImpl.class);

    @Autowired
    private CallService callService;

    @Autowired
    private CustomStatisticMapper customStatisticMapper;


    /**
     * 응대율 통계 정보 조회
     * @param responseRateRequest 응대율 통계 정보 조회 요청 정보
     * @return ResponseRateResponse 응대율 통계 정보 조회 응답 정보
     */
    @Override
    public ResponseRateResponse responseRateStatisticsInfo(ResponseRateRequest responseRateRequest) {
        ResponseRateResponse responseRateResponse = new ResponseRateResponse();

        // (1) 응대율 콜기본 정보 조회
        CustomDateSet nowCustomDateSet = CommonBeanUtils.convertType(responseRateRequest, ResponseRateRequest.class);
        responseRateResponse.setNowCallInfo(responseRateCallInfo(nowCustomDateSet,responseRateRequest.getDowntownNum()));

        // (2) 응대율 과거 콜기본 정보 조회
        DateSettingType dateSettingType = DateSettingType.valueOf(responseRateRequest.getDateSettingType());
        CustomDateSet pastCustomDateSet = CustomStatisticUtils.getPastCallInfoDate(dateSettingType,nowCustomDateSet);
        responseRateResponse.setPastCallInfo(responseRateCallInfo(pastCustomDateSet,responseRateRequest.getDowntownNum()));

        // (3) 응대율 콜 추이 정보 조회
        List<CustomDateSet> callTrandCustomDateSetList = CustomStatisticUtils.getDateList(dateSettingType,nowCustomDateSet);
        // One trend entry is appended per range, in the order getDateList returns them.
        callTrandCustomDateSetList.forEach(
            callTrandCustomDateSet -> responseRateResponse.getCallTrandInfoList().add(responseRateCallInfo(callTrandCustomDateSet,responseRateRequest.getDowntownNum()))
        );

        // (4) 지난달 레포트 유무
        CustomDateSet monthlyReportCustomDateSet = CustomStatisticUtils.getPastMonthDate(1);
        ServiceTypeRateVO serviceTypeRateVO = CommonBeanUtils.convertType(monthlyReportCustomDateSet, ServiceTypeRateVO.class);
        serviceTypeRateVO.setDowntownNum(responseRateRequest.getDowntownNum());
        ResponseRateCallInfoResult monthlyReportCallInfo = customStatisticMapper.responseRateCallInfo(serviceTypeRateVO);
        boolean monthlyReportFlag = !ObjectUtils.isEmpty(monthlyReportCallInfo);
        responseRateResponse.setMonthlyReportFlag(monthlyReportFlag);

        return responseRateResponse;
    }

    /**
     * 서비스 유형 응대율 통계 조회
     * @param serviceTypeRateRequest 서비스 유형 응대율 통계 조회 요청 정보
     * @return ServiceTypeRateResponse 서비스 유형 응대율 통계 조회 응답 정보
     */
    @Override
    public ServiceTypeRateResponse serviceTypeResponseRatesStatistic(ServiceTypeRateRequest serviceTypeRateRequest) {
        ServiceTypeRateResponse serviceTypeRateResponse = new ServiceTypeRateResponse();

        // oprMngCode 구하기
        String lclasCd = serviceTypeRateRequest.getLclasCd();
        String prodCd = serviceTypeRateRequest.getProdCd();
        String oprMngCode = callService.getScenarioGroupCode(lclasCd, prodCd);

        // 시나리오 정보가 없다면 아이스토어로 설정
        if(StringUtils.isEmpty(oprMngCode)){
            log.warn("기본 시나리오 그룹이 설정되지 않았습니다.");
            oprMngCode = "UPLUS_RCP_AISTORE";
        }
        // The resolved code, including the fallback, is written back into the request, which is
        // also the date set passed to the Top5 lookup.
        serviceTypeRateRequest.setOprMngCode(oprMngCode);


        // (1) 서비스 유형 응대율 - 서비스 유형 Top5 정보 조회
        List<ServiceTypeRateResult> serviceTypeRateResultList = serviceTypeRateServiceInfo(serviceTypeRateRequest, serviceTypeRateRequest.getDowntownNum(), oprMngCode, 5, true);

        // 해당 정보를 ServiceTypeRateServiceInfoSum 형식으로 변환하여 반환 리스트에 담는다.
        List<ServiceTypeRateServiceInfoSum> serviceTypeRateServiceInfoSumList =  CommonBeanUtils.convertListType(serviceTypeRateResultList, ServiceTypeRateServiceInfoSum.class);
        serviceTypeRateResponse.setServiceInfoSumList(serviceTypeRateServiceInfoSumList);

        // (2) 현재 날짜를 기준으로 과거 통계 정보 조회
        CustomDateSet nowCustomDateSet = CommonBeanUtils.convertType(serviceTypeRateRequest, ResponseRateRequest.class);
        // The same enum lookup applies here. An invalid dateSettingType fails after the Top5 query
        // has run.
        DateSettingType dateSettingType = DateSettingType.valueOf(serviceTypeRateRequest.getDateSettingType());
        List<ServiceTypeRateServiceCompareInfo> serviceCompareInfoList =  getServiceCompareInfoLists(nowCustomDateSet, dateSettingType, serviceTypeRateRequest.getDowntownNum(), oprMngCode);

        serviceTypeRateResponse.setServiceCompareInfoList(serviceCompareInfoList);

        // (3) - 서비스별 유형 변화 정보 조회
        if(serviceTypeRateRequest.isChangeInfoFlag()){
            List<ServiceTypeRateServiceChangeInfo> serviceChangeInfoList = getServiceChangeInfoList(serviceTypeRateRequest.getDowntownNum(), oprMngCode);
            serviceTypeRateResponse.setServiceChangeInfoList(serviceChangeInfoList);
        }


        return serviceTypeRateResponse;
    }

    /**
     * 서비스 유형 리스트 및 퍼센트 비율 정보 조회
     * @param serviceTypeListRequest 서비스 유형 리스트 및 퍼센트 비율 정보 조회 요청 정보
     * @return ServiceTypeListResponse 서비스 유형 리스트 및 퍼센트 비율 정보 조회 응답 정보
     */
    @Override
    public ServiceTypeListResponse serviceTypeList(ServiceTypeListRequest serviceTypeListRequest) {
        ServiceTypeListResponse serviceTypeListResponse = new ServiceTypeListResponse();


        // oprMngCode 구하기
        String lclasCd = serviceTypeListRequest.getLclasCd();
        String prodCd = serviceTypeListRequest.getProdCd();
        String oprMngCode = callService.getScenarioGroupCode(lclasCd, prodCd);

        // 시나리오 정보가 없다면 아이스토어로 설정
        if(StringUtils.isEmpty(oprMngCode)){
            log.warn("기본 시나리오 그룹이 설정되지 않았습니다.");
            oprMngCode = "UPLUS_RCP_AISTORE";
        }

        // The request object itself is the mapper parameter, so the code must be set on it before
        // the query.
        serviceTypeListRequest.setOprMngCode(oprMngCode);
        List<ServiceTypeListServiceInfo> serviceInfoList = customStatisticMapper.serviceTypeListServiceInfoList(serviceTypeListRequest);

        serviceTypeListResponse.setServiceInfoList(serviceInfoList);
        return serviceTypeListResponse;
    }

    /**
     * 응대율 평균 통계 정보 조회
     * @param responseAvgRequest 응대율 평균 통계 정보 조회 요청 정보
     * @return ResponseAvgResponse 응대율 평균 통계 정보 조회 응답 정보
     */
    @Override
    public ResponseAvgResponse responseAvgStatistic(ResponseAvgRequest responseAvgRequest) {
        ResponseAvgResponse responseAvgResponse = new ResponseAvgResponse();

        // 지난 달 정보 가져오기 - 날짜 구하기
        CustomDateSet pastMonthDate = CustomStatisticUtils.getPastMonthDate(1);
        // This day count divides the two average times; the hourly and per-weekday lists divide by
        // the days of their own weekday, weekend or day of the week.
        int pastMonthDaysBetween = CustomStatisticUtils.getDaysBetween(pastMonthDate);


        /*
         *          (1) 대분류 평균 응대 시간 구하기
         * */
        ResponseRateCallInfoResult lclasCallInfoResult = customStatisticMapper.responseRateCallInfo(
                ServiceTypeRateVO.builder().lclasCd(responseAvgRequest.getLclasCd())
                        .startDate(pastMonthDate.getStartDate())
                        .endDate(pastMonthDate.getEndDate())
                        .build());

        // A missing row counts as zero call time, so the average is computed from 0 rather than
        // omitted.
        int lclasSumTime = ObjectUtils.isEmpty(lclasCallInfoResult) ?  0 : lclasCallInfoResult.getCallTime();
        String lclasAvgTime = CustomStatisticUtils.calculateAvg(lclasSumTime,pastMonthDaysBetween,0);
        responseAvgResponse.setLclasAvgTime(lclasAvgTime);


        /*
         *          (2) 나의 매장 평균 응대 시간 구하기
         * */
        ResponseRateCallInfoResult  myShopCallInfoResult = customStatisticMapper.responseRateCallInfo(
                ServiceTypeRateVO.builder()
                        .startDate(pastMonthDate.getStartDate())
                        .endDate(pastMonthDate.getEndDate())
                        .downtownNum(responseAvgRequest.getDowntownNum())
                        .build());

        // This query filters by downtownNum and the date range, without lclasCd.
        int myShopSumTime = ObjectUtils.isEmpty(myShopCallInfoResult) ?  0 : myShopCallInfoResult.getCallTime();
        String myShopAvgTime = CustomStatisticUtils.calculateAvg(myShopSumTime,pastMonthDaysBetween,0);
        responseAvgResponse.setMyShopAvgTime(myShopAvgTime);



        /*
         *          (3) 시간대별 콜 응대율 대분류 평균 통계 정보 조회
         * */
        // 평일 조회
        responseAvgResponse.getResponseAvgHourlyCallInfo().setWeekdayInfoList(hourlyCallInfoList(responseAvgRequest, pastMonthDate, "weekday"));
        // 주말 조회
        responseAvgResponse.getResponseAvgHourlyCallInfo().setWeekendInfoList(hourlyCallInfoList(responseAvgRequest, pastMonthDate, "weekend"));







        /*
         *          (4) 요일별 콜 응대율 대분류 평균 통계 정보 조회
         * */
        // 요일별 콜 응대율 대분류 평균 통계 정보 조회
        responseAvgResponse.setResponseAvgByDayCallInfo(responseAvgByDayCallInfoList(responseAvgRequest.getDowntownNum(),pastMonthDate));


        return responseAvgResponse;
    }

    /**
     * 응대율 콜기본 정보 조회
     */
    private ResponseRateCallInfoResult responseRateCallInfo(CustomDateSet customDateSet, String downtownNum){
        ServiceTypeRateVO serviceTypeRateVO = CommonBeanUtils.convertType(customDateSet, ServiceTypeRateVO.class);
        serviceTypeRateVO.setDowntownNum(downtownNum);

        // 응대율 콜기본 정보 조회
        ResponseRateCallInfoResult responseRateCallInfo = customStatisticMapper.responseRateCallInfo(serviceTypeRateVO);

        // 검색 값이 없을 경우 기본값 설정
        if(ObjectUtils.isEmpty(responseRateCallInfo)){
            // A missing row becomes zero counts, so the now, past and trend entries always carry a
            // result with the date range set below.
            responseRateCallInfo = ResponseRateCallInfoResult.builder().callInitCnt(0).aiResponseCnt(0).responseRateCnt(0).build();
        }
        // 검색 결과가 있는 경우 응대율 계산
        else{
            // The percentage string is parsed as an int, so the decimal places argument must stay
            // 0. Any fractional output would make parseInt throw.
            int responseRateCnt = Integer.parseInt(CustomStatisticUtils.calculatePercentage(responseRateCallInfo.getAiResponseCnt(), responseRateCallInfo.getCallInitCnt(),0));
            responseRateCallInfo.setResponseRateCnt(responseRateCnt);
        }

        // 시작 날짜와 종료 날짜 추가
        responseRateCallInfo.setStartDate(customDateSet.getStartDate());
        responseRateCallInfo.setEndDate(customDateSet.getEndDate());

        return responseRateCallInfo;
    }

    /**
     * 서비스 유형 별 응대율 정보조회
     */
    private List<ServiceTypeRateResult> serviceTypeRateServiceInfo(CustomDateSet customDateSet, String downtownNum, String oprMngCode, Integer limitCnt, boolean rateOption) {
        // 데이터 정제
        ServiceTypeRateVO serviceTypeRateVO = CommonBeanUtils.convertType(customDateSet, ServiceTypeRateVO.class);
        serviceTypeRateVO.setDowntownNum(downtownNum);
        serviceTypeRateVO.setOprMngCode(oprMngCode);
        // Null means no limit. The compare and change lookups pass null.
        serviceTypeRateVO.setLimitCnt(limitCnt); // 서비스 타입 응대율 개수 제한

        // 화면 단위(정보)의 응대율 총 개수 조회
        int serviceTypeRateTotalCnt = customStatisticMapper.serviceTypeRateTotalCnt(serviceTypeRateVO);

        // 서비스 별 응대율 리스트 정보 조회
        List<ServiceTypeRateResult> serviceTypeRateResultList = customStatisticMapper.serviceTypeRateServiceInfo(serviceTypeRateVO);

        // 서비스 타입 응대율 계산 (rateOption이 true인 경우에만)
        if(rateOption){
            // The share is taken against the total count for the whole range, not against the sum
            // of the returned rows. serviceResultCnt is a string, and parseInt throws
            // NumberFormatException if it is not an integer.
            serviceTypeRateResultList.forEach(
                    serviceTypeRateResult -> {
                        int numerator = Integer.parseInt(serviceTypeRateResult.getServiceResultCnt());
                        int decimalPlaces = 1;
                        serviceTypeRateResult.setResponseRateCnt(CustomStatisticUtils.calculatePercentage (numerator,serviceTypeRateTotalCnt,decimalPlaces));
                    }
            );
        }


        // 결과 값이 없거나 5개 미만의 정보가 있는 경우 빈 값 반환
        if(ObjectUtils.isEmpty(serviceTypeRateResultList) || serviceTypeRateResultList.size() < 5){
            serviceTypeRateResultList = new ArrayList<>();
        }
        return serviceTypeRateResultList;
    }

    /**
     * 서비스 유형별 콜 현황 과거 날짜 정보 조회
     */
    private List<ServiceTypeRateServiceCompareInfo> getServiceCompareInfoLists(CustomDateSet customDateSet, DateSettingType dateSettingType, String downtownNum, String oprMngCode){
        // Date Set 리스트 조회
        List<CustomDateSet> serviceCompareCustomDateSetList =  CustomStatisticUtils.getDateList(dateSettingType,customDateSet);

        // 과거 선택 항목 만큼 들어가는 서비스 비교 정보 반환 리스트
        List<ServiceTypeRateServiceCompareInfo> serviceCompareInfoList = new ArrayList<>();

        // 과거 날짜 데이터들을 순회하면서 데이터를 가져온다.
        serviceCompareCustomDateSetList.forEach(
                serviceCompareCustomDateSet -> fetchServiceCompareInfoList(serviceCompareCustomDateSet,downtownNum,oprMngCode,serviceCompareInfoList)
        );
        return serviceCompareInfoList;
    }


    /**
     * 서비스 유형별 콜 현황 정보 조회
     */
    private void fetchServiceCompareInfoList(CustomDateSet customDateSet, String downtownNum, String oprMngCode, List<ServiceTypeRateServiceCompareInfo> serviceCompareInfoList){
        // 데이터 조회
        List<ServiceTypeRateResult> serviceTypeRateResultList = Optional.ofNullable(serviceTypeRateServiceInfo(customDateSet, downtownNum, oprMngCode, null, false)).orElseGet(Collections::emptyList);

        // 결과값 삽입
        for(int i = 0; i < serviceTypeRateResultList.size(); i++){
            ServiceTypeRateServiceCompareInfoServiceResult serviceResult = ServiceTypeRateServiceCompareInfoServiceResult.builder().startDate(customDateSet.getStartDate()).endDate(customDateSet.getEndDate()).serviceResultCnt(serviceTypeRateResultList.get(i).getServiceResultCnt()).build();
            // 이미 서비스 비교 정보 리스트에 정보가 존재한다면 삽입 및 갱신
            if(serviceCompareInfoList.size() > i){
                serviceCompareInfoList.get(i).getServiceResultList().add(serviceResult);
            }
            // 없다면 서비스 비교 정보 추가
            else{
                List<ServiceTypeRateServiceCompareInfoServiceResult> serviceResultList = new ArrayList<>();
                serviceResultList.add(serviceResult);
                serviceCompareInfoList.add(ServiceTypeRateServiceCompareInfo.builder().serviceId(serviceTypeRateResultList.get(i).getIntentSeq()).serviceName(serviceTypeRateResultList.get(i).getServiceName()).serviceResultList(serviceResultList).build());
            }
        }
    }

    /**
     * 전달 대비 서비스별 콜 유형 변화 정보 조회
     */
    private List<ServiceTypeRateServiceChangeInfo> getServiceChangeInfoList(String downtownNum, String oprMngCode){
        List<ServiceTypeRateServiceChangeInfo> serviceChangeInfoList = new ArrayList<>();

        // 리포트 날짜 정보 구하기
        List<CustomDateSet> serviceChangeDateSetList = CustomStatisticUtils.getPastReportDates();

        // 응대율 데이터 가져오기
        List<ServiceTypeRateResult> serviceTypeRateResultListM1 = Optional.ofNullable(serviceTypeRateServiceInfo(serviceChangeDateSetList.get(0), downtownNum, oprMngCode, null, false)).orElseGet(Collections::emptyList);
        // M1 reads the first range of getPastReportDates (last month), M2 the second (the month before);
        // the loop below pairs the two lists by index, so each list's row i is taken as the same service.
        List<ServiceTypeRateResult> serviceTypeRateResultListM2 = Optional.ofNullable(serviceTypeRateServiceInfo(serviceChangeDateSetList.get(1), downtownNum, oprMngCode, null, false)).orElseGet(Collections::emptyList);

        for(int i = 0; serviceTypeRateResultListM1.size() > i; i++){
            ServiceTypeRateResult resultM1 = serviceTypeRateResultListM1.get(i);
            ServiceTypeRateResult resultM2 = serviceTypeRateResultListM2.get(i);

            // 문자열 -> 정수 계산
            int resultCntM1 = Integer.parseInt(resultM1.getServiceResultCnt());
            int resultCntM2 = Integer.parseInt(resultM2.getServiceResultCnt());

            // 변화폭 구하기
            int comparingResultCnt = Math.abs(resultCntM1 - resultCntM2);

            // 서비스별 변화 정보에 삽입
            serviceChangeInfoList.add(ServiceTypeRateServiceChangeInfo.builder().serviceName(resultM1.getServiceName()).nowServiceResultCnt(resultM1.getServiceResultCnt()).pastServiceResultCnt(resultM2.getServiceResultCnt()).comparingResultCnt(comparingResultCnt).build());
        }

        // 정렬 수행 - 1순위(comparingResultCnt - 변화폭이 큰 순서대로) , 2순위(serviceName - 서비스 이름순)
        serviceChangeInfoList = serviceChangeInfoList.stream()
                .sorted(Comparator.comparingInt(ServiceTypeRateServiceChangeInfo::getComparingResultCnt).reversed()
                        .thenComparing(ServiceTypeRateServiceChangeInfo::getServiceName))
                .collect(Collectors.toList());

        // 리스트 재할당
        // 1등과 2등이 변화폭은 같다면 2개 반환하고 아니라면 최대 1개만 반환
        if(serviceChangeInfoList.size() > 1 && (serviceChangeInfoList.get(0).getComparingResultCnt() == serviceChangeInfoList.get(1).getComparingResultCnt())){
            // The sublist is copied, so the returned list does not depend on the sorted stream's
            // list.
            serviceChangeInfoList = new ArrayList<>(serviceChangeInfoList.subList(0, 2));
        }else{
            serviceChangeInfoList = new ArrayList<>(serviceChangeInfoList.subList(0, Math.min(1, serviceChangeInfoList.size())));
        }


        return serviceChangeInfoList;
    }
    /**
     * 시간대별 콜 응대율 대분류 평균 통계 정보 조회
     */
    private List<ResponseAvgHourlyCallInfoWeekInfo> hourlyCallInfoList(ResponseAvgRequest responseAvgRequest, CustomDateSet pastMonthDate,String weekType){
        // 반환 리스트 및 시간대 배열 정의
        List<ResponseAvgHourlyCallInfoWeekInfo> hourlyCallInfoList  = new ArrayList<>();
        // The keys must match getCallInitHour exactly, with two-digit, zero-padded hours. The
        // result always has 24 entries, labelled from 00:00 to 23:00.
        String[] timeArray = {"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};


        // 시간대별 통계 가져오기
        List<ResponseAvgHourlyCallInfoResult> responseAvgHourlyCallInfoList = customStatisticMapper.responseAvgHourlyCallInfo(
                ServiceTypeRateVO.builder()
                        .downtownNum(responseAvgRequest.getDowntownNum())
                        .startDate(pastMonthDate.getStartDate())
                        .endDate(pastMonthDate.getEndDate()).weekType(weekType).build());

        // 리스트를 맵으로 변환
        Map<String, Integer> responseAvgHourlyCallInfoMap = responseAvgHourlyCallInfoList.stream()
                .collect(Collectors.toMap(ResponseAvgHourlyCallInfoResult::getCallInitHour, ResponseAvgHourlyCallInfoResult::getAiResponseCnt));


        // 평일(월~금) 또는 주말(토, 일) 일수 - 쿼리의 DAYOFWEEK IN (1, 7)과 같은 구분
        int weekTypeDaysBetween = CustomStatisticUtils.getDaysBetween(pastMonthDate, day -> (day.getValue() > 5) != "weekday".equals(weekType));

        // 시간대 배열을 순회하면서 시간대별 평균 계산 및 가공
        for (String hour : timeArray) {
            String time = hour + ":00";

            // An hour with no row averages from 0, so every hour still appears.
            String aiResponseAvgCnt = CustomStatisticUtils.calculateAvg(responseAvgHourlyCallInfoMap.getOrDefault(hour,0),weekTypeDaysBetween,0);

            hourlyCallInfoList.add(new ResponseAvgHourlyCallInfoWeekInfo(time, aiResponseAvgCnt));
        }

        return hourlyCallInfoList;
    }

    /**
     * 요일별 콜 응대율 대분류 평균 통계 정보 조회
     */
    private List<ResponseAvgByDayCallInfo> responseAvgByDayCallInfoList(String downtownNum, CustomDateSet customDateSet){
        List<ResponseAvgByDayCallInfo> responseAvgByDayCallInfoList = new ArrayList<>();
        // The labels must match getDayOfWeek exactly. The result always has seven entries,
        // starting with Sunday.
        String[] weekArray = {"일","월","화","수","목","금","토"};

        // 요일별 콜 응대율 대분류 평균 통계 정보 조회
        ServiceTypeRateVO serviceTypeRateVO = CommonBeanUtils.convertType(customDateSet,ServiceTypeRateVO.class);
        serviceTypeRateVO.setDowntownNum(downtownNum);

        // Collectors.toMap throws IllegalStateException if two rows share a day, and a null count
        // also fails the collection. The same holds for hours in hourlyCallInfoList.
        List<ResponseRateCallInfoResult> responseRateCallInfoList = customStatisticMapper.responseAvgByDayCallInfoList(serviceTypeRateVO);


        // 리스트를 맵으로 변환
        Map<String, Integer> responseRateCallInfoMap = responseRateCallInfoList.stream()
                .collect(Collectors.toMap(ResponseRateCallInfoResult::getDayOfWeek, ResponseRateCallInfoResult::getAiResponseCnt));

        for (String week : weekArray) {
            // 요일별 평균 계산 - 기간 중 해당 요일의 일수로 나눈다 (getValue() % 7: 일요일 0 ~ 토요일 6)
            int weekDaysBetween = CustomStatisticUtils.getDaysBetween(customDateSet, day -> weekArray[day.getValue() % 7].equals(week));
            String aiResponseAvgCnt = CustomStatisticUtils.calculateAvg(responseRateCallInfoMap.getOrDefault(week,0),weekDaysBetween,0);
            responseAvgByDayCallInfoList.add(new ResponseAvgByDayCallInfo(week, aiResponseAvgCnt));
        }

        return responseAvgByDayCallInfoList;
    }

}
