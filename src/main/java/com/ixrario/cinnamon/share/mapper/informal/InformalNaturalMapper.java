/*
 * MyBatis mapper with one no-argument query returning a list of strings, which is empty when no
 * rows match.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalNaturalMapper {

  List<String> listInformalNaturalPreProcess();
}
