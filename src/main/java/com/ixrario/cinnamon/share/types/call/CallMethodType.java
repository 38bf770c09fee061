/*
 * Method codes for call events, including start, hangup and error cases; values match constant
 * names for all but ERROR_NONE.
 */
package com.ixrario.cinnamon.share.types.call;

public enum CallMethodType {
    INIT("INIT"),
    STT("STT"),
    DTMF("DTMF"),
    BOTH("BOTH"),
    MEMO("MEMO"),
    HANGUP("HANGUP"),
    ERROR_STT("ERROR_STT"),
    ERROR_TTS("ERROR_TTS"),
    ERROR_NONE("")
    ;

    private String value;

    public String getValue() {
        return value;
    }

    CallMethodType(String value) {
        this.value = value;
    }
}
