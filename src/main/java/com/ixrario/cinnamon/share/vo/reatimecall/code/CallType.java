/*
 * Call category codes, each pairing a numeric key with a name equal to the constant's own
 * identifier; maps built at class load turn either form back into a constant.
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
public enum CallType {
    NOT_DEFINE(0, "NOT_DEFINE"),
    AI_CONSULTATION_INBOUND(1, "AI_CONSULTATION_INBOUND"),
    AI_CONSULTATION_OUTBOUND(2, "AI_CONSULTATION_OUTBOUND"),
    CONSULTATION_GUIDE(3, "CONSULTATION_GUIDE"),
    ;


    private Integer type;
    private String name;

    // map to store all Key reference
    private static final Map<Integer, CallType> BY_STATUS = Stream.of(
            CallType.values()).collect(Collectors.toMap(CallType::getKey, Function.identity()));

    /**
     * Both maps are filled once during class initialization, after the constants exist; a repeated
     * key or name would make toMap throw and the class fail to load.
     */
    private static final Map<String, CallType> BY_NAME = Stream.of(CallType.values()).collect(
            Collectors.toMap(CallType::getName, Function.identity()));

    /**
     * @return Integer
     */
    public Integer getKey() {
        return this.type;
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
     * @return CallType
     */
    public static CallType valueOfKey(final Integer key) {
        // An unknown key such as 7 gives null rather than an exception, so callers must check the
        // result.
        return BY_STATUS.get(key);
    }


    /**
     * Map : by name
     *
     * @param name
     * @return CallType
     */
    public static CallType valueOfName(final String name) {
        return BY_NAME.get(name);

    }
}
