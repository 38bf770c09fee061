/*
 * Pairs a session key with a call ID as a Lombok value object that can be built through its
 * builder or either constructor, with equals and hashCode covering both fields.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * filename      : CallInfoTokenParameter.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallInfoTokenParameter")
public class CallInfoTokenParameter {

  @ApiModelProperty("세션 키")
  private String token;

  @ApiModelProperty("CALL ID")
  private String callId;
}
