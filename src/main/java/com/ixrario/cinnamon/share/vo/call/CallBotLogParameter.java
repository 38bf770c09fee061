/*
 * Value object for one bot conversation log entry. Lombok generates the accessors,
 * equals/hashCode, toString, a builder and both constructors, and the Swagger annotations describe
 * each field for the API model.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* bot 대화 로그 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallBotLogParameter")
public class CallBotLogParameter {

	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * talkSeq is a primitive int, so a builder call that never sets it gives 0, not null.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("안내 순번")
	private String mentSpeechNo;

	@ApiModelProperty("트랜잭션 ID")
	private String transactionId;

	@ApiModelProperty("안내 텍스트")
	private String botText;

	@ApiModelProperty("항목명")
	private String itemName;

	@ApiModelProperty("무인접수정보")
	private String rcpInfo;

	@ApiModelProperty("ment 목록")
	private String announceMents;

}
