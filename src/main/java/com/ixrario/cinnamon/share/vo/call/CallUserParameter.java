/*
 * Log parameters for one customer utterance, tied to a session token, talk sequence and operation
 * management code.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 고객 발화 로그 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallUserParameter")
public class CallUserParameter {

	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * Together with the token, identifies the turn; as an int it defaults to 0.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("고객 발화 텍스트")
	private String userText;
}
