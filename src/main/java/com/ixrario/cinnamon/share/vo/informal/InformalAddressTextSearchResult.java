/*
 * Carries one result of a free-form address text search, splitting the address into parcel-based
 * parts and road-name parts. Lombok generates the accessors and the builder, no-argument and
 * all-arguments constructors, and Swagger labels each field for the API docs.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalAddressTextSearchResult.java
 * <p> 파일 설명   : 비정형 주소 검색 응답 클래스
 */

@Data
@ApiModel("InformalAddressTextSearchResult")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InformalAddressTextSearchResult {
	/**
	 * Every field is a String, including postal and building numbers, so their values stay as
	 * text.
	 */
	@ApiModelProperty("우편번호")
	private String locNo;

	@ApiModelProperty("시도")
	private String sidoName;

	@ApiModelProperty("시군구")
	private String sigunguName;

	@ApiModelProperty("지번 동")
	private String rawName;

	@ApiModelProperty("읍면")
	private String ypmyunName;

	@ApiModelProperty("리")
	private String riName;

	@ApiModelProperty("도로명")
	private String doroName;

	@ApiModelProperty("지번 번지")
	private String jBunji;

	@ApiModelProperty("건물 번호")
	private String dBunji;

	@ApiModelProperty("건물명")
	private String buildName;
}
