/*
 * Reasons a call ended, such as user request, scenario flow, silence or speech fallback, customer
 * hangup or system. Each key equals its constant name and has a Korean description.
 */
package com.ixrario.cinnamon.share.types.call;

public enum CallEndReason {
    USER_REQ("USER_REQ", "사용자 요청"),
    SCENARIO("SCENARIO", "시나리오 흐름"),
    INIT_END("INIT_END", "인입 후 끊음"),
    SILENT_FB("SILENT_FB", "묵음 폴백"),
    SPEAK_FB("SPEAK_FB", "발화 폴백"),
    USER_END("USER_END", "고객 끊음"),
    SYSTEM("SYSTEM", "시스템")
    ;

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    CallEndReason(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
