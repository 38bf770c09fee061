/*
 * Marks whether a call message is voice or chat; values equal constant names.
 */
package com.ixrario.cinnamon.share.types.call;

public enum CallMentType {
    VOICE("VOICE"),
    CHAT("CHAT")
    ;

    private String value;

    public String getValue() {
        return value;
    }

    CallMentType(String value) {
        this.value = value;
    }
}
