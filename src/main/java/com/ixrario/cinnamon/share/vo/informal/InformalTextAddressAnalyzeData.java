/*
 * Carries one address parsed out of free-form text as flat string fields, plus the raw utterance,
 * the search type and the text left for the next analysis step. Lombok generates its accessors,
 * constructors and builder, and Swagger annotations describe each field for API docs. It adds no
 * logic of its own, and any request fields come from CommonRequestVO.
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
 * The Lombok builder and all-args constructor set only the fields declared here, so inherited
 * CommonRequestVO fields must be set through its own setters after building.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "InformalTextAddressAnalyzeData")
public class InformalTextAddressAnalyzeData extends CommonRequestVO {

    @ApiModelProperty(value = "주소 타입")
    private String addrResType;

    @ApiModelProperty(value = "시도")
    private String sidoName;

    @ApiModelProperty(value = "시군구")
    private String sigunguName;

    @ApiModelProperty(value = "읍면")
    private String ypmyunName;

    /**
     * Each place name may have an initial-consonant companion field, so a name and its abbreviated
     * consonant form travel together.
     */
    @ApiModelProperty(value = "읍면 초성")
    private String ypmyunConsName;

    @ApiModelProperty(value = "법정/행정동")
    private String dongRawName;

    @ApiModelProperty(value = "법정/행정동 초성")
    private String dongRawConsName;

    @ApiModelProperty(value = "법정/행정동 초성 한글")
    private String dongRawConsName2;

    @ApiModelProperty(value = "행정동표준")
    private String dongRawNameJe;

    @ApiModelProperty(value = "행정동표준 초성")
    private String dongRawConsNameJe;

    @ApiModelProperty(value = "리")
    private String riName;

    @ApiModelProperty(value = "리 초성")
    private String riConsName;

    @ApiModelProperty(value = "도로명")
    private String doroName;

    @ApiModelProperty(value = "도로명 초성")
    private String doroConsName;

    @ApiModelProperty(value = "도로명 초성 한글")
    private String doroConsName2;

    @ApiModelProperty(value = "도로명 숫자")
    private String doroCutName;

    @ApiModelProperty(value = "번지")
    private String bunji;

    /**
     * Lot and building numbers are split into main and sub parts and kept as strings, so no
     * numeric parsing or range check happens here.
     */
    @ApiModelProperty(value = "지번 주번")
    private String jibunMainNo;

    @ApiModelProperty(value = "지번 부번")
    private String jibunSubNo;

    @ApiModelProperty(value = "건물번호 주번")
    private String buildMainNo;

    @ApiModelProperty(value = "건물번호 부번")
    private String buildSubNo;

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

    /**
     * The raw utterance is kept beside the parsed parts.
     */
    @ApiModelProperty(value = "발화데이터")
    private String orgTalkStmt;

    @ApiModelProperty(value = "다음 분석 데이터")
    private String nextWorkText;
}
