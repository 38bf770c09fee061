/*
 * MyBatis mapper that reads simulation rows with listAddressSimulation and writes one row back
 * through updateAddressSimulationAnalayze. Together they support a read, process and update pass.
 */
package com.ixrario.cinnamon.share.mapper.informal;

import com.ixrario.cinnamon.share.vo.informal.InformalAddressSimulationResult;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface InformalAddressSimulationMapper {

  List<InformalAddressSimulationResult> listAddressSimulation();
  /**
   * The int is the row count the update reports. A result of 0 means no row matched the object's
   * key fields.
   */
  int updateAddressSimulationAnalayze(InformalAddressSimulationResult informalAddressSimulationResult);
}
