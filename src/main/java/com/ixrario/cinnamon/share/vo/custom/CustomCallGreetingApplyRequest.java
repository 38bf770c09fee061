/*
 * Names the store 070 number whose greeting is to be applied; it has no other field.
 */
package com.ixrario.cinnamon.share.vo.custom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("CustomCallGreetingApplyRequest")
public class CustomCallGreetingApplyRequest {

    @ApiModelProperty("매장 070 번호")
    private String downtownNum;

}
