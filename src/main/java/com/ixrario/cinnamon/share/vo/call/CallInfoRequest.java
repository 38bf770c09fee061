/*
 * Describes one call by session key, ment type, operation management code and call ID, plus the
 * caller number, trunk group, extension, duration, end type, server ID and IP, and inbound channel
 * type. Lombok generates the builder, both constructors and the accessors, so any field left unset
 * stays null.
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
@ApiModel("CallInfoRequest")
public class CallInfoRequest {

  @ApiModelProperty("세션 키")
  private String token;

  @ApiModelProperty("멘트 유형")
  private String mentType;

  @ApiModelProperty("운영관리코드")
  private String oprMngCode;

  @ApiModelProperty("Call ID")
  private String callId;

  @ApiModelProperty("전화번호(ANI)")
  private String telNo;

  @ApiModelProperty("트렁크 그룹")
  private String trunkGroup;

  @ApiModelProperty("교환기 내선 번호")
  private String dnis;

  /**
   * Holds the duration in seconds as text, and nothing here checks that it is numeric.
   */
  @ApiModelProperty("통화시간(s)")
  private String callTime;

  @ApiModelProperty("통화 종료 구분 코드")
  private String callEndType;

  @ApiModelProperty("서버 아이디")
  private String serverId;

  @ApiModelProperty("서버 아이피")
  private String serverIp;

  @ApiModelProperty("인입 채널 타입")
  private String inChannelType;

}
