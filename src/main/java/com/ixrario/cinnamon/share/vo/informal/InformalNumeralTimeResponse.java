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
 * <p> 파일 명     : InformalNumeralTimeResponse.java
 * <p> 파일 설명   : 구어체 시간 변환의 응답 클래스
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalNumeralTimeResponse")
public class InformalNumeralTimeResponse {

    @ApiModelProperty(value = "처리결과")
    private String processResult;

    @ApiModelProperty(value = "검색 시간")
    private List<String> findTime;
}
