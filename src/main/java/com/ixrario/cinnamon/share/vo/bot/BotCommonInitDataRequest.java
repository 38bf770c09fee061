/*
 * Asks for a bot's initial data by operation management code, optionally narrowed by ment code and
 * week type. equals and hashCode ignore fields inherited from CommonRequestVO.
 */
package com.ixrario.cinnamon.share.vo.bot;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
* 초기 데이터 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotCommonInitDataRequest")
public class BotCommonInitDataRequest extends CommonRequestVO {

	@NotEmpty
	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("멘트코드")
	private String mentCode;

	@ApiModelProperty("요일유형")
	private String weekType;
}
