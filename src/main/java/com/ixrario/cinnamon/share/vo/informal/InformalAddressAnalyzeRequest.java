package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalAddressAnalyzeRequest.java
 * <p> 파일 설명   : 비정형 주소 분석 요청 클래스
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("InformalAddressAnalyzeRequest")
public class InformalAddressAnalyzeRequest extends CommonRequestVO {

    @ApiModelProperty(value = "정제 발화 텍스트")
    @NotEmpty
    private String cleansingStmt;
}
