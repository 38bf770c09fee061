/*
 * Drives the bot common endpoints through MockMvc and checks the JSON envelope: responseId echoes
 * the requestId sent, responseCode carries 200 or 400 in the body, and resultData holds the
 * payload. The checks cover the seeded services, the unknown code NONE, and rows the test writes
 * itself under TST_GREET to steer greeting time windows. The talk test threads one random token
 * through talk info, count, status, result and address detail. Those calls must keep that order,
 * because each later read looks for rows an earlier call wrote. Greeting expectations depend on
 * today's week type from CommonDateUtils and on the database clock.
 */
package com.ixrario.cinnamon.bot;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.common.util.CommonDateUtils;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The /platform/api/bot/common endpoints against the seeded services SVC1 and SVC2.
 */
class BotCommonApiTest extends CinnamonTestBase {

    /**
     * Seeds and removes T_BOT_MENT rows for the greeting test and reads back columns that the API
     * responses do not carry.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Always sends requestId R1, so any call through this helper can check the echo; oprMngCode
     * selects the service whose data is returned.
     */
    private ResultActions initData(String oprMngCode) throws Exception {
        return mockMvc.perform(get("/platform/api/bot/common/init/data").param("requestId", "R1").param("oprMngCode", oprMngCode));
    }

    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void initDataGivesGreetingFallbackAndNlpIdsOfTheService() throws Exception {
        // The expected greeting follows the week type at run time: WORK expects the weekday text
        // and any other value expects the holiday text, so the assertion holds on either kind of
        // day.
        boolean work = "WORK".equals(CommonDateUtils.getWeekType());
        initData("SVC2").andExpect(jsonPath("$.responseId").value("R1"))
                        .andExpect(jsonPath("$.responseCode").value(200))
                        .andExpect(jsonPath("$.resultData.greetingMsg").value(work ? "안녕하세요, 예약 문의 도우미입니다." : "휴일에도 예약 문의를 받고 있습니다."))
                        .andExpect(jsonPath("$.resultData.fallbackMsg").value("다시 한번 말씀해 주시겠어요?"))
                        .andExpect(jsonPath("$.resultData.fallbackVoiceFile").value(nullValue()))
                        .andExpect(jsonPath("$.resultData.nlpMappingId").value("13"))
                        .andExpect(jsonPath("$.resultData.standardScore").value(65.0))
                        .andExpect(jsonPath("$.resultData.nlpCommonMappingId").value("34"));
        // SVC1 differs from SVC2 in carrying a fallback voice path and a standard score of 70.0
        // instead of 65.0.
        initData("SVC1").andExpect(jsonPath("$.resultData.fallbackVoiceFile").value("/voice/svc1_fallback.wav"))
                        .andExpect(jsonPath("$.resultData.standardScore").value(70.0));
        // An unknown service gets empty strings for texts and voice, "0" for both mapping ids and
        // 0.0 for the score, not nulls.
        initData("NONE").andExpect(jsonPath("$.resultData.greetingMsg").value(""))
                        .andExpect(jsonPath("$.resultData.greetingVoiceFile").value(""))
                        .andExpect(jsonPath("$.resultData.fallbackMsg").value(""))
                        .andExpect(jsonPath("$.resultData.nlpMappingId").value("0"))
                        .andExpect(jsonPath("$.resultData.standardScore").value(0.0))
                        .andExpect(jsonPath("$.resultData.nlpCommonMappingId").value("0"));
        // With oprMngCode missing, the 400 arrives as responseCode inside the body, so it is
        // checked with jsonPath rather than the HTTP status.
        mockMvc.perform(get("/platform/api/bot/common/init/data").param("requestId", "R1"))
               .andExpect(jsonPath("$.responseCode").value(400));
    }

    /** Greeting rows of a test service for today's week type; windows are HHmm numbers around the DB's clock. */
    private void greetings(String... rows) {
        // Deleting first makes each call replace the service's rows rather than add to them.
        jdbc.update("DELETE FROM T_BOT_MENT WHERE OPR_MNG_CODE = 'TST_GREET'");
        // Adds a row for the week type that is not today's, with a window covering 0000 to 2359.
        // If it were ever returned, the week type would not be filtering rows before the windows
        // are compared.
        String other = "WORK".equals(CommonDateUtils.getWeekType()) ? "HOLIDAY" : "WORK";
        jdbc.update("INSERT INTO T_BOT_MENT (OPR_MNG_CODE, MENT_CODE, WEEK_TYPE, ANNOUNCE_MENT, START_TM, END_TM, SORT_ORDER)"
                    + " VALUES ('TST_GREET', 'G', ?, 'other week type', '0000', '2359', 0)", other);
        // Rows arrive in triples of message, start and end, so the varargs length must be a
        // multiple of 3. Each voice path is built as "/v/<message>.wav", and sort order i + 1
        // gives 1, 4, 7 in listing order.
        for (int i = 0; i < rows.length; i += 3) {
            jdbc.update("INSERT INTO T_BOT_MENT (OPR_MNG_CODE, MENT_CODE, WEEK_TYPE, MENT_TYPE, ANNOUNCE_MENT, VOICE_FILE, START_TM, END_TM, SORT_ORDER)"
                        + " VALUES ('TST_GREET', 'G', ?, 'V', ?, ?, ?, ?, ?)",
                        CommonDateUtils.getWeekType(), rows[i], "/v/" + rows[i] + ".wav", rows[i + 1], rows[i + 2], i + 1);
        }
    }

    @Test
    void greetingFollowsTimeWindowsAndTheWeekType() throws Exception {
        // The current time is read as an HHmm number from the database clock, the same clock the
        // windows are compared against; 14:05 gives 1405.
        int now = Integer.parseInt(jdbc.queryForObject("SELECT DATE_FORMAT(NOW(), '%H%i')", String.class));
        // At 0000 the overnight window 2400 to 0000 used below could reach now, so the test is
        // skipped at that minute.
        assumeTrue(now > 0);
        // Builds a day window that misses now by two hours. When now is 0300 or later, the window
        // runs 0000 to now - 200, so 1405 gives 0000-1205. Earlier times give now + 200 to 2400,
        // so 0130 gives 0330-2400. The 0300 bound keeps now - 200 at 0100 or above.
        String[] outside = now >= 300 ? new String[] {"0000", String.format("%04d", now - 200)} : new String[] {String.format("%04d", now + 200), "2400"};
        // A day window that misses now is passed over for an overnight window that covers it.
        greetings("day", outside[0], outside[1], "night", "2500", "2450");
        // The night window runs 2500 to 2450, with its start past its end. Any HHmm value is at
        // most 2359, which is below 2450, so this window covers every now.
        mockMvc.perform(get("/platform/api/bot/common/init/data").param("oprMngCode", "TST_GREET"))
               .andExpect(jsonPath("$.resultData.greetingMsg").value("night"))
               .andExpect(jsonPath("$.resultData.greetingVoiceFile").value("/v/night.wav"));
        // An overnight window that skips now (starts later, ended earlier) and a missed day window: no greeting.
        greetings("day", outside[0], outside[1], "night", "2400", "0000");
        // With no window matching, the greeting is null, unlike the empty string returned for an
        // unknown service.
        mockMvc.perform(get("/platform/api/bot/common/init/data").param("oprMngCode", "TST_GREET"))
               .andExpect(jsonPath("$.resultData.greetingMsg").value(nullValue()));
        // A single row is taken whatever its window.
        greetings("only", outside[0], outside[1]);
        // The single row is returned even though its window was built to miss now.
        mockMvc.perform(get("/platform/api/bot/common/init/data").param("oprMngCode", "TST_GREET"))
               .andExpect(jsonPath("$.resultData.greetingMsg").value("only"));
        // Removes the TST_GREET rows so they do not reach other tests.
        jdbc.update("DELETE FROM T_BOT_MENT WHERE OPR_MNG_CODE = 'TST_GREET'");
    }

    @Test
    void announceMentAndCommonCodes() throws Exception {
        // The announce text is found by service plus mentCode, so the same code A gives a
        // different text for SVC1 and SVC2.
        mockMvc.perform(get("/platform/api/bot/common/ment/announce").param("requestId", "R2").param("oprMngCode", "SVC1").param("mentCode", "A"))
               .andExpect(jsonPath("$.responseId").value("R2"))
               .andExpect(jsonPath("$.resultData").value("상담 품질 향상을 위해 통화 내용이 녹음됩니다."));
        mockMvc.perform(get("/platform/api/bot/common/ment/announce").param("oprMngCode", "SVC2").param("mentCode", "A"))
               .andExpect(jsonPath("$.resultData").value("예약 변경은 하루 전까지 가능합니다."));
        // An unknown mentCode yields an empty string, not null.
        mockMvc.perform(get("/platform/api/bot/common/ment/announce").param("oprMngCode", "SVC2").param("mentCode", "Z"))
               .andExpect(jsonPath("$.resultData").value(""));
        mockMvc.perform(get("/platform/api/bot/common/ment/announce").param("oprMngCode", "SVC2"))
               .andExpect(jsonPath("$.responseCode").value(400));

        // The code list takes majorCode in a JSON body. RCP_STATUS has five entries, and the one
        // at index 1 has minorCode A, so the returned order matters.
        postJson("/platform/api/bot/common/code", "{\"requestId\":\"R3\",\"majorCode\":\"RCP_STATUS\"}")
               .andExpect(jsonPath("$.responseId").value("R3"))
               .andExpect(jsonPath("$.resultData.length()").value(5))
               .andExpect(jsonPath("$.resultData[1].minorCode").value("A"));
        postJson("/platform/api/bot/common/code", "{\"majorCode\":\"ADDR_STATUS\"}")
               .andExpect(jsonPath("$.resultData[0].codeName").value("주소 재발화"));
        mockMvc.perform(get("/platform/api/bot/common/code/detail").param("majorCode", "RCP_STATUS").param("minorCode", "A"))
               .andExpect(jsonPath("$.resultData.codeName").value("접수완료"));
        // A minorCode that does not exist under the major code gives a null resultData.
        mockMvc.perform(get("/platform/api/bot/common/code/detail").param("majorCode", "RCP_STATUS").param("minorCode", "ZZ"))
               .andExpect(jsonPath("$.resultData").value(nullValue()));
    }

    @Test
    void talkInfoStatusAndResultOfASession() throws Exception {
        // A random token keeps this session's talk rows apart from rows left by other runs.
        String token = UUID.randomUUID().toString();
        // Logs two utterances with talkSeqNo 1 and 2, so the count read next is 2.
        for (int seq = 1; seq <= 2; seq++) {
            postJson("/platform/api/bot/common/talk/info", "{\"requestId\":\"R5\",\"requestParameter\":{\"token\":\"" + token
                     + "\",\"talkSeqNo\":" + seq + ",\"oprMngCode\":\"SVC1\",\"talkText\":\"냉장고 고장이요\",\"methodType\":\"STT\"}}")
                   .andExpect(jsonPath("$.responseId").value("R5"))
                   .andExpect(jsonPath("$.resultData").value(true));
        }
        mockMvc.perform(get("/platform/api/bot/common/talkcount").param("requestId", "R6").param("requestParameter", token))
               .andExpect(jsonPath("$.resultData").value(2));
        // An unknown token gives a null count rather than 0.
        mockMvc.perform(get("/platform/api/bot/common/talkcount").param("requestParameter", "nope"))
               .andExpect(jsonPath("$.resultData").value(nullValue()));

        // The PUT names the token talkKey while the GET below names it talkToken; the status ADR
        // written here is what the GET returns.
        mockMvc.perform(put("/platform/api/bot/common/talk/status").contentType(MediaType.APPLICATION_JSON)
                                                                  .content("{\"requestId\":\"R7\",\"talkKey\":\"" + token + "\",\"talkStatus\":\"ADR\"}"))
               .andExpect(jsonPath("$.resultData").value(true));
        mockMvc.perform(get("/platform/api/bot/common/talk/status").param("requestId", "R8").param("talkToken", token))
               .andExpect(jsonPath("$.responseId").value("R8"))
               .andExpect(jsonPath("$.resultData").value("ADR"));
        mockMvc.perform(get("/platform/api/bot/common/talk/status").param("talkToken", "nope")).andExpect(jsonPath("$.resultData").value(nullValue()));
        mockMvc.perform(get("/platform/api/bot/common/talk/status")).andExpect(jsonPath("$.responseCode").value(400));
        // An unknown talkKey gives false; a missing talkKey gives responseCode 400.
        mockMvc.perform(put("/platform/api/bot/common/talk/status").contentType(MediaType.APPLICATION_JSON)
                                                                  .content("{\"talkKey\":\"nope\",\"talkStatus\":\"ADR\"}"))
               .andExpect(jsonPath("$.resultData").value(false));
        mockMvc.perform(put("/platform/api/bot/common/talk/status").contentType(MediaType.APPLICATION_JSON).content("{\"talkStatus\":\"ADR\"}"))
               .andExpect(jsonPath("$.responseCode").value(400));

        // Stores a result for talk sequence 2; lastresult then returns its text for the token.
        postJson("/platform/api/bot/common/talk/result", "{\"talkToken\":\"" + token + "\",\"talkSeq\":2,\"talkStatus\":\"ADR\",\"resultText\":\"서울시 강남구 테헤란로 1\"}")
               .andExpect(jsonPath("$.resultData").value(true));
        mockMvc.perform(get("/platform/api/bot/common/talk/lastresult").param("requestParameter", token))
               .andExpect(jsonPath("$.resultData").value("서울시 강남구 테헤란로 1"));
        mockMvc.perform(get("/platform/api/bot/common/talk/lastresult").param("requestParameter", "nope"))
               .andExpect(jsonPath("$.resultData").value(nullValue()));
        // The address detail is written against the result row created above, so this call must
        // come after talk/result. An unknown token gives false.
        postJson("/platform/api/bot/common/talk/addressInfoDetail", "{\"talkToken\":\"" + token + "\",\"addressDetail\":\"101동 202호\"}")
               .andExpect(jsonPath("$.resultData").value(true));
        postJson("/platform/api/bot/common/talk/addressInfoDetail", "{\"talkToken\":\"nope\",\"addressDetail\":\"1호\"}")
               .andExpect(jsonPath("$.resultData").value(false));
        postJson("/platform/api/bot/common/talk/result", "{\"resultText\":\"x\"}")
               .andExpect(jsonPath("$.responseCode").value(400));
        // Reads T_BOT_TALK_RESULT by token to confirm the detail landed on that session's result
        // row.
        org.junit.jupiter.api.Assertions.assertEquals("101동 202호",
            jdbc.queryForObject("SELECT ADDRESS_DETAIL FROM T_BOT_TALK_RESULT WHERE TOKEN = ?", String.class, token));
    }
}
