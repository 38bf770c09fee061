/*
 * Request to convert spoken time in an utterance, taking the text, a time range and an output
 * format. All three must be non-empty when bean validation runs. Its equals and hashCode also
 * defer to CommonRequestVO's.
 */
package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalNumeralTimeRequest.java
 * <p> 파일 설명   : 구어체 시간 변환의 요청 클래스
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalNumeralTimeRequest")
public class InformalNumeralTimeRequest extends CommonRequestVO {

    @ApiModelProperty(value = "발화 텍스트")
    @NotEmpty
    private String talkText;

    @ApiModelProperty(value = "시간 범위 (시작, 종료)")
    @NotEmpty
    private String[] timeRange;

    @ApiModelProperty(value = "시간 반환 형식")
    @NotEmpty
    private String formatType;
}
