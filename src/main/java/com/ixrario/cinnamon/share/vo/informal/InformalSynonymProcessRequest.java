/*
 * Request for synonym conversion of a spoken word, with an optional synonym type. Its equals and
 * hashCode also defer to CommonRequestVO's.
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
 * <p> 파일 명     : InformalSynonymProcessRequest.java
 * <p> 파일 설명   : 동의어 변환 처리의 요청 클래스
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalSynonymProcessRequest")
public class InformalSynonymProcessRequest extends CommonRequestVO {

    @ApiModelProperty(value = "변환할 단어", example = "녕장고")
    @NotEmpty
    private String talkText;

    /**
     * Carries no constraint, so null is accepted.
     */
    @ApiModelProperty(value = "동의어 유형")
    private String synonymType;
}
