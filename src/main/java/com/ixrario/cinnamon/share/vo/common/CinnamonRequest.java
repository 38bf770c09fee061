/*
 * Generic request envelope holding a request code, a request time and a typed parameter, plus
 * requestId inherited from CommonRequestVO. Because callSuper is true, equals and hashCode include
 * requestId.
 */
package com.ixrario.cinnamon.share.vo.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * <pre>
 * 공통 요청 전문
 * </pre>
 * @name : CinnamonRequest.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CinnamonRequest")
public class CinnamonRequest<T> extends CommonRequestVO {

	@ApiModelProperty(value = "요청 코드")
	private String requestCode;

	@ApiModelProperty(value = "요청 시간")
	private String requestTime;

	/**
	 * Valid cascades bean validation into the parameter, so its NotEmpty fields are checked
	 * whenever the envelope is validated.
	 */
	@Valid
	@ApiModelProperty(value = "요청 파라미터")
	private T requestParameter;
}
