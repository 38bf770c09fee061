/*
 * MyBatis mapper for text address searches in three groups. Twelve address list queries and two
 * relation and build-number queries take a Map<String, Object>. Name-search string lists take
 * InformalTextAddressAnalyzeData. One int check reads the duplicated sigungu count. Numbered
 * methods are distinct statements with the same signature, selected only by method name.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressSearchData;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalTextAddressSearchMapper {

  /**
   * With a Map parameter the statement reads values by key directly, so callers must put every key
   * the statement uses. An absent key binds as null rather than failing.
   */
  List<InformalTextAddressSearchData> listInformalTextAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalTextAddress2(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalTextBunjiBuildAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalTextBunjiBuildAddress2(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalTextBothAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalTextBothAddress2(Map<String, Object> InformalTextAddressSearchRequest);
  /**
   * The build-name, short-text, jibun and doro searches share this map-in, list-out signature.
   * Each is bound to its own statement, and each returns an empty list on no match.
   */
  List<InformalTextAddressSearchData> listInformalBuildNameAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalSidoBuildNameAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalShortTextAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalShortTextAddress2(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalShortJibunAddress(Map<String, Object> InformalTextAddressSearchRequest);
  List<InformalTextAddressSearchData> listInformalShortDoroAddress(Map<String, Object> InformalTextAddressSearchRequest);

  /**
   * These two also take a raw map, so their key names form an unchecked contract between the
   * caller and the statement.
   */
  List<InformalTextAddressSearchData> listInformalAddressRelationBunjiSearch(Map<String, Object> informalAddressRelationBunjiSearchRequest);
  List<InformalTextAddressSearchData> listInformalAddressBuildManageNo(Map<String, Object> informalAddressBuildManageNoRequest);

  /**
   * The name searches take the analysis object, and the statement reads its properties by getter
   * name. Renaming a field there can break these bindings.
   */
  List<String> listDoroNameSearch(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<String> listDoroConsNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listDoroConsName2Search(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  /**
   * The dong/raw, raw-consonant, dong-consonant, ypmyun and ri searches below follow the same
   * pattern, one statement per method.
   */
  List<String> listDongRawNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listRawConsNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listRawConsName2Search(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listDongConsNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listYpmyunNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listYpmyunConsNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listRiNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);
  List<String> listRiConsNameSearch(InformalTextAddressAnalyzeData InformalTextAddressAnalyzeData);

  /**
   * The primitive int return means a null result throws a BindingException rather than returning
   * 0.
   */
  int duplicatedSigungu(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
}
