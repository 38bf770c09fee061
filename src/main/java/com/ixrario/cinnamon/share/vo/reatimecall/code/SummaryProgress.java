/*
 * Summary job states with numeric keys and string names, each resolvable from either form through
 * two lookup maps built once at class load.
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

public enum SummaryProgress {
    REGISTRATION(0, "REGISTRATION"),
    AUTOMATIC_REQUEST(1, "AUTOMATIC_REQUEST"),
    IN_PROGRESS(2, "IN_PROGRESS"),
    SUMMARY_COMPLETE(3, "SUMMARY_COMPLETE"),
    /**
     * The error state uses -1, so keys do not follow progress order: valueOfKey(-1) gives
     * SUMMARY_ERROR, while 0 through 3 follow the listed steps.
     */
    SUMMARY_ERROR(-1, "SUMMARY_ERROR"),
    ;

    private Integer type;
    private String name;

    // map to store all Key reference
    private static final Map<Integer, SummaryProgress> BY_STATUS = Stream.of(
            SummaryProgress.values()).collect(Collectors.toMap(SummaryProgress::getKey, Function.identity()));

    private static final Map<String, SummaryProgress> BY_NAME = Stream.of(SummaryProgress.values()).collect(
            Collectors.toMap(SummaryProgress::getName, Function.identity()));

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
        // getValue and the Lombok-generated getName both return the name field, so either serves
        // when storing the string form.
        return this.name;
    }

    /**
     * Map : by key
     *
     * @param key
     * @return SummaryProgress
     */
    public static SummaryProgress valueOfKey(final Integer key) {
        return BY_STATUS.get(key);
    }


    /**
     * Map : by name
     *
     * @param name
     * @return SummaryProgress
     */
    public static SummaryProgress valueOfName(final String name) {
        // Matching is exact and case-sensitive; valueOfName("in_progress") returns null.
        return BY_NAME.get(name);

    }
}
