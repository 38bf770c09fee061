/*
 * MyBatis mapper of list queries returning plain strings, mostly with no argument. Each result is
 * an empty list when nothing matches.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalAddressCacheMapper {

  List<String> listSido();
  List<String> listSigun();
  List<String> listGuList();
  List<String> listYpmyun();
  List<String> listRi();
  List<String> listRaw();
  List<String> listStartSejong();
  List<String> listBuildType();
  /**
   * The lone String argument binds under any name, so build_type need not match the statement's
   * placeholder.
   */
  List<String> listBuildGroup(String build_type);
  List<String> listSigunSearch();
  List<String> listGuSearch();

}
