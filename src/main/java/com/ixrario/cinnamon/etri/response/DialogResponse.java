/*
 * Holds a dialog reply: a request id, a numeric result where 0 means success, and a nested
 * ReturnObject with the session uuid, the system text and an EtriDialogState. Fields are
 * snake_case, so the Lombok-generated accessors carry those names, such as getRequest_id.
 */
package com.ixrario.cinnamon.etri.response;

import com.ixrario.cinnamon.etri.type.EtriDialogState;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <PRE>
 * etri 대화 응답
 * </PRE>
 *
 * @name : DialogResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("DialogResponse")
public class DialogResponse {
    @ApiModelProperty(value = "요청 ID")
    private String request_id;

    @ApiModelProperty(value = "처리 결과 (0: 성공)")
    private Integer result;

    @ApiModelProperty(value = "대화 결과")
    private ReturnObject return_object;

    /**
     * return_object is null until it is set or deserialized.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ReturnObject {
        @ApiModelProperty(value = "대화 세션 ID")
        private String uuid;

        @ApiModelProperty(value = "시스템 응답")
        private String system_text;

        @ApiModelProperty(value = "대화 상태")
        private EtriDialogState state;
    }
}
