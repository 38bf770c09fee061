/*
 * Checks the static date and number helpers behind custom statistics. It covers the comparison
 * range one month back, the sub-ranges each date-setting type expands to, the last two whole
 * calendar months, and how percentages and averages are formatted as strings. Range checks compare
 * "start..end" strings built by the two private helpers, so a failure prints both ends at once.
 * The D7, M1, M3 and report-date expectations are computed from LocalDate.now(), so they hold on
 * any run day. The month-back and MONTHLY cases use fixed input dates.
 */
package com.ixrario.cinnamon.custom;

import static org.assertj.core.api.Assertions.assertThat;

import com.ixrario.cinnamon.core.api.custom.statistic.util.CustomStatisticUtils;
import com.ixrario.cinnamon.share.types.api.DateSettingType;
import com.ixrario.cinnamon.share.vo.api.CustomDateSet;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The date ranges per date-setting type and the percentage and average rules the statistics rest on. */
class CustomStatisticUtilsTest {

    /**
     * Joins both bounds into one string, so a single equality covers start and end and a mismatch
     * shows both.
     */
    private static String range(CustomDateSet set) {
        return set.getStartDate() + ".." + set.getEndDate();
    }

    /**
     * Keeps the list order, which the containsExactly checks below rely on.
     */
    private static List<String> ranges(List<CustomDateSet> sets) {
        return sets.stream().map(CustomStatisticUtilsTest::range).collect(Collectors.toList());
    }

    @Test
    void pastRangeIsOneMonthBackWithTheSameLength() {
        // March has 31 days, yet the expected range ends on February 29. Each end moves back one
        // calendar month and is clamped to the leap-year February, rather than a fixed day count
        // being subtracted.
        CustomDateSet march = new CustomDateSet("2024-03-01", "2024-03-31");
        assertThat(range(CustomStatisticUtils.getPastCallInfoDate(DateSettingType.MONTHLY, march)))
                .isEqualTo("2024-02-01..2024-02-29");
        // For DS, the 10th..12th moves to the same days one month earlier and keeps its three-day
        // span.
        assertThat(range(CustomStatisticUtils.getPastCallInfoDate(DateSettingType.DS, new CustomDateSet("2024-07-10", "2024-07-12"))))
                .isEqualTo("2024-06-10..2024-06-12");
    }

    @Test
    void dateListPerType() {
        // For D7, M1 and M3 the expectations come from today alone and ignore the input dates, so
        // today is read once and reused.
        LocalDate today = LocalDate.now();
        CustomDateSet input = new CustomDateSet("2024-07-15", "2024-07-20");

        // Seven single-day sets, the first of them a Sunday, and none equal to today.
        List<CustomDateSet> d7 = CustomStatisticUtils.getDateList(DateSettingType.D7, input);
        assertThat(d7).hasSize(7).allMatch(d -> d.getStartDate().equals(d.getEndDate()));
        assertThat(LocalDate.parse(d7.get(0).getStartDate()).getDayOfWeek()).isEqualTo(DayOfWeek.SUNDAY);
        assertThat(d7).noneMatch(d -> d.getStartDate().equals(today.toString()));

        // M1 is four consecutive seven-day blocks ending yesterday, oldest first: days 28..22
        // back, then 21..15, 14..8 and 7..1.
        assertThat(ranges(CustomStatisticUtils.getDateList(DateSettingType.M1, input))).containsExactly(
                today.minusDays(28) + ".." + today.minusDays(22), today.minusDays(21) + ".." + today.minusDays(15),
                today.minusDays(14) + ".." + today.minusDays(8), today.minusDays(7) + ".." + today.minusDays(1));
        // M3 is three 30-day blocks ending yesterday, oldest first, spanning 90 days back to 1 day
        // back.
        assertThat(ranges(CustomStatisticUtils.getDateList(DateSettingType.M3, input))).containsExactly(
                today.minusDays(90) + ".." + today.minusDays(61), today.minusDays(60) + ".." + today.minusDays(31),
                today.minusDays(30) + ".." + today.minusDays(1));
        // MONTHLY takes the input's month and the two months before it as whole months, each
        // ending on its real last day (31, 30, 31).
        assertThat(ranges(CustomStatisticUtils.getDateList(DateSettingType.MONTHLY, input))).containsExactly(
                "2024-05-01..2024-05-31", "2024-06-01..2024-06-30", "2024-07-01..2024-07-31");
        // DS returns the input range unchanged as its only element.
        assertThat(ranges(CustomStatisticUtils.getDateList(DateSettingType.DS, input))).containsExactly("2024-07-15..2024-07-20");
    }

    @Test
    void reportDatesAreTheLastTwoWholeMonths() {
        // The first of the current month; both expected months are derived from it.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Most recent month first, each ending the day before the next month's first day.
        assertThat(ranges(CustomStatisticUtils.getPastReportDates())).containsExactly(
                first.minusMonths(1) + ".." + first.minusDays(1),
                first.minusMonths(2) + ".." + first.minusMonths(1).minusDays(1));
        // getPastMonthDate(1) equals the first element of getPastReportDates.
        assertThat(range(CustomStatisticUtils.getPastMonthDate(1))).isEqualTo(first.minusMonths(1) + ".." + first.minusDays(1));
    }

    @Test
    void percentagesAndAveragesRoundHalfUpAndGiveZeroForZero() {
        // The third argument is the number of decimals. 5 of 13 is 38.46…, which gives 38 at zero
        // places; 1 of 8 is exactly 12.5 at one place.
        assertThat(CustomStatisticUtils.calculatePercentage(5, 13, 0)).isEqualTo("38");
        assertThat(CustomStatisticUtils.calculatePercentage(1, 8, 1)).isEqualTo("12.5");
        // 2 over 3 is 0.666…, which rounds to 0.67 at two places.
        assertThat(CustomStatisticUtils.calculateAvg(2, 3, 2)).isEqualTo("0.67");
        // A zero divisor yields "0" instead of an arithmetic error; the next line shows a zero
        // numerator also gives "0".
        assertThat(CustomStatisticUtils.calculateAvg(7, 0, 0)).isEqualTo("0");
        assertThat(CustomStatisticUtils.calculateAvg(0, 31, 0)).isEqualTo("0");
        // Both ends are counted: the 1st through the 5th is 5 days, not 4.
        assertThat(CustomStatisticUtils.getDaysBetween(new CustomDateSet("2024-07-01", "2024-07-05"))).isEqualTo(5);
    }
}
