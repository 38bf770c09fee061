/*
 * Request form of a receipt item that extends CommonRequestVO, so its SuperBuilder can also set
 * requestId. Because callSuper is false, equals and hashCode ignore requestId. Unlike the
 * parameter class, it has no registId or updateId.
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
* 접수 상세정보 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkRcpInfoDetailRequest")
public class BotWorkRcpInfoDetailRequest extends CommonRequestVO {

	/**
	 * NotEmpty rejects both null and "", but only when the object is actually validated, for
	 * example through the Valid cascade in CinnamonRequest.
	 */
	@NotEmpty
	@ApiModelProperty("접수번호")
	private String rcpNo;

	@NotEmpty
	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	@ApiModelProperty("항목코드")
	private String itemCode;

	@ApiModelProperty("항목명")
	private String itemName;

	@ApiModelProperty("항목값")
	private String itemValue;

	@ApiModelProperty("필수 여부")
	private String necyYn;
}
