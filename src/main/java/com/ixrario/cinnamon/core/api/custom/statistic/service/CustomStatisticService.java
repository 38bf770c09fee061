package com.ixrario.cinnamon.core.api.custom.statistic.service;

import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgResponse;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListResponse;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateResponse;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 커스텀 통계 Service 인터페이스
 *
 * 총 4개의 메서드를 제공
 * 1. 응대율 통계 정보 조회 - responseRateStatisticsInfo()
 * 2. 서비스 유형 응대율 통계 조회 - serviceTypeResponseRatesStatistic()
 * 3. 서비스 유형 리스트 및 퍼센트 비율 정보 조회 - serviceTypeList()
 * 4. 응대율 평균 통계 정보 조회 - responseAvgStatistic()
 *
 * </pre>
 * @ClassName   : CustomStatisticService
 */
@Service
public interface CustomStatisticService {
    /**
     * 응대율 통계 정보 조회
     * @param responseRateRequest 응대율 통계 정보 조회 요청 정보
     * @return ResponseRateResponse 응대율 통계 정보 조회 응답 정보
     */
    ResponseRateResponse responseRateStatisticsInfo(ResponseRateRequest responseRateRequest);

    /**
     * 서비스 유형 응대율 통계 조회
     * @param serviceTypeRateRequest 서비스 유형 응대율 통계 조회 요청 정보
     * @return ServiceTypeRateResponse 서비스 유형 응대율 통계 조회 응답 정보
     */
    ServiceTypeRateResponse serviceTypeResponseRatesStatistic(ServiceTypeRateRequest serviceTypeRateRequest);

    /**
     * 응대율 평균 통계 정보 조회
     * @param responseAvgRequest 응대율 평균 통계 정보 조회 요청 정보
     * @return ResponseAvgResponse 응대율 평균 통계 정보 조회 응답 정보
     */
    ResponseAvgResponse responseAvgStatistic(ResponseAvgRequest responseAvgRequest);

    /**
     * 서비스 유형 리스트 및 퍼센트 비율 정보 조회
     * @param serviceTypeListRequest 서비스 유형 리스트 및 퍼센트 비율 정보 조회 요청 정보
     * @return ServiceTypeListResponse 서비스 유형 리스트 및 퍼센트 비율 정보 조회 응답 정보
     */
    ServiceTypeListResponse serviceTypeList(ServiceTypeListRequest serviceTypeListRequest);
}
