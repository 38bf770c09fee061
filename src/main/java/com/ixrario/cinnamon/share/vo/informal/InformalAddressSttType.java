/*
 * Plain Lombok value object that pairs an STT type with a count, where the count is stored as a
 * String rather than a number.
 */
package com.ixrario.cinnamon.share.vo.informal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InformalAddressSttType {
	private String sttType;
	private String cnt;
}
