/*
 * Holds the option settings of one scenario node as a plain data object; Lombok generates
 * accessors, equals, hashCode, toString, a no-args constructor, a constructor taking every field
 * in declaration order, and a builder.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

@ApiModel("BotWorkRcpScenarioNodeOptionResult")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BotWorkRcpScenarioNodeOptionResult {
    /**
     * Field order below sets the all-args constructor's parameter order, so moving a field changes
     * that constructor's signature.
     */
    @ApiModelProperty("")
    private boolean requiredYn;                 // 필수값 여부
    @ApiModelProperty("")
    private int nodeQstCnt;                     // 시나리오 질의 카운트
    @ApiModelProperty("")
    private String actionType;                  // 수행 액션
    @ApiModelProperty("")
    private String entityType;                  // 엔티티타입
    @ApiModelProperty("")
    private NodeMent reNodeMent = new NodeMent();
    @ApiModelProperty("")
    private int maxDigit;                       // 입력값 최대 자리수
    @ApiModelProperty("")
    private List<Map<String, String>> questionElement;

    @ApiModelProperty("")
    private String paramName;                   // 파라미터 명

    @ApiModelProperty("")
    private String appendMent;                  // 멘트
    @ApiModelProperty("")
    private NodeMent nodeMent = new NodeMent();
    @ApiModelProperty("")
    private long intentSeq;

    @ApiModelProperty("")
    private List<Map<String, String>> resParamList;

    @ApiModelProperty("")
    private long apiNodeSeq;

    @ApiModelProperty("")
    private List<Map<String, String>> reqParamList;
    @ApiModelProperty("")
    private List<Map<String, String>> conditionList;
    @ApiModelProperty("")
    private String javaScript = "";
    @ApiModelProperty("")
    private List<String> funcParam;
    @ApiModelProperty("")
    private String shopPhoneNumber;
    @ApiModelProperty("")
    private String callProcess;
    @ApiModelProperty("")
    private long commonNodeSeq;

    @Data
    @NoArgsConstructor
    public static class NodeMent {
        private String bargeIn = "";
        private String voiceFile = "";
        private String text = "";
        private String type = "";
    }
}
