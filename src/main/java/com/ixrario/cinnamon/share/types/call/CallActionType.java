/*
 * Action codes for a call step; each constant's value string equals its own name, so name() and
 * getValue() agree.
 */
package com.ixrario.cinnamon.share.types.call;

public enum CallActionType {
    STT("STT"),
    DTMF("DTMF"),
    BOTH("BOTH"),
    MEMO("MEMO"),
    NONE("NONE"),

    TRANSFER("TRANSFER"),
    END("END"),
    FINISH("FINISH")
    ;

    private String value;

    public String getValue() {
        return value;
    }

    CallActionType(String value) {
        this.value = value;
    }
}
