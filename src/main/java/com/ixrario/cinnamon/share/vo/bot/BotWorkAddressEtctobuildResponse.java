/*
 * Holds a building name and its registration type.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* ETC 건물명 변환 응답 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotWorkAddressEtctobuildResponse")
public class BotWorkAddressEtctobuildResponse {

	@ApiModelProperty("건물명")
	private String buildName;

	@ApiModelProperty("건물 등록 유형")
	private String buildRegType;
}
