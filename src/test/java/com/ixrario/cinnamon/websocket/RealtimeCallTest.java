/*
 * Follows a realtime call from the voice gateway through StompClient, from call start through
 * utterances and forbidden-word issues to call end. It then checks the live call over REST through
 * MockMvc and, once RealtimeCallService has dropped the call, the rows stored for it. Each test
 * makes a fresh call id from the nanosecond clock, so its rows never meet those of another run.
 * The controller's summary and demo flags are switched by reflection, and after each test they are
 * forced off again.
 */
package com.ixrario.cinnamon.websocket;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.websocket.stomp.controller.RealtimeCallWSController;
import com.ixrario.cinnamon.websocket.stomp.service.RealtimeCallService;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.GptStandIn;

/**
 * Realtime call monitoring: the voice gateway's call and its utterances over STOMP, the REST reads of live calls,
 * and what is stored at call end.
 */
class RealtimeCallTest extends CinnamonTestBase {

    @Autowired
    private ApplicationContext context;
    @Autowired
    private RealtimeCallService realtimeCallService;
    @Autowired
    private RealtimeCallWSController realtimeCallWSController;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every call frame uses trunk group T1 and the same customer number. The type and status go
     * out as names, and the server answers them with numeric codes.
     */
    static Map<String, Object> call(String type, String callId, String dnisNo, String status) {
        return Map.of("call_type", type, "call_id", callId, "trunk_group", "T1", "dnis_no", dnisNo, "call_status", status,
                "customer_phone_number", "01011112222", "timestamp", System.currentTimeMillis());
    }

    static Map<String, Object> line(String callId, String dnisNo, int seq, String txrx, String text) {
        // The body is copied into a HashMap so that it can be changed; the timestamp is the
        // current epoch milliseconds.
        Map<String, Object> body = new HashMap<>(Map.of("call_id", callId, "trunk_group", "T1", "dnis_no", dnisNo, "seq", seq,
                "txrx", txrx, "message", text));
        body.put("timestamp", System.currentTimeMillis());
        return body;
    }

    int rows(String table, String callId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE call_id = ?", Integer.class, callId);
    }

    @AfterEach
    void summaryOff() {
        // The controller is one bean shared by all tests, so flags a test turned on would carry
        // over to the next test if they were not reset here.
        ReflectionTestUtils.setField(realtimeCallWSController, "autoSummaryEnabled", false);
        ReflectionTestUtils.setField(realtimeCallWSController, "demoEnabled", false);
    }

    @Test
    void realtimeMonitoringOverStomp() throws Exception {
        String id = "C" + System.nanoTime();
        String status = "/subscribe/realtime/call/" + id, messages = "/subscribe/realtime/call/message/" + id;
        try (StompClient vg = new StompClient(port, context, null)) {
            // The call_user topic is keyed by trunk group and dnis, "T1_1001", and announces the
            // call id when a call starts on that line.
            vg.subscribe(status, messages, "/subscribe/realtime/call/issue/" + id, "/subscribe/realtime/call_user/T1_1001");
            vg.send("/set/realtime/call", call("CONSULTATION_GUIDE", id, "1001", "CALL_START"));
            JsonNode frame = vg.next(status);
            // CONSULTATION_GUIDE is answered as code 3 and CALL_START as 10. The counselor is
            // looked up from the trunk and dnis with user_seq 1, and there is no end_time yet.
            assertThat(frame.get("call_type").asInt()).isEqualTo(3);
            assertThat(frame.get("call_status").asInt()).isEqualTo(10);
            assertThat(frame.get("user_seq").asInt()).isEqualTo(1);
            assertThat(frame.get("user_name").asText()).isEqualTo("김상담");
            assertThat(frame.has("end_time")).isFalse();
            assertThat(vg.next("/subscribe/realtime/call_user/T1_1001").get("call_id").asText()).isEqualTo(id);

            vg.send("/send/realtime/message/in_progress", line(id, "1001", 1, "rx", "이 바보"));
            assertThat(vg.next(messages).get("recog_status").asText()).isEqualTo("S");
            // A completed line containing a forbidden word gives an issue frame whose rf_seq is
            // the line's seq, 1. It then gives a status frame with call_status -2 and issue_type
            // 1.
            vg.send("/send/realtime/message", line(id, "1001", 1, "rx", "이 바보 같은 요금은 왜 이렇게 많이 나온 건가요"));
            assertThat(vg.next(messages).get("recog_status").asText()).isEqualTo("C");
            JsonNode issue = vg.next("/subscribe/realtime/call/issue/" + id);
            assertThat(issue.get("issue_keyword").asText()).isEqualTo("바보");
            assertThat(issue.get("rf_seq").asInt()).isEqualTo(1);
            frame = vg.next(status);
            assertThat(frame.get("call_status").asInt()).isEqualTo(-2);
            assertThat(frame.get("issue_type").asInt()).isEqualTo(1);
            // The long counselor answer makes the two stored lines longer than 100 characters, so
            // the summary asks GptStandIn with the one-line command that RealtimeRulesTest shows
            // for lengths from 100 to 999.
            vg.send("/send/realtime/message", line(id, "1001", 1, "tx", "고객님 불편을 드려 죄송합니다. 이번 달 요금에는 지난달 미납된 금액과"
                    + " 부가 서비스 이용료가 함께 청구되어 평소보다 많이 나왔습니다. 상세 내역을 문자로 보내 드리겠습니다."));
            vg.next(messages);

            // Both flags are switched on only before CALL_END, so only the ending of this call
            // triggers the automatic summary.
            ReflectionTestUtils.setField(realtimeCallWSController, "autoSummaryEnabled", true);
            ReflectionTestUtils.setField(realtimeCallWSController, "demoEnabled", true);
            vg.send("/set/realtime/call", call("CONSULTATION_GUIDE", id, "1001", "CALL_END"));
            frame = vg.next(status);
            assertThat(frame.get("call_status").asInt()).isEqualTo(11);
            assertThat(frame.has("end_time")).isTrue();
        }
        // The call is removed from the service after it is stored, so waiting for null makes sure
        // the queries below see the rows.
        StompClient.await(() -> realtimeCallService.getCall(id) == null);
        assertThat(jdbc.queryForMap("SELECT call_status, issue_type, user_seq FROM tb_guide_consultation WHERE call_id = ?", id))
                .containsEntry("call_status", 11).containsEntry("issue_type", 1).containsEntry("user_seq", 1);
        // Two detail rows hold the two completed lines; the in-progress frame is not stored.
        assertThat(rows("tb_guide_consultation_detail", id)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT issue_keyword FROM tb_call_issue WHERE call_id = ?", String.class, id)).isEqualTo("바보");
        Map<String, Object> summary = jdbc.queryForMap("SELECT summary_progress, summary FROM tb_consultation_summary WHERE call_id = ?", id);
        assertThat(summary.get("summary_progress")).isEqualTo(3);
        // "[2줄/" at the start reflects the two stored lines that were sent for summary.
        assertThat((String) summary.get("summary")).startsWith("[2줄/").contains("이 바보 같은 요금은");
        assertThat(GptStandIn.RECEIVED.get(GptStandIn.RECEIVED.size() - 1)).contains("한줄로 요약해줘");
    }

    @Test
    void realtimeRestReadsLiveCalls() throws Exception {
        String id = "C" + System.nanoTime();
        try (StompClient vg = new StompClient(port, context, null)) {
            vg.subscribe("/subscribe/realtime/call/" + id, "/subscribe/realtime/call/issue/" + id);
            vg.send("/set/realtime/call", call("CONSULTATION_GUIDE", id, "1002", "CALL_START"));
            vg.next("/subscribe/realtime/call/" + id);
            vg.send("/send/realtime/message", line(id, "1002", 1, "rx", "you are stupid"));
            vg.next("/subscribe/realtime/call/issue/" + id);

            // reqType 1 lists calls by service group and reqType 2 reads one call by id. Dnis 1002
            // resolves to a different counselor from 1001 in the first test.
            mockMvc.perform(get("/platform/api/bot/realtime/call/infos?reqType=1&serviceGroup=SG1&requestId=r"))
                   .andExpect(jsonPath("$.responseId").value("r"))
                   .andExpect(jsonPath("$.resultData.callInfoList[?(@.callId == '" + id + "')].userName").value("이상담"));
            mockMvc.perform(get("/platform/api/bot/realtime/call/infos?reqType=2&callId=" + id))
                   .andExpect(jsonPath("$.resultData.callInfoList[0].issueType").value(1))
                   .andExpect(jsonPath("$.resultData.callInfoList[0].serviceGroup").value("SG1"));
            mockMvc.perform(get("/platform/api/bot/realtime/call/messages?reqType=1&trunkGroup=T1&dnisNo=1002"))
                   .andExpect(jsonPath("$.resultData.callMessageList[0].message").value("you are stupid"));
            // The English forbidden word is found in an English sentence, and the issue list uses
            // snake-case keys.
            mockMvc.perform(get("/platform/api/bot/realtime/call/issue?reqType=2&callId=" + id))
                   .andExpect(jsonPath("$.resultData.issueType").value(1))
                   .andExpect(jsonPath("$.resultData.callIssueList[0].issue_keyword").value("stupid"));
            vg.send("/set/realtime/call", call("CONSULTATION_GUIDE", id, "1002", "CALL_END"));
            // Waiting for removal keeps this call from staying in the shared service after the
            // test.
            StompClient.await(() -> realtimeCallService.getCall(id) == null);
        }
    }

    @Test
    void unknownCallIdGetsTheCodesOwnAnswer() throws Exception {
        // For an unknown call id each read answers 200 in its own way: no message list, an empty
        // info list, and an empty issue list without an issue type.
        mockMvc.perform(get("/platform/api/bot/realtime/call/messages?reqType=2&callId=NO-SUCH-CALL"))
               .andExpect(jsonPath("$.responseCode").value(200))
               .andExpect(jsonPath("$.resultData.callMessageList").doesNotExist());
        mockMvc.perform(get("/platform/api/bot/realtime/call/infos?reqType=2&callId=NO-SUCH-CALL"))
               .andExpect(jsonPath("$.responseCode").value(200))
               .andExpect(jsonPath("$.resultData.callInfoList.length()").value(0));
        mockMvc.perform(get("/platform/api/bot/realtime/call/issue?reqType=2&callId=NO-SUCH-CALL"))
               .andExpect(jsonPath("$.resultData.issueType").doesNotExist())
               .andExpect(jsonPath("$.resultData.callIssueList.length()").value(0));
        try (StompClient vg = new StompClient(port, context, null)) {
            vg.subscribe("/subscribe/realtime/call/NO-SUCH-CALL");
            // Ending a call that was never started sends no status frame within 500 ms and leaves
            // no summary row.
            vg.send("/set/realtime/call", call("CONSULTATION_GUIDE", "NO-SUCH-CALL", "1001", "CALL_END"));
            assertThat(vg.poll("/subscribe/realtime/call/NO-SUCH-CALL", 500)).isNull();
        }
        assertThat(rows("tb_consultation_summary", "NO-SUCH-CALL")).isZero();
    }
}
