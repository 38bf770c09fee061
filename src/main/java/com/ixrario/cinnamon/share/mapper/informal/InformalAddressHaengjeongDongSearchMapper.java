/*
 * MyBatis mapper that takes one InformalAddressSearchRequest for every method. Two methods return
 * a single-row Map of counts, and six return result lists. The caller chooses the query by
 * choosing the method, since all share one parameter type.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalAddressHaengjeongDongSearchMapper {

  /**
   * MyBatis maps one row's columns to map keys, returns null for no row and throws on several
   * rows. Erasure means the values are not checked to be Integer at runtime.
   */
  Map<String, Integer> retrieveDongCnt(InformalAddressSearchRequest searchParameter);
  Map<String, Integer> retrieveRawCnt(InformalAddressSearchRequest searchParameter);
  /**
   * Each list method is bound to its own statement by name. Results are an empty list, never null,
   * when nothing matches.
   */
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchDong(InformalAddressSearchRequest searchParameter);
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchRaw(InformalAddressSearchRequest searchParameter);
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchYpmyun(InformalAddressSearchRequest searchParameter);
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchDongRaw(InformalAddressSearchRequest searchParameter);
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchDoro(InformalAddressSearchRequest searchParameter);
  List<InformalAddressHaengjeongDongSearchResult> listInformalAddressHaengjeongDongSearchOthers(InformalAddressSearchRequest searchParameter);
}
