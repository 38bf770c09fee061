/*
 * Call lifecycle codes, each pairing a numeric key with a string name; two static maps built once
 * from values() turn either stored form back into a constant.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.code;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@AllArgsConstructor
@NoArgsConstructor

public enum CallStatus {
    CREATE(0, "CREATE"),
    CALL_START(10, "CALL_START"),
    CALL_END(11, "CALL_END"),
    /**
     * The name differs from the constant here: valueOfName("CALL_ERROR") finds ERROR, while
     * valueOfName("ERROR") returns null; the same holds for ISSUE and CALL_ISSUE.
     */
    ERROR(-1, "CALL_ERROR"),
    ISSUE(-2, "CALL_ISSUE"),
    ;

    private Integer status;
    private String name;

    // map to store all Key reference
    private static final Map<Integer, CallStatus> BY_STATUS = Stream.of(
            CallStatus.values()).collect(Collectors.toMap(CallStatus::getKey, Function.identity()));

    /**
     * Collectors.toMap throws on a duplicate key while the enum class initializes, so keys and
     * names must stay unique across constants.
     */
    private static final Map<String, CallStatus> BY_NAME = Stream.of(CallStatus.values()).collect(
            Collectors.toMap(CallStatus::getName, Function.identity()));

    /**
     * @return Integer
     */
    public Integer getKey() {
        return this.status;
    }

    /**
     * @return String
     */
    public String getValue() {
        return this.name;
    }

    /**
     * Map : by key
     *
     * @param key
     * @return CallStatus
     */
    public static CallStatus valueOfKey(final Integer key) {
        // Returns null for an unknown or null key, for example valueOfKey(5).
        return BY_STATUS.get(key);
    }


    /**
     * Map : by name
     *
     * @param name
     * @return CallStatus
     */
    public static CallStatus valueOfName(final String name) {
        return BY_NAME.get(name);

    }
}
