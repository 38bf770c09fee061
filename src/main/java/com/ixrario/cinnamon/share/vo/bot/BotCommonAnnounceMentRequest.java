/*
 * Request body that adds two required codes to CommonRequestVO; Lombok supplies the accessors,
 * constructors, builder and toString, and equality compares only these two fields, not the
 * inherited ones.
 */
package com.ixrario.cinnamon.share.vo.bot;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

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
@ApiModel("BotCommonAnnounceMentRequest")
public class BotCommonAnnounceMentRequest extends CommonRequestVO {

    @NotEmpty
    @ApiModelProperty("운영관리코드")
    private String oprMngCode;

    @NotEmpty
    @ApiModelProperty("멘트코드")
    private String mentCode;
}
