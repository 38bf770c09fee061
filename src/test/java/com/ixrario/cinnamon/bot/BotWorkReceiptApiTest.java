/*
 * Walks receipts through their life cycle. rcp/info issues a number for a service and phone, and
 * rcp/detail adds items. updateRcpStatus sets the status, prochistory logs scenario node steps,
 * and EndScen reports whether the scenario reached its end. A prochistory call with procStatus
 * endProcess returns a closing code: A, I, F or B in these tests. Receipt numbers are today's
 * yyyyMMdd plus a per-service daily counter kept in T_RCP_KEY. JdbcTemplate rewinds that counter
 * and reads registrant columns.
 */
package com.ixrario.cinnamon.bot;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixrario.cinnamon.CinnamonTestBase;

import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Receipts: number, detail items, status, processing history and its end-of-scenario status codes, blocking ment.
 */
class BotWorkReceiptApiTest extends CinnamonTestBase {

    /**
     * Today's date as yyyyMMdd from the JVM clock, compared with the prefix of numbers issued by
     * the server.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Posts a new receipt with a fresh random token and scenarioSeq 100, then returns resultData,
     * which is the issued receipt number.
     */
    private String receipt(String oprMngCode, String telNo) throws Exception {
        String body = postJson("/platform/api/bot/work/rcp/info", "{\"requestId\":\"R9\",\"oprMngCode\":\"" + oprMngCode + "\",\"token\":\""
                               + UUID.randomUUID() + "\",\"telNo\":\"" + telNo + "\",\"scenarioSeq\":100}")
                .andExpect(jsonPath("$.responseId").value("R9")).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.resultData");
    }

    /**
     * Adds an item under SVC1 marked required (necyYn Y), with the code reused as its name, and
     * asserts that it was stored.
     */
    private void item(String rcpNo, String code, String value) throws Exception {
        postJson("/platform/api/bot/work/rcp/detail", "{\"rcpNo\":\"" + rcpNo + "\",\"oprMngCode\":\"SVC1\",\"itemCode\":\"" + code
                 + "\",\"itemName\":\"" + code + "\",\"itemValue\":\"" + value + "\",\"necyYn\":\"Y\"}")
                .andExpect(jsonPath("$.resultData").value(true));
    }

    /**
     * Logs a scenario step for SVC1 at scenario version 1 and returns the response, so callers can
     * check the status it reports.
     */
    private ResultActions history(String rcpNo, String nodeCode, String procStatus) throws Exception {
        return postJson("/platform/api/bot/work/rcp/prochistory", "{\"requestId\":\"R10\",\"rcpNo\":\"" + rcpNo
                        + "\",\"oprMngCode\":\"SVC1\",\"scenVersion\":1,\"nodeCode\":\"" + nodeCode + "\",\"procStatus\":\"" + procStatus + "\"}");
    }

    @Test
    void receiptIsTakenDetailedUpdatedAndClosed() throws Exception {
        String rcpNo = receipt("SVC1", "01012345678");
        item(rcpNo, "product", "냉장고");
        item(rcpNo, "addr", "서울시 강남구 테헤란로 1");
        // The item rows are stored with registrant CINNAMON set by the server.
        assertEquals("CINNAMON", jdbc.queryForObject("SELECT MAX(REGIST_ID) FROM T_RCP_INFO_DETAIL WHERE RCP_NO = ?", String.class, rcpNo));

        // The update answers with the number of rows it changed: 1 for this receipt and 0 for an
        // unknown one.
        mockMvc.perform(get("/platform/api/bot/work/rcp/updateRcpStatus").param("rcpNo", rcpNo).param("oprMngCode", "SVC1")
                                                                         .param("status", "A").param("seq", "1").param("updateId", "bot"))
               .andExpect(jsonPath("$.resultData").value(1));
        mockMvc.perform(get("/platform/api/bot/work/rcp/updateRcpStatus").param("rcpNo", "nope").param("oprMngCode", "SVC1").param("seq", "1"))
               .andExpect(jsonPath("$.resultData").value(0));
        // A missing oprMngCode gives responseCode 500 here, where other endpoints answer 400.
        mockMvc.perform(get("/platform/api/bot/work/rcp/updateRcpStatus").param("rcpNo", rcpNo).param("status", "A"))
               .andExpect(jsonPath("$.responseCode").value(500));
        // Both items come back in insert order, each carrying the receipt status A set above.
        mockMvc.perform(get("/platform/api/bot/work/rcp/getRcpInfoDetail").param("oprMngCode", "SVC1").param("rcpNo", rcpNo))
               .andExpect(jsonPath("$.resultData.length()").value(2))
               .andExpect(jsonPath("$.resultData[0].rcpStatus").value("A"))
               .andExpect(jsonPath("$.resultData[1].itemValue").value("서울시 강남구 테헤란로 1"));
        mockMvc.perform(get("/platform/api/bot/work/rcp/getRcpInfoDetail").param("oprMngCode", "NONE")).andExpect(jsonPath("$.resultData.length()").value(0));
        mockMvc.perform(get("/platform/api/bot/work/rcp/getRcpInfoDetail").param("rcpNo", rcpNo)).andExpect(status().isBadRequest());
        postJson("/platform/api/bot/work/rcp/detail", "{\"itemCode\":\"product\"}").andExpect(jsonPath("$.responseCode").value(400));

        // An ordinary step echoes its procStatus S.
        history(rcpNo, "N2", "S").andExpect(jsonPath("$.responseId").value("R10")).andExpect(jsonPath("$.resultData").value("S"));
        // After a step at N2 the scenario is not ended; after the step at N3 it is.
        mockMvc.perform(get("/platform/api/bot/work/rcp/EndScen").param("rcpNo", rcpNo).param("oprMngCode", "SVC1").param("scenVersion", "1"))
               .andExpect(jsonPath("$.resultData").value(false));
        history(rcpNo, "N3", "S");
        mockMvc.perform(get("/platform/api/bot/work/rcp/EndScen").param("rcpNo", rcpNo).param("oprMngCode", "SVC1").param("scenVersion", "1"))
               .andExpect(jsonPath("$.resultData").value(true));
        // A missing scenVersion also answers 500.
        mockMvc.perform(get("/platform/api/bot/work/rcp/EndScen").param("rcpNo", rcpNo).param("oprMngCode", "SVC1"))
               .andExpect(jsonPath("$.responseCode").value(500));
        // Both required items are present and N3 was reached, so endProcess closes with A. The
        // history then holds three CINNAMON rows: N2, N3 and the endProcess row.
        history(rcpNo, "N3", "endProcess").andExpect(jsonPath("$.resultData").value("A"));
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM T_RCP_PROC_HISTORY WHERE RCP_NO = ? AND PROC_MANAGER = 'CINNAMON'", Integer.class, rcpNo));
        postJson("/platform/api/bot/work/rcp/prochistory", "{\"rcpNo\":\"" + rcpNo + "\"}").andExpect(jsonPath("$.responseCode").value(400));
    }

    @Test
    void endProcessBecomesIncompleteFailedOrBlocked() throws Exception {
        // Three closings: one item at N3 gives I; no items with only an N1 step gives F; a BLOCK
        // step gives B.
        String incomplete = receipt("SVC1", "01011112222");
        item(incomplete, "product", "세탁기");
        history(incomplete, "N3", "S");
        history(incomplete, "N3", "endProcess").andExpect(jsonPath("$.resultData").value("I"));

        String failed = receipt("SVC1", "01011113333");
        history(failed, "N1", "S");
        history(failed, "N1", "endProcess").andExpect(jsonPath("$.resultData").value("F"));

        // Uses the same phone number that the blocking test expects to be blocked.
        String blocked = receipt("SVC1", "01000000000");
        history(blocked, "N1", "BLOCK");
        history(blocked, "N1", "endProcess").andExpect(jsonPath("$.resultData").value("B"));
    }

    @Test
    void aRequiredItemGivenTwiceCountsOnce() throws Exception {
        // Three item rows but only two distinct codes. A still results, so the repeated product
        // does not count as an extra item.
        String rcpNo = receipt("SVC1", "01011114444");
        item(rcpNo, "product", "냉장고");
        item(rcpNo, "addr", "서울시 강남구 테헤란로 1");
        item(rcpNo, "product", "세탁기");
        history(rcpNo, "N3", "S");
        history(rcpNo, "N3", "endProcess").andExpect(jsonPath("$.resultData").value("A"));
    }

    @Test
    void endProcessChecksTheNodeItNames() throws Exception {
        // The only step was at N2, yet naming N3 in the endProcess call gives I, not the F seen
        // for a receipt with no items stuck at N1.
        String rcpNo = receipt("SVC1", "01011115555");
        history(rcpNo, "N2", "S");
        history(rcpNo, "N3", "endProcess").andExpect(jsonPath("$.resultData").value("I"));
    }

    @Test
    void receiptNumberIsTodayAndADailyCounterPerService() throws Exception {
        // Clearing the counter and the receipts of TST_RCP makes numbering start again at 0001.
        jdbc.update("DELETE FROM T_RCP_KEY WHERE OPR_MNG_CODE = 'TST_RCP'");
        jdbc.update("DELETE FROM T_RCP_INFO WHERE OPR_MNG_CODE = 'TST_RCP'");
        // Successive receipts of one service get -0001 then -0002, zero-padded to four digits.
        assertEquals(TODAY + "-0001", receipt("TST_RCP", "0101"));
        assertEquals(TODAY + "-0002", receipt("TST_RCP", "0102"));
        // SVC2 keeps its own counter, so only its date prefix is checked.
        String other = receipt("SVC2", "0103");
        assertEquals(TODAY, other.substring(0, 8));
        // A counter left from an earlier day starts again at 1.
        jdbc.update("DELETE FROM T_RCP_INFO WHERE OPR_MNG_CODE = 'TST_RCP'");
        // A counter dated yesterday with NEXT_ID 57 is reset, giving -0001 rather than -0057.
        jdbc.update("UPDATE T_RCP_KEY SET NEXT_ID = 57, KEY_DATE = DATE_FORMAT(CURDATE() - INTERVAL 1 DAY, '%Y%m%d') WHERE OPR_MNG_CODE = 'TST_RCP'");
        assertEquals(TODAY + "-0001", receipt("TST_RCP", "0104"));
        // Past 9999 the number simply grows a digit.
        jdbc.update("UPDATE T_RCP_KEY SET NEXT_ID = 9999 WHERE OPR_MNG_CODE = 'TST_RCP'");
        // With NEXT_ID at 9999 the number becomes -10000, so four digits is a minimum width, not a
        // limit.
        assertEquals(TODAY + "-10000", receipt("TST_RCP", "0105"));
        // Looking up that receipt number returns the phone number it was issued for, 0105.
        mockMvc.perform(get("/platform/api/bot/work/rcp/telno").param("requestId", "R12").param("requestParameter", TODAY + "-10000"))
               .andExpect(jsonPath("$.responseId").value("R12"))
               .andExpect(jsonPath("$.resultData").value("0105"));
        mockMvc.perform(get("/platform/api/bot/work/rcp/telno").param("requestParameter", "nope")).andExpect(jsonPath("$.resultData").value(nullValue()));
        // A receipt request without service or phone gives responseCode 400.
        postJson("/platform/api/bot/work/rcp/info", "{\"token\":\"t\"}").andExpect(jsonPath("$.responseCode").value(400));
    }

    @Test
    void blockingMentOfABlockedNumber() throws Exception {
        // A blocked number gets the blocking text for its service, and an unblocked number gets
        // null.
        mockMvc.perform(get("/platform/api/bot/work/rcp/blocking").param("requestId", "R11").param("oprMngCode", "SVC1").param("telNo", "01000000000"))
               .andExpect(jsonPath("$.responseId").value("R11"))
               .andExpect(jsonPath("$.resultData").value("해당 번호로는 접수가 제한되어 있습니다. 상담원에게 문의해 주세요."));
        mockMvc.perform(get("/platform/api/bot/work/rcp/blocking").param("oprMngCode", "SVC1").param("telNo", "01099999999"))
               .andExpect(jsonPath("$.resultData").value(nullValue()));
        mockMvc.perform(get("/platform/api/bot/work/rcp/blocking").param("telNo", "01000000000"))
               .andExpect(jsonPath("$.responseCode").value(400));
    }
}
