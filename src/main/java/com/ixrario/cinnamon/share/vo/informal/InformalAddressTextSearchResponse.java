package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalAddressTextSearchResponse.java
 * <p> 파일 설명   : 비정형 주소 텍스트 검색 응답 클래스
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("InformalAddressTextSearchResponse")
public class InformalAddressTextSearchResponse {

    @ApiModelProperty(value = "주소검색 리스트")
    private List<InformalAddressTextSearchResult> informalAddressSearchResult;
}
