/*
 * Pairs a DNIS number with its service group, created via builder.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.call;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@Builder
@ToString
public class VGTrunk {
    private String dnisNo;
    private String serviceGroup;
}
