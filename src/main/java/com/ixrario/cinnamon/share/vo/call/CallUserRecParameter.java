/*
 * Ties the file path of a customer voice recording to a session token, talk sequence and item
 * code.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 고객 음성 녹취 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallUserRecParameter")
public class CallUserRecParameter {

	@ApiModelProperty("세션 키")
	private String token;

	@ApiModelProperty("대화 순번")
	private int talkSeq;

	/**
	 * Links the recording to the item it belongs to within that turn.
	 */
	@ApiModelProperty("항목 코드")
	private String itemCode;

	@ApiModelProperty("녹취 파일 경로")
	private String recordFilePath;
}
