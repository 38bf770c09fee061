/*
 * Declares the MyBatis mapper for call statistics, whose SQL MyBatis binds by method name. Three
 * insert methods take a start and end date string and return an int, while the read methods take a
 * request object and return one result, a list of rows or a count.
 */
package com.ixrario.cinnamon.share.mapper.custom;

import com.ixrario.cinnamon.share.vo.statistic.ResponseAvgHourlyCallInfoResult;
import com.ixrario.cinnamon.share.vo.statistic.ResponseRateCallInfoResult;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListRequest;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeListServiceInfo;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateResult;
import com.ixrario.cinnamon.share.vo.statistic.ServiceTypeRateVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface CustomStatisticMapper {

	/**
	 * 시간대별 집계
	 * @param startDate, endDate
	 */
	public int insertTbStatisticCallInfoHour(String startDate, String endDate);
	
	/**
	 * 일별 집계
	 * @param startDate, endDate
	 */
	public int insertTbStatisticCallInfoDay(String startDate, String endDate);
	
	/**
	 * Takes the same two date strings as the hourly and daily inserts; for an insert, MyBatis
	 * returns the number of affected rows.
	 */
	public int insertTbStatisticsIntentDay(String startDate, String endDate);
	
	/**
	 * Returns one result object, while the method after it maps each row into a list entry.
	 */
	public ResponseRateCallInfoResult responseRateCallInfo(ServiceTypeRateVO serviceTypeRateVO);
	
	public List<ResponseRateCallInfoResult> responseAvgByDayCallInfoList(ServiceTypeRateVO serviceTypeRateVO);
	
	public List<ServiceTypeListServiceInfo> serviceTypeListServiceInfoList(ServiceTypeListRequest serviceTypeListRequest);
	
	/**
	 * Returns a single integer count rather than rows.
	 */
	public int serviceTypeRateTotalCnt(ServiceTypeRateVO serviceTypeRateVO);
	
	public List<ServiceTypeRateResult> serviceTypeRateServiceInfo(ServiceTypeRateVO nnServiceTypeRateVO);
	
	public List<ResponseAvgHourlyCallInfoResult> responseAvgHourlyCallInfo(ServiceTypeRateVO serviceTypeRateVO);
	
}
