package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalNaturalSynonymResponse.java
 * <p> 파일 설명   : 비정형 자연어 동의어 적용 응답 클래스
 */

@Data
@ApiModel("InformalNaturalSynonymResponse")
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class InformalNaturalSynonymResponse {
	@ApiModelProperty("주 단어")
	private String mainWord;

	@ApiModelProperty("동의어 단어")
	private String synonymWord;

	@ApiModelProperty("동의어 유형")
	private String synonymType;

	/**
	 * Included in equals and hashCode, so the same word pair registered at different times
	 * compares unequal.
	 */
	@ApiModelProperty("등록일시")
	private Timestamp registDate;
}
