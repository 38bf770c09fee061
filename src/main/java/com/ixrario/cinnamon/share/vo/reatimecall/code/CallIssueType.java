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

public enum CallIssueType {
    /**
     * 일반 콜 처리
     */
    NORMAL(0, "NORMAL"),
    /**
     * 금지어 발생
     */
    FORBIDDEN_WORD(1, "FORBIDDEN_WORD"),
    /**
     * 도움 요청
     */
    ASK_FOR_HELP(2, "ASK_FOR_HELP"),
    /**
     * 장기 상담
     */
    LONG_TERM_COUNSELING(3, "LONG_TERM_COUNSELING"),
    ;

    /**
     * Keys and names must stay unique: Collectors.toMap throws on a duplicate, which fails enum
     * initialization and makes the type unusable.
     */
    private Integer type;
    private String name;

    // map to store all Key reference
    private static final Map<Integer, CallIssueType> BY_STATUS = Stream.of(
            CallIssueType.values()).collect(Collectors.toMap(CallIssueType::getKey, Function.identity()));

    private static final Map<String, CallIssueType> BY_NAME = Stream.of(CallIssueType.values()).collect(
            Collectors.toMap(CallIssueType::getName, Function.identity()));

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
     * @return CallIssueType
     */
    public static CallIssueType valueOfKey(final Integer key) {
        // Returns null for a key not defined here, for example valueOfKey(4), so callers must
        // handle null.
        return BY_STATUS.get(key);
    }


    /**
     * Map : by name
     *
     * @param name
     * @return CallIssueType
     */
    public static CallIssueType valueOfName(final String name) {
        // Matches the name field, not the constant name; they coincide here, and unknown strings
        // return null.
        return BY_NAME.get(name);

    }
}
