/*
 * Request body that adds four optional code fields to CommonRequestVO; Lombok supplies the
 * accessors, constructors, builder and toString, and equals/hashCode use only these four fields,
 * not the inherited ones.
 */
package com.ixrario.cinnamon.share.vo.bot;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotCommonCodeRequest")
public class BotCommonCodeRequest extends CommonRequestVO {

    /**
     * Unlike the announcement request, no field here has a constraint, so any of them may be null
     * or empty.
     */
    @ApiModelProperty("고객사코드")
    private String custCode;

    @ApiModelProperty("대분류 코드")
    private String majorCode;

    @ApiModelProperty("소분류 코드")
    private String minorCode;

    @ApiModelProperty("서비스그룹코드")
    private String oprMngCode;
}
