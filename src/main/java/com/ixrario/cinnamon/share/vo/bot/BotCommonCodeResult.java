/*
 * Holds one common code row, keyed by customer, service group, major and minor codes, with a
 * display name, a value and a sort position.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 공통코드 결과 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotCommonCodeResult")
public class BotCommonCodeResult {

	@ApiModelProperty("고객사코드")
	private String custCode;

	@ApiModelProperty("서비스그룹코드")
	private String oprMngCode;

	@ApiModelProperty("대분류 코드")
	private String majorCode;

	@ApiModelProperty("소분류 코드")
	private String minorCode;

	@ApiModelProperty("코드명")
	private String codeName;

	@ApiModelProperty("코드값")
	private String codeValue;

	/**
	 * A primitive int, so an unset order reads as 0.
	 */
	@ApiModelProperty("정렬순서")
	private int sortOrder;
}
