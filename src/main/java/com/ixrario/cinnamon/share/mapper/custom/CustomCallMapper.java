/*
 * MyBatis mapper for list, detail and statistics queries. Each query takes one request object or
 * an id string and returns typed result lists or an int. It also holds a no-argument write and a
 * two-key code lookup.
 */
package com.ixrario.cinnamon.share.mapper.custom;

import com.ixrario.cinnamon.share.vo.custom.CustomCallDetailResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallListRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsOnedayRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsResult;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreRequest;
import com.ixrario.cinnamon.share.vo.custom.CustomCallStatisticsStoreResult;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CustomCallMapper {

  List<CustomCallResult> listCustomCall(CustomCallListRequest customCallListRequest);
  List<CustomCallDetailResult> listCustomCallDetail(String internalCallId);
  /**
   * A primitive int return means a null result throws a BindingException instead of yielding 0.
   */
  int customCallStatisticsCallCnt(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest);
  List<CustomCallStatisticsResult> listCustomCallStatisticsOneday(CustomCallStatisticsOnedayRequest customCallStatisticsOnedayRequest);
  List<CustomCallStatisticsStoreResult> listCustomCallStatisticsStore(CustomCallStatisticsStoreRequest customCallStatisticsStoreRequest);
  /**
   * With no argument, the int is whatever row count the driver reports for this statement, which
   * can be 0.
   */
  int insertDefaultLegacyCode();
  String selectScenarioGroupCode(String lclasCd, String prodCd);

}
