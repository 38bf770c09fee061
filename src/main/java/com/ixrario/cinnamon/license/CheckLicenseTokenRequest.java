/*
 * Holds the oprMngCode and licenseToken that the license-check endpoint binds from request
 * parameters, plus fields inherited from CommonRequestVO such as the request id it echoes back.
 */
package com.ixrario.cinnamon.license;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * <PRE>
 * 라이선스 유효성 요청 DTO
 * </PRE>
 *
 * @name : CheckLicenseTokenRequest.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "CheckLicenseTokenRequest")
public class CheckLicenseTokenRequest extends CommonRequestVO{

	@NotEmpty
	private String oprMngCode;

	@NotEmpty
	private String licenseToken;
}
