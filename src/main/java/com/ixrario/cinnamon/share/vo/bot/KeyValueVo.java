/*
 * Generic pair of a String key and a String value. Lombok Data bases equality on both fields.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 키-값 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("KeyValueVo")
public class KeyValueVo {

	@ApiModelProperty("키")
	private String key;

	@ApiModelProperty("값")
	private String value;
}
