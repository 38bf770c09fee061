/*
 * Carries the JSON body of the allocate endpoint: a required oprMngCode plus inherited request
 * fields, whose request id comes back as responseId.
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
 * <pre>
 * 라이선스 REST-API Request
 * </pre>
 * @name : GetLicenseTokenRequest.java
 */
@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "GetLicenseTokenRequest")
public class GetLicenseTokenRequest extends CommonRequestVO {

	/**
	 * A null or empty value fails validation before any allocation is attempted.
	 */
	@NotEmpty
	private String oprMngCode;
}
