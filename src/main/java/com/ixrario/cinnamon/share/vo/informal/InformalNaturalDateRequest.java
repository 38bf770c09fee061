package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalNaturalDateRequest.java
 * <p> 파일 설명   : 비정형 자연어 날짜 변환의 요청 클래스
 */

@Data
@ApiModel("InformalNaturalDateResult")
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class InformalNaturalDateRequest extends CommonRequestVO {
	/**
	 * Lombok rejects null here with a NullPointerException in the setter and all-args constructor,
	 * so build() throws if this is unset. The no-args constructor still leaves it null.
	 */
	@ApiModelProperty("발화 텍스트")
	@NonNull
	private String talkText;

	@ApiModelProperty("처리 유형")
	private String processType;

	@ApiModelProperty("날짜 포맷 유형")
	private String formatType;
}
