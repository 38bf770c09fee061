/*
 * Request body naming a license token to release and the code it was issued under. Bean validation
 * rejects either field when it is null or empty. Lombok adds accessors, equality that includes the
 * CommonRequestVO fields, and a builder that covers the parent's fields.
 */
package com.ixrario.cinnamon.license;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import javax.validation.constraints.NotEmpty;

@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("RemoveLicenseTokenRequest")
public class RemoveLicenseTokenRequest extends CommonRequestVO {
    @NotEmpty
    private String oprMngCode;
    @NotEmpty
    private String licenseToken;
}
