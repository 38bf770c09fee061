/*
 * Plain value object that pairs a shared bot pattern match result with pattern type codes,
 * leftover text and building dong, floor and ho strings; Lombok generates the accessors, equals,
 * hashCode, builder and constructors.
 */
package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "InformalAddressMatchPatternData")
public class InformalAddressMatchPatternData {

    @ApiModelProperty(value="패턴 분석 Vo")
    private BotCommonMatchPatternData botCommonMatchPatternData;
    @ApiModelProperty(value="정규식(패턴) 타입")
    private String regType;
    @ApiModelProperty(value="건물발화타입")
    private String buildRegType;
    @ApiModelProperty(value="다음 분석데이터")
    private String strNextStmt;
    @ApiModelProperty(value="문장 타입")
    private String strType;
    @ApiModelProperty(value="분석 후 텍스트")
    private String pTalkStatement;
    @ApiModelProperty(value="다음 분석 데이터")
    private String nextWorkText;
    /**
     * Building parts are kept as raw strings with no parsing, and stay null when the builder or
     * the no-args constructor leaves them unset.
     */
    @ApiModelProperty(value="건물동")
    private String buildDong;
    @ApiModelProperty(value="건물층")
    private String buildFloor;
    @ApiModelProperty(value="건물호")
    private String buildHo;
}
