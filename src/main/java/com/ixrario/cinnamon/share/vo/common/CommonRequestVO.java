/*
 * Abstract base that gives each request VO a requestId. SuperBuilder lets subclass builders set it
 * alongside their own fields.
 */
package com.ixrario.cinnamon.share.vo.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * <pre>
 * 공통 요청 VO
 * </pre>
 * @name : CommonRequestVO.java
 */
@Data
@SuperBuilder
@NoArgsConstructor
@ApiModel("CommonRequestVO")
public abstract class CommonRequestVO {

	/**
	 * Has no validation annotation, so null is accepted.
	 */
	@ApiModelProperty(value = "요청 ID")
	private String requestId;
}
