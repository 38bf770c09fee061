/*
 * MyBatis mapper of address lookups. Nine methods take an InformalAddressSearchRequest and return
 * InformalAddressSearchResult lists, and seven numbered UnionBuildName methods take an
 * InformalAddressTextSearchRequest. The rest are single-key lookups by a name string or a build
 * manage number. Statements are bound by method name, so every variant is a separate query chosen
 * by the caller.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSidoSigunguResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalAddressSearchMapper {

  /**
   * The eight request-based list methods differ only in the statement each name binds to. The same
   * request object can be reused across them, and each returns an empty list when nothing matches.
   */
  List<InformalAddressSearchResult> listInformalAddressSearchMountainFlag(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchNotBunjiOrBuildDong(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchNotBunjiOrBuild(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchDoro(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchDongRaw(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchRaw(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchDong(InformalAddressSearchRequest searchParameter);

  List<InformalAddressSearchResult> listInformalAddressSearchYpmyun(InformalAddressSearchRequest searchParameter);
  /**
   * Returns null when the name matches no row.
   */
  String readSearchSigunguName(String sigunguName);
  List<InformalAddressSearchResult> listInformalAddressSearchOthers(InformalAddressSearchRequest searchParameter);
  /**
   * Column names become the map keys, and the map is null when no row matches. Erasure leaves the
   * String value type unchecked at runtime.
   */
  Map<String, String> retrieveFullAddress(String buildManageNo);
  /**
   * A single String result is null on no match and throws TooManyResultsException if the statement
   * returns several rows.
   */
  String readEtcToBuild(String etcName);
  List<InformalAddressSidoSigunguResult> listInformalAddressSidoSigungu(InformalAddressSearchRequest informalAddressSearchRequest);
  /**
   * The seven numbered variants share parameter and result types and are distinguished only by
   * statement id. Renaming one breaks its binding to the mapped statement.
   */
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName2(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName3(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName4(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName5(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName6(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
  List<InformalAddressTextSearchResult> listInformalAddressUnionBuildName7(InformalAddressTextSearchRequest informalAddressTextSearchRequest);
}
