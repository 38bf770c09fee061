/*
 * Asks for a talk's latest status by session key; equals and hashCode leave out the inherited
 * CommonRequestVO fields.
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
* 대화 상태 조회 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotCommonTalkLastStatusRequest")
public class BotCommonTalkLastStatusRequest extends CommonRequestVO {

	@NotEmpty
	@ApiModelProperty("세션 키")
	private String talkToken;
}
