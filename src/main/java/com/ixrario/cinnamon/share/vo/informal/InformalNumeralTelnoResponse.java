/*
 * Phone-number result: number text and an outcome flag that may be null.
 */
package com.ixrario.cinnamon.share.vo.informal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InformalNumeralTelnoResponse {
    private String telno;
    private Boolean result;
}
