/*
 * Holds one call's consultation summary and the IDs and times of who created and last changed it,
 * serialized under snake_case JSON names and described for Swagger. Instances come from the Lombok
 * builder, which fills the constructor below; Lombok also generates the getters, setters, equals,
 * hashCode and toString over all eight fields.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class ConsultationSummary {
    @ApiModelProperty("콜 ID")
    @JsonProperty("call_id")
    private String callId;

    @ApiModelProperty("콜종류")
    @JsonProperty("call_type")
    private Integer callType;

    @ApiModelProperty("요약 내용")
    @JsonProperty("summary")
    private String summary;

    /**
     * Nothing here limits summaryProgress to a range, so any Integer value, null included, is
     * stored as given.
     */
    @ApiModelProperty("요약 진행")
    @JsonProperty("summary_progress")
    private Integer summaryProgress;

    @ApiModelProperty("등록자")
    @JsonProperty("regist_id")
    private String registId;

    @ApiModelProperty("등록일")
    @JsonProperty("regist_date")
    private LocalDateTime registDate;

    @ApiModelProperty("수정자")
    @JsonProperty("update_id")
    private String updateId;

    @ApiModelProperty("수정일")
    @JsonProperty("update_date")
    private LocalDateTime updateDate;

    /**
     * The generated builder's build() calls this constructor with the fields in declaration order,
     * so adding or reordering a field means changing these parameters to match.
     */
    ConsultationSummary(final String callId, final Integer callType, final String summary,
                               final Integer summaryProgress, final String registId, final LocalDateTime registDate,
                               final String updateId, final LocalDateTime updateDate) {
        this.callId = callId;
        this.callType = callType;
        this.summary = summary;
        this.summaryProgress = summaryProgress;
        this.registId = registId;
        this.registDate = registDate;
        this.updateId = updateId;
        this.updateDate = updateDate;
    }
}
