/*
 * MyBatis mapper of int count lookups on single name strings or a raw-data object, plus one list
 * conversion query driven by a search parameter object.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressCheckRawData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressConvertParameter;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalAddressAnalyzeMapper {

  List<InformalAddressConvertParameter> listConvertYpmyun(InformalAddressConvertParameter searchParameter);
  int readDoroNameCnt(String doroName);
  int readRawNameCnt(InformalAddressCheckRawData informalAddressCheckRawData);
  int readYpmyunNameCnt(String ypmyunName);
  /**
   * A single simple-type parameter can be referenced under any name in the statement, so the
   * capitalised parameter name has no effect.
   */
  int readRiNameCnt(String RiName);
  /**
   * Two unannotated parameters are reachable only as param1/param2 or arg0/arg1 unless the build
   * keeps parameter names.
   */
  int readYpmyunActivationCnt(String ypmyunName, String activationYn);
}
