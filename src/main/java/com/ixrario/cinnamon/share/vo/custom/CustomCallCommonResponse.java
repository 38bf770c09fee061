/*
 * Shared reply shape for the custom call API, with an int result code, a message and an untyped
 * result payload.
 */
package com.ixrario.cinnamon.share.vo.custom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 공통 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CustomCallCommonResponse")
public class CustomCallCommonResponse {

	@ApiModelProperty("결과 코드")
	private int resultCode;

	@ApiModelProperty("결과 메시지")
	private String resultMessage;

	/**
	 * Typed as Object, so the shape of the payload depends on what each caller puts here.
	 */
	@ApiModelProperty("결과 데이터")
	private Object resultData;
}
