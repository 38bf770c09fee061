/*
 * Creates calls for store DN by driving the call flow through MockMvc, then checks the call list,
 * call detail, one-day and store statistics, the migration endpoints and the reports against those
 * calls. makeCalls runs once for the class, which the per-class lifecycle allows as a non-static
 * method. It records the store's counts before calling, so later assertions compare the change
 * rather than totals. A third call is moved into last month and migrated there, giving the monthly
 * report and the averages data. Helpers build JSON by string concatenation and read answers with
 * JsonPath.
 */
package com.ixrario.cinnamon.custom;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.core.api.custom.statistic.util.CustomStatisticUtils;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.StandInServer;

/**
 * The call lookups, call statistics, statistics migration and reports, over calls the call flow stores
 * (POST /platform/api/call/process, nlp/result) for the bot area's store 0212345678 (scenario group SVC1).
 * Counts are read as the change the calls made, since other tests call the same store.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CustomCallApiTest extends CinnamonTestBase {

    static final String DN = "0212345678";
    /**
     * ISO date string, the form the endpoints accept; slashes are rejected with 1001.
     */
    final String today = LocalDate.now().toString();
    /**
     * First day of the month before the current one.
     */
    final LocalDate lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1);
    /**
     * "010" plus eight random digits, an 11-digit caller number that is likely unique to this run;
     * the call list is checked for it.
     */
    final String telNo = "010" + ThreadLocalRandom.current().nextInt(10000000, 99999999);

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Set once in makeCalls; the list expects the silent call newest, then this one.
     */
    String spokeId;
    String silentId;
    int callsBefore;
    /**
     * Baselines read before any call is made, so the asserts can add 2.
     */
    int storeCallsBefore;

    String send(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString();
    }

    /**
     * The result is cast to whatever the caller assigns it to; a mismatch fails as
     * ClassCastException where it is used.
     */
    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    /**
     * method is INIT, STT or HANGUP. A null token leaves the field out, which is how the INIT turn
     * asks for one and gets it back in the response. nanoTime gives each turn its own
     * transactionId.
     */
    String turn(String callId, String method, String token, String text) throws Exception {
        return send("/platform/api/call/process", "{\"callId\":\"" + callId + "\",\"method\":\"" + method
                + "\",\"mentType\":\"VOICE\",\"telNo\":\"" + telNo + "\",\"dnis\":\"" + DN + "\",\"transactionId\":\"tx"
                + System.nanoTime() + (token == null ? "" : "\",\"token\":\"" + token) + "\",\"talkText\":\"" + text + "\"}");
    }

    /** One call through the call flow: greeting, one utterance per intent mapping id (recognised), hang-up. */
    String call(String... ifMappingIds) throws Exception {
        // Random id, so the calls of each run are distinct rows.
        String callId = "cust-" + UUID.randomUUID();
        String token = read(turn(callId, "INIT", null, ""), "$.token");
        for (String id : ifMappingIds) {
            turn(callId, "STT", token, "문의 " + id);
            // Taken right after the STT turn, the highest TALK_SEQ of the token is that utterance,
            // so the NLP result is attached to it.
            Integer seq = jdbc.queryForObject("SELECT MAX(TALK_SEQ) FROM call_user_log WHERE TOKEN = ?", Integer.class, token);
            send("/platform/api/call/nlp/result", "{\"token\":\"" + token + "\",\"talkSeq\":" + seq + ",\"ifMappingId\":\"" + id + "\"}");
        }
        turn(callId, "HANGUP", token, "");
        return callId;
    }

    String oneday(String date) throws Exception {
        return send("/platform/api/call/statistics-oneday", "{\"downtownNum\":\"" + DN + "\",\"searchDate\":\"" + date + "\"}");
    }

    /**
     * Picks the row of DN from the store list for today; no row means the store had no calls,
     * which counts as 0.
     */
    int storeCalls(String field) throws Exception {
        List<Integer> counts = read(send("/platform/api/call/statistics-store", "{\"startDate\":\"" + today + "\",\"endDate\":\""
                + today + "\"}"), "$.resultData.statisticsInfo[?(@.downtownNum == '" + DN + "')]." + field);
        return counts.isEmpty() ? 0 : counts.get(0);
    }

    String migrate(String path, Object from, Object to) throws Exception {
        return send("/platform/api/migration/" + path, "{\"startDate\":\"" + from + "\",\"endDate\":\"" + to + "\"}");
    }

    /**
     * Hour, day and intent-day aggregations over one range, in that order.
     */
    void migrateAll(Object from, Object to) throws Exception {
        for (String path : new String[] {"statisticCallInfoHour", "statisticCallInfoDay", "statisticsIntentDay"}) {
            migrate(path, from, to);
        }
    }

    @BeforeAll
    void makeCalls() throws Exception {
        // The seeded bot route names the default stand-in port; this run's stand-in may listen on another.
        jdbc.update("UPDATE T_SERVICE_INFO SET ROUTE_URL = ? WHERE ROUTE_URL LIKE 'http://127.0.0.1:%/bot'", "http://127.0.0.1:" + StandInServer.port() + "/bot");
        callsBefore = read(oneday(today), "$.resultData.totalCallCnt");
        storeCallsBefore = storeCalls("callCnt");
        // Six recognised utterances, 555 twice, giving a greeting plus six user and bot turns.
        spokeId = call("555", "555", "556", "901", "902", "903");
        // No utterances: greeting and hang-up only.
        silentId = call();
        // A call of last month (moved there after it ended), for the monthly report and the averages.
        String pastId = call("555");
        // plusDays(9) from the first gives the tenth day of last month, 10:30. The call is moved
        // after it ended, and migrated over last month's first to last day.
        jdbc.update("UPDATE call_info SET START_DT = ? WHERE CALL_ID = ?", lastMonth.plusDays(9).atTime(10, 30), pastId);
        migrateAll(lastMonth, lastMonth.plusMonths(1).minusDays(1));
    }

    @Test
    void callListPagesTheStoresCallsNewestFirst() throws Exception {
        // Only today's calls are listed, so the moved call is left out and the newest two come
        // back.
        String page = send("/platform/api/call/list", "{\"downtownNum\":\"" + DN + "\",\"startDate\":\"" + today
                + "\",\"endDate\":\"" + today + "\",\"listNum\":2,\"nowPage\":1}");
        assertThat((Integer) read(page, "$.resultCode")).isEqualTo(200);
        assertThat((Integer) read(page, "$.resultData.callListCnt")).isEqualTo(2);
        assertThat((List<String>) read(page, "$.resultData.callList[*].callId")).containsExactly(silentId, spokeId);
        // Index 1 is the spoken call, made with this run's caller number.
        assertThat((String) read(page, "$.resultData.callList[1].telNo")).isEqualTo(telNo);
        // One per page, page 2: the second newest, the spoken call.
        assertThat((String) read(send("/platform/api/call/list", "{\"downtownNum\":\"" + DN + "\",\"startDate\":\"" + today
                + "\",\"endDate\":\"" + today + "\",\"listNum\":1,\"nowPage\":2}"), "$.resultData.callList[0].callId")).isEqualTo(spokeId);

        // Without nowPage the answer is 1000 with a zero count, the code these tests expect when a
        // required field is missing.
        String missing = send("/platform/api/call/list", "{\"downtownNum\":\"" + DN + "\",\"startDate\":\"" + today
                + "\",\"endDate\":\"" + today + "\",\"listNum\":2}");
        assertThat((Integer) read(missing, "$.resultCode")).isEqualTo(1000);
        assertThat((Integer) read(missing, "$.resultData.callListCnt")).isZero();
    }

    @Test
    void callDetailGivesTheTurnsInOrder() throws Exception {
        String detail = mockMvc.perform(get("/platform/api/call/detail/" + spokeId)).andReturn().getResponse().getContentAsString();
        // 13 is the greeting plus a user and a bot turn for each of the six utterances.
        assertThat((List<String>) read(detail, "$.resultData.talkList[*].talker")).hasSize(13).startsWith("BOT", "USER", "BOT");
        assertThat((String) read(detail, "$.resultData.talkList[1].talkText")).isEqualTo("문의 555");

        // 61 characters are rejected with 1001; a 60-character id passes in the rules test.
        mockMvc.perform(get("/platform/api/call/detail/" + "x".repeat(61))).andExpect(jsonPath("$.resultCode").value(1001));
    }

    @Test
    void onedayStatisticsCountTheCallsAndIntents() throws Exception {
        String day = oneday(today);
        // +2 because the third call was moved to last month.
        assertThat((Integer) read(day, "$.resultData.totalCallCnt")).isEqualTo(callsBefore + 2);
        // At least 2, not exactly, because other tests add calls to the same store today.
        assertThat((List<Integer>) read(day, "$.resultData.intentInfo[?(@.intentName == '접수')].intentCnt")).allMatch(n -> n >= 2);
        // The total is the number of intent entries, not the sum of their counts.
        assertThat((Integer) read(day, "$.resultData.totalIntentCnt")).isEqualTo(((List<?>) read(day, "$.resultData.intentInfo")).size());

        assertThat((Integer) read(oneday("2024/07/01"), "$.resultCode")).isEqualTo(1001);
    }

    @Test
    void storeStatisticsCountCallsAndCallers() throws Exception {
        // Same +2 as the one-day count, for the same reason.
        assertThat(storeCalls("callCnt")).isEqualTo(storeCallsBefore + 2);
        assertThat(storeCalls("custCnt")).isPositive();

        // Missing endDate gives 1000.
        assertThat((Integer) read(send("/platform/api/call/statistics-store", "{\"startDate\":\"" + today + "\"}"), "$.resultCode"))
                .isEqualTo(1000);
    }

    @Test
    void storeStatisticsLeaveOutCallsWithoutANumber() throws Exception {
        // An address call carries no store number, and the store list must not show a row for it.
        send("/platform/api/addr/standard/call/process", "{\"callId\":\"A-" + UUID.randomUUID() + "\",\"oprMngCode\":\"WSP_ADD\","
                + "\"token\":\"\",\"talkText\":\"부산시 해운대구\"}");
        assertThat((List<?>) read(send("/platform/api/call/statistics-store", "{\"startDate\":\"" + today + "\",\"endDate\":\""
                + today + "\"}"), "$.resultData.statisticsInfo[?(@.downtownNum == null)]")).isEmpty();
    }

    @Test
    void legacyCodesAreInsertedOnce() throws Exception {
        send("/platform/api/migration/legacyCode", "{}");
        // The second run inserts nothing, and the table holds 4 codes after both runs.
        assertThat((Integer) read(send("/platform/api/migration/legacyCode", "{}"), "$.resultData")).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM TB_LEGACY_CODE", Integer.class)).isEqualTo(4);
    }

    @Test
    void migrationsAggregateTheCallsOfTheRange() throws Exception {
        for (String path : new String[] {"statisticCallInfoHour", "statisticCallInfoDay", "statisticsIntentDay"}) {
            // Each aggregation over today reports Success and a positive row count; with no dates
            // it touches 0 rows.
            String done = migrate(path, today, today);
            assertThat((String) read(done, "$.resultMessage")).isEqualTo("Success");
            assertThat((Integer) read(done, "$.resultData")).isPositive();
            assertThat((Integer) read(send("/platform/api/migration/" + path, "{}"), "$.resultData")).isZero();
        }
        // The day table's call count for DN must match the live one-day total.
        assertThat(jdbc.queryForObject("SELECT CALL_INIT_CNT FROM TB_STATISTIC_CALL_INFO_DAY WHERE STAT_DATE = ? AND DOWNTOWN_NUM = ?",
                Integer.class, today, DN)).isEqualTo((Integer) read(oneday(today), "$.resultData.totalCallCnt"));
    }

    @Test
    void responseRateComparesWithLastMonthAndReportsIt() throws Exception {
        // Aggregates today first so the report reads current rows.
        migrateAll(today, today);
        String rate = send("/platform/api/call/response-rate", "{\"downtownNum\":\"" + DN + "\",\"startDate\":\"" + today
                + "\",\"endDate\":\"" + today + "\",\"dateSettingType\":\"DS\"}");
        int calls = read(rate, "$.resultData.nowCallInfo.callInitCnt");
        int answered = read(rate, "$.resultData.nowCallInfo.aiResponseCnt");
        assertThat(calls).isEqualTo((Integer) read(oneday(today), "$.resultData.totalCallCnt"));
        assertThat(answered).isPositive().isLessThan(calls);
        // The rate is the answered share of calls as a whole-number percentage, computed by the
        // same utility the service uses.
        assertThat((Integer) read(rate, "$.resultData.nowCallInfo.responseRateCnt"))
                .isEqualTo(Integer.parseInt(CustomStatisticUtils.calculatePercentage(answered, calls, 0)));
        // With DS the comparison window starts on the same day a month back.
        assertThat((String) read(rate, "$.resultData.pastCallInfo.startDate")).isEqualTo(LocalDate.now().minusMonths(1).toString());
        assertThat((List<?>) read(rate, "$.resultData.callTrandInfoList")).hasSize(1);
        // True because the migrated call gives last month statistics.
        assertThat((Boolean) read(rate, "$.resultData.monthlyReportFlag")).isTrue();

        // Missing downtownNum gives 1000 and an empty list.
        String missing = send("/platform/api/call/response-rate", "{\"startDate\":\"" + today + "\",\"dateSettingType\":\"DS\"}");
        assertThat((Integer) read(missing, "$.resultCode")).isEqualTo(1000);
        assertThat((List<?>) read(missing, "$.resultData.responseRateInfo")).isEmpty();
    }

    @Test
    void serviceTypeGivesTheTopFiveAndTheirPeriods() throws Exception {
        migrateAll(today, today);
        String type = send("/platform/api/call/service-type", "{\"downtownNum\":\"" + DN + "\",\"lclasCd\":\"RESTAURANT\","
                + "\"prodCd\":\"BASIC\",\"startDate\":\"" + today + "\",\"endDate\":\"" + today + "\",\"dateSettingType\":\"DS\"}");
        // The five services of the RESTAURANT/BASIC scenario group, in any order.
        assertThat((List<String>) read(type, "$.resultData.serviceInfoSumList[*].serviceName"))
                .containsExactlyInAnyOrder("접수", "주소 변경", "영업시간 문의", "가격 문의", "주차 문의");
        List<String> rates = read(type, "$.resultData.serviceInfoSumList[*].responseRateCnt");
        // Shares are strings with rounding, so their sum is allowed half a point either side of
        // 100.
        assertThat(rates.stream().mapToDouble(Double::parseDouble).sum()).isBetween(99.5, 100.5);
        assertThat((List<?>) read(type, "$.resultData.serviceCompareInfoList[*].serviceResultList[0]")).hasSize(5);

        // A hyphenated number fails the format check with 1001.
        assertThat((Integer) read(send("/platform/api/call/service-type", "{\"downtownNum\":\"02-1234-5678\"}"), "$.resultCode"))
                .isEqualTo(1001);
    }

    @Test
    void serviceTypeListGivesTheServicesOfTheScenarioGroup() throws Exception {
        // Here the order is fixed, unlike the service-type report.
        assertThat((List<String>) read(send("/platform/api/call/service-type-list", "{\"lclasCd\":\"RESTAURANT\",\"prodCd\":\"BASIC\"}"),
                "$.resultData.serviceInfoList[*].serviceName")).containsExactly("접수", "주소 변경", "영업시간 문의", "가격 문의", "주차 문의");

        // No scenario group for the industry: the default group, which has no services here.
        String none = send("/platform/api/call/service-type-list", "{\"lclasCd\":\"NONE\"}");
        assertThat((Integer) read(none, "$.resultCode")).isEqualTo(200);
        assertThat((List<?>) read(none, "$.resultData.serviceInfoList")).isEmpty();
    }

    @Test
    void responseAverageIsPerDayOfLastMonth() throws Exception {
        // The store's average is last month's total CALL_TIME divided by all days of the month
        // with no decimals; for example, 3000 seconds over 30 days gives "100".
        int days = lastMonth.lengthOfMonth();
        String avg = send("/platform/api/call/response-avg", "{\"downtownNum\":\"" + DN + "\",\"lclasCd\":\"RESTAURANT\"}");
        int myTime = jdbc.queryForObject("SELECT SUM(CALL_TIME) FROM TB_STATISTIC_CALL_INFO_DAY WHERE DOWNTOWN_NUM = ? AND STAT_DATE BETWEEN ? AND ?",
                Integer.class, DN, lastMonth, lastMonth.plusDays(days - 1));
        assertThat((String) read(avg, "$.resultData.myShopAvgTime")).isEqualTo(CustomStatisticUtils.calculateAvg(myTime, days, 0));
        // One entry per hour, labelled "HH:00" from "00:00".
        assertThat((List<?>) read(avg, "$.resultData.responseAvgHourlyCallInfo.weekdayInfoList")).hasSize(24);
        assertThat((List<String>) read(avg, "$.resultData.responseAvgHourlyCallInfo.weekendInfoList[*].time")).startsWith("00:00", "01:00");
        // Days of the week start on Sunday.
        assertThat((List<String>) read(avg, "$.resultData.responseAvgByDayCallInfo[*].dayOfWeek"))
                .containsExactly("일", "월", "화", "수", "목", "금", "토");

        // No store number: every figure of the store is 0.
        assertThat((String) read(send("/platform/api/call/response-avg", "{}"), "$.resultData.myShopAvgTime")).isEqualTo("0");
    }
}
