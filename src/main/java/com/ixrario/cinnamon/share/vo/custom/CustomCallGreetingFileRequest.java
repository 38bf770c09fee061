/*
 * Input for building a greeting file: the background music file name, greeting text, store 070
 * number, speaker number and speaking speed.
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
@ApiModel("CustomCallGreetingFileRequest")
public class CustomCallGreetingFileRequest {

    @ApiModelProperty("배경음 파일명")
    private String fileName;

    @ApiModelProperty("인사말 문구")
    private String talkText;

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

    /**
     * Holds an int speaker number, and like speed it defaults to 0 when unset.
     */
    @ApiModelProperty("화자 번호")
    private int voiceName;

    @ApiModelProperty("발화 속도")
    private int speed;

}
