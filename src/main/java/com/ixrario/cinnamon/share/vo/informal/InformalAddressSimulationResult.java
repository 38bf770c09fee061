/*
 * Value object for one row of an informal-address simulation. Lombok generates its getters,
 * setters, toString, equals, hashCode, both constructors and a builder, and the Swagger
 * annotations describe each field in the API model.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ApiModel(value="InformalAddressSimulationResult")
@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InformalAddressSimulationResult {
	/**
	 * Primitive int, so a sequence number left unset reads as 0 rather than null.
	 */
	@ApiModelProperty(value = "순번")
	private int seqNo;
	
	@ApiModelProperty(value = "발화 텍스트")
	private String talkText;
	
	@ApiModelProperty(value = "분석 결과")
	private String inferText;
	
	@ApiModelProperty(value = "검색 결과")
	private String queryText;
	
	@ApiModelProperty(value = "작업 여부")
	private String workFlag;
	
	/**
	 * The generated equals and hashCode compare both nested response objects through their own
	 * equals.
	 */
	@ApiModelProperty(value = "주소 분석 결과")
	private InformalAddressAnalyzeResponse informalAddressAnalyzeResponse;
	
	@ApiModelProperty(value = "주소 검색 결과")
	private InformalAddressSearchResponse informalAddressSearchResponse;
	
}
