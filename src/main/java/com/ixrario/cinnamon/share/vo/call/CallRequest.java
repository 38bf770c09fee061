/*
 * Inbound call event from the voice gateway. It carries call and transaction ids, caller and
 * dialed numbers, the action and utterance, record file paths, routing data such as trunk group
 * and server, and a free-form payload. SuperBuilder lets subclasses extend its builder.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
* 콜 요청 VO (음성 게이트웨이 → 플랫폼)
* token, 녹취 경로는 생략 시 빈 문자열 (검증 로직이 null 을 다루지 않음)
**/
@Data
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallRequest")
public class CallRequest {

	@ApiModelProperty("콜 ID")
	private String callId;

	/**
	 * Builder.Default makes the builder start from "" when this field is not set, but the all-args
	 * constructor still stores whatever is passed, including null.
	 */
	@ApiModelProperty("세션 키")
	@Builder.Default
	private String token = "";

	@ApiModelProperty("발신 번호")
	private String telNo;

	@ApiModelProperty("착신 번호")
	private String dnis;

	@ApiModelProperty("수행 동작")
	private String method;

	@ApiModelProperty("멘트 유형")
	private String mentType;

	@ApiModelProperty("발화 텍스트")
	private String talkText;

	@ApiModelProperty("트랜잭션 ID")
	private String transactionId;

	@ApiModelProperty("STT 녹취 파일 경로")
	@Builder.Default
	private String sttRecordFilePath = "";

	@ApiModelProperty("TTS 녹취 파일 경로")
	@Builder.Default
	private String ttsRecordFilePath = "";

	@ApiModelProperty("녹취 파일 경로")
	private String recordFilePath;

	@ApiModelProperty("운영 관리 코드")
	private String oprMngCode;

	@ApiModelProperty("최초 여부")
	private String initYn;

	@ApiModelProperty("트렁크 그룹")
	private String trunkGroup;

	@ApiModelProperty("서버 ID")
	private String serverId;

	@ApiModelProperty("서버 IP")
	private String serverIp;

	@ApiModelProperty("fallback 음성 파일")
	private String fallbackVoiceFile;

	/**
	 * Typed as Object, so its shape depends on the sender and it must be cast or converted when
	 * read.
	 */
	@ApiModelProperty("추가 데이터")
	private Object data;
}
