/*
 * Holds one informal address search hit as plain strings, from postal code, province and district
 * down to road, lot number and building management number; Lombok generates accessors,
 * constructors and a builder, and Swagger annotations describe each field in the API docs.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes its
 * parameters; no field is validated, so any may be null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalAddressSearchResult")
public class InformalAddressSearchResult {

    /* 우편번호 */
    @ApiModelProperty(value = "우편번호")
    private String locNo;

    /* 시도 */
    @ApiModelProperty(value = "시도")
    private String sidoName;

    /* 시군구 */
    @ApiModelProperty(value = "시군구")
    private String sigunguName;

    /* 읍면리/동/도로명 */
    @ApiModelProperty(value = "읍면리/동/도로명")
    private String ymrddName;

    /* 읍면 */
    @ApiModelProperty(value = "읍면")
    private String ypmyunName;

    /* 리 */
    @ApiModelProperty(value = "리")
    private String riName;

    /* 법정동 */
    @ApiModelProperty(value = "법정동")
    private String rawName;

    /* 행정동 */
    @ApiModelProperty(value = "행정동")
    private String dongName;

    /* 도로명 */
    @ApiModelProperty(value = "도로명")
    private String doroName;

    /* 산 */
    @ApiModelProperty(value = "산")
    private String mountainFlag;

    /* 번지 */
    @ApiModelProperty(value = "번지")
    private String bunji;

    /* 건물명 */
    @ApiModelProperty(value = "건물명")
    private String buildName;

    /* 건물관리번호 */
    @ApiModelProperty(value = "건물관리번호")
    private String buildManageNo;
}
