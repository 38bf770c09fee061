/*
 * Reports one address-handling step: session token, sequence, status, success flag, spoken text
 * and resolved address. equals and hashCode leave out CommonRequestVO fields.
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
* 주소처리 결과 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkAddressResultRequest")
public class BotWorkAddressResultRequest extends CommonRequestVO {

	/**
	 * Only the token is validated as non-empty.
	 */
	@NotEmpty
	@ApiModelProperty("세션 키")
	private String token;

	/**
	 * A primitive int, so it defaults to 0 when omitted.
	 */
	@ApiModelProperty("대화 순번")
	private int talkSeq;

	@ApiModelProperty("주소 처리 상태")
	private String addrStatus;

	/**
	 * Kept as a string, not a boolean.
	 */
	@ApiModelProperty("성공 여부")
	private String successYn;

	@ApiModelProperty("발화 문자열")
	private String talkText;

	@ApiModelProperty("주소")
	private String address;
}
