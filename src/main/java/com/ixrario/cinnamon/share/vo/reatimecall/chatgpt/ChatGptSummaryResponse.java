/*
 * Wraps a consultation summary result with a numeric response code. Only the two constructors and
 * the setters build it, since there is no builder.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.chatgpt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 요약 응답
 * </pre>
 * @name : ChatGptSummaryResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("ChatGptSummaryResponse")
public class ChatGptSummaryResponse {

	/**
	 * A boxed Integer, so a missing code reads as null.
	 */
	@ApiModelProperty(value = "응답 코드")
	private Integer code;

	@ApiModelProperty(value = "요약 결과")
	private String result;
}
