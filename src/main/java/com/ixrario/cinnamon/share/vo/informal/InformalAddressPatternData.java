/*
 * Holds one address taken from a spoken or free-form utterance, split into separate text parts
 * from province and city down to road, lot number and building unit, plus the analysed text and
 * its type. Every field is optional text, and nothing here checks or fills it.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds getters, setters, equals, hashCode and toString, a constructor taking every field in
 * declaration order, an empty constructor for serializers, and a builder. Swagger lists the type
 * as InformalAddressAnalyzeResponse, so API documentation shows that name rather than the class
 * name.
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
@ApiModel("InformalAddressAnalyzeResponse")
public class InformalAddressPatternData {
    /**
     * 발화데이터
     */
    @ApiModelProperty("발화데이터")
    private String orgTalkStmt;
    /**
     * 시도
     */
    @ApiModelProperty("시도")
    private String sidoName;
    /**
     * 시군
     */
    @ApiModelProperty("시군")
    private String sigun;
    /**
     * 시구
     */
    @ApiModelProperty("시구")
    private String gu;
    /**
     * 시군구
     */
    @ApiModelProperty("시군구")
    private String sigunguName;
    /**
     * 읍면
     */
    @ApiModelProperty("읍면")
    private String ypmyunName;
    /**'
     * 법정/행정동명
     */
    @ApiModelProperty("법정/행정동명")
    private String dongRawName;
    /**'
     * (로)법정동
     */
    @ApiModelProperty("(로)법정동")
    private String doroRaw;
    /**'
     * 도로명
     */
    @ApiModelProperty("도로명")
    private String doroName;
    /**'
     * 리
     */
    @ApiModelProperty("리")
    private String riName;
    /**'
     * 번지
     */
    @ApiModelProperty("번지")
    private String bunji;
    /**'
     * 건물명
     */
    @ApiModelProperty("건물명")
    private String buildName;
    /**'
     * 건물동
     */
    @ApiModelProperty("건물동")
    private String buildDong;
    /**'
     * 건물층
     */
    @ApiModelProperty("건물층")
    private String buildFloor;
    /**'
     * 건물호
     */
    @ApiModelProperty("건물호")
    private String buildHo;
    /**'
     * 분석텍스트
     */
    @ApiModelProperty("분석텍스트")
    private String nextWorkTxt;
    /**'
     * 분석타입
     */
    @ApiModelProperty("분석타입")
    private String strType;

}
