/*
 * Request body that adds a dialog request to the shared request fields of its parent. Lombok
 * generates accessors, builders and constructors, and Swagger describes the model.
 */
package com.ixrario.cinnamon.share.types;

import com.ixrario.cinnamon.etri.request.DialogRequest;
import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@ApiModel("ConversationRequest")
public class ConversationRequest extends CommonRequestVO {

	/**
	 * Bean Validation rejects the request when the dialog object is null, but only where
	 * validation is applied.
	 */
	@NotNull
	@ApiModelProperty(value = "대화 오브젝트")
	DialogRequest dialogRequest;
}
