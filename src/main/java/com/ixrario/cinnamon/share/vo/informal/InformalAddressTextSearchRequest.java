/*
 * Request body for a free-text address search by up to seven optional String parts, from region
 * down to building name and main building number. Only these declared fields go through the
 * builder and into equals and hashCode. Inherited request fields are set separately.
 */
package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalAddressTextSearchRequest.java
 * <p> 파일 설명   : 비정형 주소 텍스트 검색 요청 클래스
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("InformalAddressTextSearchRequest")
public class InformalAddressTextSearchRequest extends CommonRequestVO {

    @ApiModelProperty(value = "시도")
    private String sidoName;

    @ApiModelProperty(value = "시군구")
    private String sigunguName;

    @ApiModelProperty(value = "법정/행정동")
    private String dongRawName;

    @ApiModelProperty(value = "도로명")
    private String doroName;

    @ApiModelProperty(value = "번지")
    private String bunji;

    /**
     * Held as a String, so leading zeros or suffixes stay exactly as sent.
     */
    @ApiModelProperty(value = "건물번호 주번")
    private String buildMainNo;

    @ApiModelProperty(value = "건물명")
    private String buildName;
}
