/*
 * Request object for turning DTMF keypad text into a phone number. It inherits common request
 * fields, and Lombok's equals and hashCode also compare the parent's fields.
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

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalNumeralTelnoRequest")
public class InformalNumeralTelnoRequest extends CommonRequestVO {
    /**
     * Bean Validation rejects null or an empty string, but only where the request is validated.
     */
    @ApiModelProperty(value = "DTMF입력텍스트")
    @NotEmpty
    private String dtmfText;

    @ApiModelProperty(value = "인입 전화번호")
    private String initTelNo;

    /**
     * Builder.Default makes builders start at true unless set. Being a Boolean, it can still be
     * set to null explicitly.
     */
    @ApiModelProperty(value = "*/# 입력 시 걸려온 전화번호 자동 매핑 기능 사용 여부")
    @Builder.Default
    private Boolean useTelNo = true;
}
