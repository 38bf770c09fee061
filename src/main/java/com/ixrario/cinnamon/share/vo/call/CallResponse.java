package com.ixrario.cinnamon.share.vo.call;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
* 콜 응답 VO (플랫폼 → 음성 게이트웨이)
**/
@Data
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CallResponse")
public class CallResponse {

	@ApiModelProperty("결과 코드")
	private int resultCode;

	@ApiModelProperty("세션 키")
	private String token;

	@ApiModelProperty("수행 동작")
	private String action;

	@ApiModelProperty("안내 멘트")
	private String announceMents;

	@ApiModelProperty("게이트웨이 옵션")
	private Object data;

	@ApiModelProperty("다음 대화 상태")
	private String nextTalkStatus;

	@ApiModelProperty("콜 접수 정보")
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	private CallRcpInfo callRcpInfo;
}
