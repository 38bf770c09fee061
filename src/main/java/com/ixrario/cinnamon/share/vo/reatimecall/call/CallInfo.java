/*
 * Describes one real-time call: its type, call ID, routing data (trunk group, DNIS, service
 * group), counsellor, customer number, start and end time, and issue type. Codes are boxed
 * Integers and times are zone-less LocalDateTime values, so each may be null.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 실시간 콜 정보
 * </pre>
 * @name : CallInfo.java
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallInfo")
public class CallInfo {

	@ApiModelProperty(value = "콜종류")
	private Integer callType;

	@ApiModelProperty(value = "콜 ID")
	private String callId;

	@ApiModelProperty(value = "트렁크 그룹")
	private String trunkGroup;

	@ApiModelProperty(value = "DNIS 번호")
	private String dnisNo;

	@ApiModelProperty(value = "상담사 순번")
	private Integer userSeq;

	@ApiModelProperty(value = "상담사 이름")
	private String userName;

	@ApiModelProperty(value = "고객 전화번호")
	private String customerPhoneNumber;

	@ApiModelProperty(value = "시작 시간")
	private LocalDateTime startTime;

	/**
	 * Null until set. Nothing here checks that it falls after startTime.
	 */
	@ApiModelProperty(value = "종료 시간")
	private LocalDateTime endTime;

	@ApiModelProperty(value = "이슈 타입")
	private Integer issueType;

	@ApiModelProperty(value = "서비스 그룹")
	private String serviceGroup;
}
