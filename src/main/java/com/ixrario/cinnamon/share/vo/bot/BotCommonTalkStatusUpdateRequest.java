/*
 * Asks to change a talk's status. Both the key, named talkKey here, and the new status must be
 * non-empty when bean validation runs.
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
* 대화 상태 갱신 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotCommonTalkStatusUpdateRequest")
public class BotCommonTalkStatusUpdateRequest extends CommonRequestVO {

	@NotEmpty
	@ApiModelProperty("세션 키")
	private String talkKey;

	@NotEmpty
	@ApiModelProperty("대화 상태")
	private String talkStatus;
}
