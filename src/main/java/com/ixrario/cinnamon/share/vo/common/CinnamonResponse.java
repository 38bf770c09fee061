/*
 * Generic response envelope with a response id, an int code, a message, a time and typed result
 * data. It does not extend CommonRequestVO, so responseId is its own field.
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
 * 공통 응답 전문
 * </pre>
 * @name : CinnamonResponse.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CinnamonResponse")
public class CinnamonResponse<T> {

	@ApiModelProperty(value = "응답 ID (요청 ID)")
	private String responseId;

	@ApiModelProperty(value = "응답 코드")
	private int responseCode;

	@ApiModelProperty(value = "응답 메시지")
	private String responseMessage;

	@ApiModelProperty(value = "응답 시간")
	private String responseTime;

	/**
	 * Callers pick T with the generic builder, as in CinnamonResponse.<T>builder(), or let the
	 * target type infer it.
	 */
	@ApiModelProperty(value = "응답 데이터")
	private T resultData;
}
