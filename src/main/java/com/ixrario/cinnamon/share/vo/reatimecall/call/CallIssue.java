/*
 * Value object for an issue raised during a call, pointing back to one conversation entry through
 * rf_txrx and rf_seq. Jackson reads and writes each field under its snake_case JSON name, while
 * Lombok generates the builder, getters, setters, toString and field-based equals/hashCode.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;

@Builder
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CallIssue {

    @ApiModelProperty(value = "상담 번호")
    @JsonProperty(value = "call_id")
    private String callId;

    @ApiModelProperty(value = "콜종류")
    @JsonProperty(value = "call_type")
    private Integer callType;

    @ApiModelProperty(value = "이슈 타입")
    @JsonProperty(value = "issue_type")
    private Integer issueType;

    @ApiModelProperty(value = "이슈 키워드")
    @JsonProperty(value = "issue_keyword")
    private String issueKeyword;

    @ApiModelProperty(value = "참조 대화 tx/rx")
    @JsonProperty(value = "rf_txrx")
    private String rfTxrx;

    @ApiModelProperty(value = "참조 대화 시퀀스")
    @JsonProperty(value = "rf_seq")
    private Integer rfSeq;

    /**
     * This LocalDateTime carries no zone or offset.
     */
    @ApiModelProperty(value = "이슈 발생 timestamp")
    @JsonProperty(value = "timestamp")
    private LocalDateTime timestamp;

}
