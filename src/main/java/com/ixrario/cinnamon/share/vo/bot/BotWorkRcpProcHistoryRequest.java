/*
 * Describes one processing-history step of a receipt. Receipt number and processing status are
 * NotEmpty; operation code, scenario version, node code and handler are optional. The class
 * inherits requestId, which equals and hashCode leave out.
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
* 접수 처리이력 요청 VO
**/
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotWorkRcpProcHistoryRequest")
public class BotWorkRcpProcHistoryRequest extends CommonRequestVO {

	@NotEmpty
	@ApiModelProperty("접수번호")
	private String rcpNo;

	@ApiModelProperty("운영관리코드")
	private String oprMngCode;

	/**
	 * Primitive int, so an omitted version arrives as 0, not null.
	 */
	@ApiModelProperty("시나리오 버전")
	private int scenVersion;

	@ApiModelProperty("노드 코드")
	private String nodeCode;

	/**
	 * Because of NotEmpty, a history step with a null or "" status fails validation.
	 */
	@NotEmpty
	@ApiModelProperty("처리 상태")
	private String procStatus;

	@ApiModelProperty("처리자")
	private String procManager;
}
