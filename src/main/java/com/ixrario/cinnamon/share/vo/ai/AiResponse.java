/*
 * A Lombok data class wrapping one ResponseSet, with a builder and both constructors, documented
 * for Swagger as AiResponse.
 */
package com.ixrario.cinnamon.share.vo.ai;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("AiResponse")
public class AiResponse{
	
	private ResponseSet responseSet;
}
