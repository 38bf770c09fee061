/*
 * Carries the result of analysing a free-form address as a flat set of optional string parts, from
 * region levels down to building unit. Lombok generates the accessors, equals, hashCode, toString,
 * a builder and both constructors, and Swagger uses the annotations to describe the model.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder creates instances through the all-args constructor, so that constructor has to stay
 * alongside the no-args one that frameworks use.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "InformalAddressAnalyzeResponse")
public class InformalAddressAnalyzeResponse {
    /**
     * The all-args constructor takes its parameters in field declaration order, so reordering or
     * inserting fields changes that signature for every caller. No field is validated, and any
     * part left unset stays null.
     */
    @ApiModelProperty(value = "주소 타입")
    private String addrResType;
    @ApiModelProperty(value = "시도")
    private String sidoName;
    @ApiModelProperty(value = "시군구")
    private String sigunguName;
    @ApiModelProperty(value = "읍면")
    private String ypmyunName;
    @ApiModelProperty(value = "법정/행정동")
    private String dongRawName;
    @ApiModelProperty(value = "행정동표준")
    private String dongRawNameJe;
    @ApiModelProperty(value = "리")
    private String riName;
    @ApiModelProperty(value = "도로명")
    private String doroName;
    @ApiModelProperty(value = "번지")
    private String bunji;
    @ApiModelProperty(value = "건물명")
    private String buildName;
    @ApiModelProperty(value = "건물 동")
    private String buildDong;
    @ApiModelProperty(value = "건물 호")
    private String buildHo;
    @ApiModelProperty(value = "건물 층")
    private String buildFloor;
    @ApiModelProperty(value = "아파트발화타입")
    private String buildRegType;
    @ApiModelProperty(value = "블록아파트")
    private String blockApt;
    @ApiModelProperty(value = "기타")
    private String etc;
    @ApiModelProperty(value = "검색타입")
    private String dbSearchType;
    @ApiModelProperty(value = "발화데이터")
    private String orgTalkStmt;
    /**
     * The four d-prefixed fields mirror ypmyunName, dongRawName, riName and doroName, so a
     * response can hold both a matched value and a value that was not found.
     */
    @ApiModelProperty(value = "DB에없는 읍면")
    private String dYpmyunName;
    @ApiModelProperty(value = "DB에없는 법정/행정동")
    private String dDongRawName;
    @ApiModelProperty(value = "DB에 없는 리")
    private String dRiName;
    @ApiModelProperty(value = "DB에 없는 도로명")
    private String dDoroName;
}
