package com.ixrario.cinnamon.license;

import lombok.Data;

/**
 * <pre>
 * 라이선스 인증 정보
 * </pre>
 * @name : License.java
 */
@Data
public class License {
	
	/**
	 * These field names become the JSON keys inside the encrypted license list.
	 */
	private String oprMngCode;
	private int    licenseAmount;
	
}
