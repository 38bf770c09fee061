/*
 * Holds a call-bot recording's session key, conversation turn number, item code and recording file
 * path, with Lombok generating the builder, both constructors, accessors, equals and hashCode.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * package       : com.ixrario.cinnamon.share.vo.call
 * filename      : CallBotRecParameter.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallBotRecParameter")
public class CallBotRecParameter {

  @ApiModelProperty("세션 키")
  private String token;

  /**
   * A primitive int, so when left unset it reads 0 rather than null.
   */
  @ApiModelProperty("대화 순번")
  private int talkSeq;

  @ApiModelProperty("항목코드")
  private String itemCode;

  @ApiModelProperty("녹취 파일 PATH")
  private String recordFilePath;
}
