/*
 * Request body for a structured address search, with one String field for each address part
 * (region levels, road, lot number, building parts) plus a search type, the original utterance and
 * a token. No field carries validation, so any subset may be null. The builder covers only the
 * fields declared here. Inherited CommonRequestVO fields must be set through their setters. The
 * generated equals and hashCode compare only these declared fields.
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
 * <p> 파일 명     : InformalAddressSearchRequest.java
 * <p> 파일 설명   : 비정형 주소 검색 요청 클래스 (주소 분석 결과와 같은 속성명)
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("InformalAddressSearchRequest")
public class InformalAddressSearchRequest extends CommonRequestVO {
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
     * The d-prefixed fields parallel ypmyunName, dongRawName, riName and doroName. Per their
     * labels they hold values not found in the DB, so the two sets can differ within one request.
     */
    @ApiModelProperty(value = "DB에없는 읍면")
    private String dYpmyunName;
    @ApiModelProperty(value = "DB에없는 법정/행정동")
    private String dDongRawName;
    @ApiModelProperty(value = "DB에 없는 리")
    private String dRiName;
    @ApiModelProperty(value = "DB에 없는 도로명")
    private String dDoroName;
    @ApiModelProperty(value = "토큰")
    private String token;
}
