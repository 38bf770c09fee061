/*
 * Holds the fields that EtriClient nests under argument for one dialog call: the domain name, the
 * dialog method, how domain data is accessed, the session uuid and the user's text. Lombok's @Data
 * generates the getters and setters that serialization and callers go through.
 */
package com.ixrario.cinnamon.etri.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.ixrario.cinnamon.etri.type.EtriAccessMethod;
import com.ixrario.cinnamon.etri.type.EtriDialogMethod;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class DialogRequest {
    @ApiModelProperty(value = "도메인 이름", example = "PizzaHoot")
    private String name;

    @ApiModelProperty(value = "dialog : 사용자의 입력을 분석하고 시스템 응답을 제공하며, \n" +
            "open dialog method 호출 시에 발급받은 uuid 키로 대화 도메인과 이력을 유지", example = "open_dialog")
    private EtriDialogMethod method;


    /**
     * access_method defaults to internal_data, so a caller that never sets it still sends that
     * value. Its getter keeps the underscore name, which becomes the JSON key.
     */
    @ApiModelProperty(value = "internal_data : 대화처리 응용개발도구에서 도메인을 구축하면서 사용한 instance data base 정보를 이용하여 대화하는 방식입니다. \n" +
            "도메인 관련 정보가 변경되지 않는 도메인의 경우에는 이 방식을 채택하시면 됩니다.\n" +
            "external_data : 대화처리 응용개발도구에서 도메인을 구축하면서 사용한 instance data base 정보를 이용하지 않고 새로운 data 정보를 대화 서버에 제공하여 대화처리를 하는 방식입니다. \n" +
            "예를 들어, 날씨 도메인의 경우에 도메인 구축 시에는 예제로 날씨 정보를 넣어서 개발할 수 있지만 실제로는 매일 새롭게 정보가 변경되기에 관련 날씨 사이트 및 날씨정보 제공 API를 통하여얻은\n" +
            "데이터를 대화서버에 제공하여 대화가 가능하게 하는 방식입니다.", example = "internal_data")
    private EtriAccessMethod access_method = EtriAccessMethod.internal_data;

    @ApiModelProperty(value = "대화를 유지할 세션 ID.\n" +
            "대화 시작시 엔, 이 값은 빈값입니다. 이후, 대화를 유지 할 경우,\n" +
            "발급 받은 uuid 이여야 합니다.", example = "")
    private String uuid;

    @ApiModelProperty(value = "대화할 내용으로서 UTF-8 인코딩된 형태 지원. 대화를 유지 할때만 등록합니다.")
    private String text;
}
