/*
 * MyBatis mapper of synonym lookups keyed by a type or word string, or by a request object. String
 * results are single-value reads and list results are empty when nothing matches.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalSynonymJusoResult;
import com.ixrario.cinnamon.share.vo.informal.InformalSynonymProcessRequest;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalSynonymMapper {


  /**
   * A single String result is null when no row matches, and MyBatis throws TooManyResultsException
   * if more than one row comes back.
   */
  String readInformalSynonymProcess(InformalSynonymProcessRequest informalSynonymProcessRequest);
  List<String> listInformalSynonym(String synonymType);
  String readInformalMainWord(String synonymWord);
  List<InformalSynonymJusoResult> listInformalSynonymJuso(String synonymType);
}
