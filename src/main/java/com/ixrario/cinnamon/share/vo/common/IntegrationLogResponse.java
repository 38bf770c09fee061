/*
 * Answers an integration log request with a String result code and a message, matching the String
 * types used in IntegrationLogRequest.
 */
package com.ixrario.cinnamon.share.vo.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 연동 로그 응답
 * </pre>
 * @name : IntegrationLogResponse.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("IntegrationLogResponse")
public class IntegrationLogResponse {

	@ApiModelProperty(value = "결과 코드")
	private String resultCode;

	@ApiModelProperty(value = "결과 메시지")
	private String resultMessage;
}
