/*
 * Holds a sentence-analysis reply: a result code, a keyword, an intent log id and a list of
 * IntentResult entries. Each entry carries an intent id, a score, its own keyword and a similar
 * conversation.
 */
package com.ixrario.cinnamon.share.vo.ai;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * Danbee 문장 분석 응답
 * </pre>
 * @name : ResponseSetMohw.java
 */
@Data
@NoArgsConstructor
@ApiModel("ResponseSetMohw")
public class ResponseSetMohw {

	@ApiModelProperty(value = "결과 코드")
	private int resultCode;

	@ApiModelProperty(value = "키워드")
	private String keyword;

	@ApiModelProperty(value = "의도 로그 ID")
	private String intentLogId;

	/**
	 * Starts as an empty list, so a new instance has no null list unless a setter stores one.
	 */
	@ApiModelProperty(value = "의도 목록")
	private List<IntentResult> intent = new ArrayList<>();

	/**
	 * 분석된 의도
	 */
	@Data
	@NoArgsConstructor
	public static class IntentResult {
		@ApiModelProperty(value = "의도 ID")
		private String opIntentId;

		/**
		 * Boxed, so null is possible when no score is given.
		 */
		@ApiModelProperty(value = "점수")
		private Float score;

		@ApiModelProperty(value = "키워드")
		private String keyword;

		@ApiModelProperty(value = "유사 대화")
		private String similarConversation;
	}
}
