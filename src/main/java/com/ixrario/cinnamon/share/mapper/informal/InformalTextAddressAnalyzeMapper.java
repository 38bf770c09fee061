/*
 * MyBatis mapper where every method takes one InformalTextAddressAnalyzeData. Results are int
 * counts, a String list, or InformalAddressCheckYpmyunData lists. The methods form parallel
 * groups, with name counts, consonant counts, and lookups of ypmyun rows from an under, ri or doro
 * value in plain and consonant forms. Because every statement reads the same object, callers fill
 * its fields once and can issue several queries against it.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressCheckYpmyunData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalTextAddressAnalyzeMapper {

  /**
   * Each count returns a primitive int, so a statement yielding no row throws a BindingException.
   * This holds unless the SQL itself always returns a count.
   */
  int readYpmyunNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readRawNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readDongNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readRiNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readDoroNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);

  /**
   * The consonant counts mirror the name counts above, one per name kind, and bind to separate
   * statements.
   */
  int readYpmyunConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readRawConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  /**
   * Methods ending in 2 are separate statements with the same signature as their unsuffixed
   * partners. They are selected only by which method the caller invokes.
   */
  int readRawConsonantCnt2(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readDongConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readRiConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readDoroConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  int readDoroConsonantCnt2(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);

  /**
   * Returns bare strings, whereas the ri and doro variants below return
   * InformalAddressCheckYpmyunData objects built from the result mapping.
   */
  List<String> readYpmyunForUnder(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<InformalAddressCheckYpmyunData> readYpmyunForRi(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<InformalAddressCheckYpmyunData> readYpmyunForDoro(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);

  /**
   * The consonant lookups mirror the three lookups above with the same return types. Each list is
   * empty, not null, when nothing matches.
   */
  List<String> readYpmyunConsonantForUnder(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<InformalAddressCheckYpmyunData> readYpmyunForRiConsonant(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<InformalAddressCheckYpmyunData> readYpmyunForDoroConsonant(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
  List<InformalAddressCheckYpmyunData> readYpmyunForDoroConsonant2(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);

  /**
   * Another primitive int count on the shared analysis object, so a null result throws a
   * BindingException.
   */
  int readExceptionGwangCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData);
}
