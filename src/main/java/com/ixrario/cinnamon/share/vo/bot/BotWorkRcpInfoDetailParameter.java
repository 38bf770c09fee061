/*
 * Holds one item row of a receipt, keyed by receipt number, operation management code and item
 * code, with the ids of whoever registered and updated it. It is a plain Lombok holder with no
 * validation annotations.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 접수 상세정보 파라미터 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkRcpInfoDetailParameter")
public class BotWorkRcpInfoDetailParameter {

	@ApiModelProperty("접수번호")
	private String rcpNo;

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("항목코드")
	private String itemCode;

	@ApiModelProperty("항목명")
	private String itemName;

	@ApiModelProperty("항목값")
	private String itemValue;

	/**
	 * Kept as a String value, not a boolean, so callers pass the text through unchanged.
	 */
	@ApiModelProperty("필수 여부")
	private String necyYn;

	@ApiModelProperty("등록자")
	private String registId;

	@ApiModelProperty("수정자")
	private String updateId;
}
