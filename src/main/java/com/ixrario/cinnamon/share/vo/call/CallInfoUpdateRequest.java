/*
 * Holds a session key plus three end-of-call codes for the type, conversion and reason, as a
 * Lombok value object with a builder, constructors and accessors.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallInfoUpdateRequest")
public class CallInfoUpdateRequest {
  @ApiModelProperty("세션 키")
  private String token;

  @ApiModelProperty("통화 종료 구분 코드")
  private String callEndType;

  @ApiModelProperty("통화 종료 전환 코드")
  private String callEndConversion;

  @ApiModelProperty("통화 종료 상황 코드")
  private String callEndReason;
}
