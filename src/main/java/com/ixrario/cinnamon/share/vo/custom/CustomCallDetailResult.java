/*
 * One utterance line of a call transcript, giving the turn number, speaker, text and time.
 */
package com.ixrario.cinnamon.share.vo.custom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CustomCallDetailResult")
public class CustomCallDetailResult {

    /**
     * Integer rather than int, so it can be null.
     */
    @ApiModelProperty("발화 순번")
    private Integer talkSeq;

    @ApiModelProperty("발화자(BOT/USER)")
    private String talker;

    @ApiModelProperty("발화 내용")
    private String talkText;

    /**
     * The date is kept as a String, with no parsing here.
     */
    @ApiModelProperty("발화 일시")
    private String talkDate;

}
