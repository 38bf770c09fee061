/*
 * One integration log entry, holding the transaction id and sequence, the target system code and
 * URL, the caller and dialed numbers, the request and response times, and the result code and
 * message.
 */
package com.ixrario.cinnamon.share.vo.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 연동 로그 요청
 * </pre>
 * @name : IntegrationLogRequest.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("IntegrationLogRequest")
public class IntegrationLogRequest {

	@ApiModelProperty(value = "트랜잭션 ID")
	private String transactionId;

	/**
	 * Paired with transactionId; as an int it defaults to 0 when unset.
	 */
	@ApiModelProperty(value = "트랜잭션 순번")
	private int transactionSeq;

	@ApiModelProperty(value = "시스템 코드")
	private String systemCode;

	@ApiModelProperty(value = "요청 URL")
	private String url;

	@ApiModelProperty(value = "발신 번호")
	private String telNo;

	@ApiModelProperty(value = "착신 번호")
	private String dnis;

	/**
	 * Times are Strings, so their format is set by whoever fills them in.
	 */
	@ApiModelProperty(value = "요청 시간")
	private String requestTime;

	@ApiModelProperty(value = "응답 시간")
	private String responseTime;

	/**
	 * A String here, unlike the int result code in CallResponse.
	 */
	@ApiModelProperty(value = "결과 코드")
	private String resultCode;

	@ApiModelProperty(value = "결과 메시지")
	private String resultMessage;
}
