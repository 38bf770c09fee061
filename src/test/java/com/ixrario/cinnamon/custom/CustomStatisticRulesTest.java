/*
 * Checks the request validation codes, then the report rules, by writing statistics rows for test
 * stores numbered 099... straight into the day, hour and intent-day tables and calling the report
 * endpoints. REPLACE INTO overwrites the same key on each run, so reruns do not add rows. Most
 * report rules work relative to today through lastMonth, the first day of the previous month,
 * while some requests carry fixed 2020 dates.
 */
package com.ixrario.cinnamon.custom;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The request checks, and the report rules over statistics rows of test stores (099...): the Top 5, the change
 * against last month, the per-day averages of a store and of its industry, the last-month report flag.
 */
class CustomStatisticRulesTest extends CinnamonTestBase {

    @Autowired
    JdbcTemplate jdbc;

    final LocalDate lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1);

    String send(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString();
    }

    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    int code(String path, String json) throws Exception {
        return read(send(path, json), "$.resultCode");
    }

    /**
     * Writes counts for the first counts.length intent ids in the order given; with fewer than
     * five counts the rest get no row for that date.
     */
    void intents(String store, Object date, int... counts) {
        String[] ids = {"RCP", "ADDR_CHG", "HOURS", "PRICE", "PARKING"};
        for (int i = 0; i < counts.length; i++) {
            jdbc.update("REPLACE INTO TB_STATISTICS_INTENT_DAY (STAT_DATE, DOWNTOWN_NUM, OPR_MNG_CODE, INTENT_ID, SERVICE_RESULT_CNT)"
                    + " VALUES (?, ?, 'SVC1', ?, ?)", date, store, ids[i], counts[i]);
        }
    }

    /**
     * changeInfoFlag asks for the month-over-month change list as well.
     */
    String serviceType(String store, String date, boolean change) throws Exception {
        return send("/platform/api/call/service-type", "{\"downtownNum\":\"" + store + "\",\"lclasCd\":\"RESTAURANT\",\"prodCd\":\"BASIC\","
                + "\"startDate\":\"" + date + "\",\"endDate\":\"" + date + "\",\"dateSettingType\":\"DS\",\"changeInfoFlag\":" + change + "}");
    }

    @Test
    void requestChecksAnswer1000Or1001() throws Exception {
        String list = "{\"downtownNum\":\"%s\",\"startDate\":\"%s\",\"endDate\":\"2024-07-31\",\"listNum\":%d,\"nowPage\":1}";
        // An 8-digit number passes; 7 or 12 digits, a letter, a one-digit month and listNum 0 give
        // 1001, and a blank number gives 1000.
        assertThat(code("/platform/api/call/list", String.format(list, "02123456", "2024-07-01", 10))).isEqualTo(200);
        assertThat(code("/platform/api/call/list", String.format(list, "0212345", "2024-07-01", 10))).isEqualTo(1001);
        assertThat(code("/platform/api/call/list", String.format(list, "021234567890", "2024-07-01", 10))).isEqualTo(1001);
        assertThat(code("/platform/api/call/list", String.format(list, "02a2345678", "2024-07-01", 10))).isEqualTo(1001);
        assertThat(code("/platform/api/call/list", String.format(list, "0212345678", "2024-7-01", 10))).isEqualTo(1001);
        assertThat(code("/platform/api/call/list", String.format(list, "0212345678", "2024-07-01", 0))).isEqualTo(1001);
        assertThat(code("/platform/api/call/list", String.format(list, " ", "2024-07-01", 10))).isEqualTo(1000);

        // 54 plus 6 characters: a 60-character id of letters, digits, '_', '-', '@' and '.' is
        // accepted; a space is rejected and a blank id is missing.
        mockMvc.perform(get("/platform/api/call/detail/" + "a_b-c@d.e".repeat(6) + "123456")).andExpect(jsonPath("$.resultCode").value(200));
        mockMvc.perform(get("/platform/api/call/detail/a b")).andExpect(jsonPath("$.resultCode").value(1001));
        mockMvc.perform(get("/platform/api/call/detail/ ")).andExpect(jsonPath("$.resultCode").value(1000));

        // Missing searchDate 1000, 6-digit number 1001, dotted date 1001, empty body 1000.
        assertThat(code("/platform/api/call/statistics-oneday", "{\"downtownNum\":\"0212345678\"}")).isEqualTo(1000);
        assertThat(code("/platform/api/call/statistics-oneday", "{\"downtownNum\":\"021234\",\"searchDate\":\"2024-07-01\"}")).isEqualTo(1001);
        assertThat(code("/platform/api/call/statistics-store", "{\"startDate\":\"2024-07-01\",\"endDate\":\"2024.07.31\"}")).isEqualTo(1001);
        assertThat(code("/platform/api/call/service-type", "{}")).isEqualTo(1000);
    }

    @Test
    void responseRateChecksTheNumberAsServiceTypeDoes() throws Exception {
        assertThat(code("/platform/api/call/response-rate", "{\"downtownNum\":\"abc\",\"startDate\":\"2020-01-01\","
                + "\"endDate\":\"2020-01-31\",\"dateSettingType\":\"MONTHLY\"}")).isEqualTo(1001);
    }

    @Test
    void responseRateOfThreeMonthsComparesWithTheWindowAMonthBefore() throws Exception {
        // With M3 the past window runs from a month before start to the day before start, and the
        // trend has three entries.
        LocalDate start = LocalDate.now().minusDays(90);
        String rate = send("/platform/api/call/response-rate", "{\"downtownNum\":\"0212345678\",\"startDate\":\"" + start
                + "\",\"endDate\":\"" + LocalDate.now().minusDays(1) + "\",\"dateSettingType\":\"M3\"}");
        assertThat((Integer) read(rate, "$.resultCode")).isEqualTo(200);
        assertThat((String) read(rate, "$.resultData.pastCallInfo.startDate")).isEqualTo(start.minusMonths(1).toString());
        assertThat((String) read(rate, "$.resultData.pastCallInfo.endDate")).isEqualTo(start.minusDays(1).toString());
        assertThat((List<?>) read(rate, "$.resultData.callTrandInfoList")).hasSize(3);
    }

    @Test
    void topFiveNeedsFiveServicesAndGivesEachItsShare() throws Exception {
        // Four services on the first day, all five on the second; 50+30+10+6+4 makes 100, so each
        // share equals its count as a percent.
        intents("0990000002", "2020-01-01", 5, 4, 3, 2);
        intents("0990000002", "2020-01-02", 50, 30, 10, 6, 4);

        String four = serviceType("0990000002", "2020-01-01", false);
        // Fewer than five services gives an empty Top 5, and without the flag no change list at
        // all.
        assertThat((List<?>) read(four, "$.resultData.serviceInfoSumList")).isEmpty();
        assertThat((List<?>) read(four, "$.resultData.serviceChangeInfoList")).isNull();

        String five = serviceType("0990000002", "2020-01-02", false);
        assertThat((List<String>) read(five, "$.resultData.serviceInfoSumList[*].responseRateCnt"))
                .containsExactly("50.0", "30.0", "10.0", "6.0", "4.0");
        assertThat((List<String>) read(five, "$.resultData.serviceCompareInfoList[*].serviceResultList[0].serviceResultCnt"))
                .containsExactly("50", "30", "10", "6", "4");
    }

    @Test
    void changeComparesLastMonthWithTheMonthBefore() throws Exception {
        // Rows on the third of last month and of the month before. The changes are RCP +6, HOURS
        // −3 and 0 for the rest, so only the largest is listed.
        intents("0990000001", lastMonth.plusDays(2), 10, 5, 5, 5, 5);
        intents("0990000001", lastMonth.minusMonths(1).plusDays(2), 4, 5, 8, 5, 5);

        // The 2020 dates of the request do not matter to the change list, which reads last month
        // and the month before.
        String change = serviceType("0990000001", "2020-01-01", true);
        assertThat((List<String>) read(change, "$.resultData.serviceChangeInfoList[*].serviceName")).containsExactly("접수");
        assertThat((String) read(change, "$.resultData.serviceChangeInfoList[0].nowServiceResultCnt")).isEqualTo("10");
        assertThat((String) read(change, "$.resultData.serviceChangeInfoList[0].pastServiceResultCnt")).isEqualTo("4");
        assertThat((Integer) read(change, "$.resultData.serviceChangeInfoList[0].comparingResultCnt")).isEqualTo(6);

        // A tie at the top gives both, by name.
        intents("0990000001", lastMonth.minusMonths(1).plusDays(2), 4, 5, 11, 5, 5);
        assertThat((List<String>) read(serviceType("0990000001", "2020-01-01", true), "$.resultData.serviceChangeInfoList[*].serviceName"))
                .containsExactly("영업시간 문의", "접수");
    }

    @Test
    void averagesArePerDayOfLastMonthForTheStoreAndItsIndustry() throws Exception {
        int days = lastMonth.lengthOfMonth();
        // First Monday of last month: (8 − weekday) % 7 days on, so a Monday start adds 0 and a
        // Sunday start adds 1.
        LocalDate monday = lastMonth.plusDays((8 - lastMonth.getDayOfWeek().getValue()) % 7);
        // The hourly lists average over last month's weekdays or weekend days, the per-day list over its days of that weekday.
        long weekdays = lastMonth.datesUntil(lastMonth.plusMonths(1)).filter(d -> d.getDayOfWeek().getValue() < 6).count();
        long mondays = lastMonth.datesUntil(lastMonth.plusMonths(1)).filter(d -> d.getDayOfWeek() == monday.getDayOfWeek()).count();
        // Two stores of the test industry with 100 and 200 seconds of call time per day.
        for (String[] store : new String[][] {{"0990000003", "100"}, {"0990000004", "200"}}) {
            // One day row on the Monday holding the whole month: days calls, mondays × 2 answers
            // and days × seconds-per-day call time.
            jdbc.update("REPLACE INTO TB_STATISTIC_CALL_INFO_DAY (STAT_DATE, DOWNTOWN_NUM, LCLAS_CD, CALL_INIT_CNT, AI_RESPONSE_CNT, CALL_TIME)"
                    + " VALUES (?, ?, 'TESTIND', ?, ?, ?)", monday, store[0], days, mondays * 2, days * Integer.parseInt(store[1]));
            // Hour 09 on the Monday with weekdays × 3 answers, hour 10 on the Saturday after it
            // with weekend days × 4 answers.
            jdbc.update("REPLACE INTO TB_STATISTIC_CALL_INFO_HOUR (STAT_DATE, STAT_HOUR, DOWNTOWN_NUM, LCLAS_CD, CALL_INIT_CNT, AI_RESPONSE_CNT)"
                    + " VALUES (?, '09', ?, 'TESTIND', ?, ?), (?, '10', ?, 'TESTIND', ?, ?)",
                    monday, store[0], days, weekdays * 3, monday.plusDays(5), store[0], days, (days - weekdays) * 4);
        }

        String avg = send("/platform/api/call/response-avg", "{\"downtownNum\":\"0990000003\",\"lclasCd\":\"TESTIND\"}");
        assertThat((String) read(avg, "$.resultData.myShopAvgTime")).isEqualTo("100");
        // (days × 100 + days × 200) ÷ days is 300, so the industry figure is the industry total
        // per day, not an average over stores.
        assertThat((String) read(avg, "$.resultData.lclasAvgTime")).isEqualTo("300");
        assertThat((List<String>) read(avg, "$.resultData.responseAvgHourlyCallInfo.weekdayInfoList[?(@.time == '09:00')].aiResponseAvgCnt"))
                .containsExactly("3");
        assertThat((List<String>) read(avg, "$.resultData.responseAvgHourlyCallInfo.weekendInfoList[?(@.time == '10:00')].aiResponseAvgCnt"))
                .containsExactly("4");
        // Sunday first; the Monday entry is mondays × 2 ÷ mondays = 2, and days with no rows give
        // 0.
        assertThat((List<String>) read(avg, "$.resultData.responseAvgByDayCallInfo[*].aiResponseAvgCnt"))
                .containsExactly("0", "2", "0", "0", "0", "0", "0");
    }

    @Test
    void monthlyReportFlagFollowsLastMonthsStatistics() throws Exception {
        String rate = "{\"downtownNum\":\"%s\",\"startDate\":\"2020-01-01\",\"endDate\":\"2020-01-31\",\"dateSettingType\":\"MONTHLY\"}";
        // A row for last month, which only sets the report flag, and one for December 2019, the
        // month before the January 2020 request.
        jdbc.update("REPLACE INTO TB_STATISTIC_CALL_INFO_DAY (STAT_DATE, DOWNTOWN_NUM, CALL_INIT_CNT, AI_RESPONSE_CNT) VALUES (?, '0990000005', 13, 5)",
                lastMonth);
        jdbc.update("REPLACE INTO TB_STATISTIC_CALL_INFO_DAY (STAT_DATE, DOWNTOWN_NUM, CALL_INIT_CNT, AI_RESPONSE_CNT) VALUES ('2019-12-05', '0990000005', 8, 2)");
        String with = send("/platform/api/call/response-rate", String.format(rate, "0990000005"));
        assertThat((Boolean) read(with, "$.resultData.monthlyReportFlag")).isTrue();
        // December 2019 answered 2 of 8 calls, 25%.
        assertThat((Integer) read(with, "$.resultData.pastCallInfo.responseRateCnt")).isEqualTo(25);
        // The monthly trend covers the requested month and the two before it.
        assertThat((List<String>) read(with, "$.resultData.callTrandInfoList[*].startDate")).containsExactly("2019-11-01", "2019-12-01", "2020-01-01");
        // January 2020 has no rows, so the current count is 0.
        assertThat((Integer) read(with, "$.resultData.nowCallInfo.callInitCnt")).isZero();

        // A store with no rows for last month gets no report flag.
        assertThat((Boolean) read(send("/platform/api/call/response-rate", String.format(rate, "0990000006")), "$.resultData.monthlyReportFlag"))
                .isFalse();
    }
}
