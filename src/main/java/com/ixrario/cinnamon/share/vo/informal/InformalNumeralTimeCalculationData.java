/*
 * Mutable working record for deriving a clock time from spoken text. It holds the utterance, the
 * extracted range, the output format, the hour and minute as text, and the resulting LocalTime.
 * Two enum states track how far conversion and time arithmetic have gone.
 */
package com.ixrario.cinnamon.share.vo.informal;

import com.ixrario.cinnamon.share.types.informal.InformalTimeFlagType;
import com.ixrario.cinnamon.share.types.informal.InformalTimeProcessType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel("InformalNumeralTimeCalculationData")
public class InformalNumeralTimeCalculationData {

    @ApiModelProperty(value = "발화 텍스트")
    private String talkText;

    /**
     * Lombok's equals and hashCode compare this array by content, not by reference.
     */
    @ApiModelProperty(value = "추출 시간 범위")
    private String[] timeRange;

    @ApiModelProperty(value = "시간 반환 형식")
    private String formatType;

    /**
     * Kept as text apart from resultTime, so partial or unparsed values can be held.
     */
    @ApiModelProperty(value = "추출한 시(HH)")
    private String timeHH;

    @ApiModelProperty(value = "추출한 분(MM)")
    private String timeMM;

    /**
     * The pattern applies when Spring binds text, for example "09:30" binds to 9:30 in 24-hour
     * form.
     */
    @ApiModelProperty(value = "추출 시간")
    @DateTimeFormat(pattern = "HH:mm")
    private LocalTime resultTime;

    @ApiModelProperty(value = "시간 변환 진행 상태")
    private InformalTimeProcessType informalTimeProcessType;

    @ApiModelProperty(value = "시간 연산 진행 상태")
    private InformalTimeFlagType informalTimeFlagType;

}
