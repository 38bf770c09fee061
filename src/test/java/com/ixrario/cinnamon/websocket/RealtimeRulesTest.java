/*
 * Checks the rules of realtime monitoring on RealtimeCallService and the controller directly, with
 * rows written and read through JdbcTemplate and summary requests counted in GptStandIn.RECEIVED.
 * The summary tests insert a stored transcript and a summary row with progress 1, run
 * summarizeIfRequested, and read back progress and text. Scheduled controller methods are called
 * directly, and any flag a test turns on is turned off again in finally.
 */
package com.ixrario.cinnamon.websocket;

import static org.assertj.core.api.Assertions.assertThat;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.share.vo.reatimecall.call.RealtimeCall;
import com.ixrario.cinnamon.share.vo.reatimecall.code.CallStatus;
import com.ixrario.cinnamon.share.vo.reatimecall.code.SummaryProgress;
import com.ixrario.cinnamon.websocket.stomp.controller.RealtimeCallWSController;
import com.ixrario.cinnamon.websocket.stomp.service.RealtimeCallService;

import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.GptStandIn;

/**
 * The rules realtime monitoring rests on: how a call is set up, forbidden-word matching, the summary length rule
 * and the cleanup of calls left without an end.
 */
class RealtimeRulesTest extends CinnamonTestBase {

    @Autowired
    private RealtimeCallService service;
    @Autowired
    private RealtimeCallWSController controller;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<String, Object> summary(String callId) {
        return jdbc.queryForMap("SELECT summary_progress, summary FROM tb_consultation_summary WHERE call_id = ?", callId);
    }

    @Test
    void callsTakeTheirCounselorServiceGroupAndForbiddenWords() {
        String guide = "G" + System.nanoTime(), ai = "A" + System.nanoTime(), lost = "L" + System.nanoTime();
        // A new call id is accepted once. The same id again, or an unknown call type, returns
        // false.
        assertThat(service.createCall("CONSULTATION_GUIDE", guide, "T1", "1001", "0")).isTrue();
        assertThat(service.createCall("CONSULTATION_GUIDE", guide, "T1", "1001", "0")).isFalse();
        assertThat(service.createCall("NOT_DEFINE", "N" + guide, "T1", "1001", "0")).isFalse();
        assertThat(service.createCall("AI_CONSULTATION_INBOUND", ai, "T9", "9999", "0")).isTrue();
        assertThat(service.createCall("CONSULTATION_GUIDE", lost, "T9", "9999", "0")).isTrue();

        assertThat(service.getCall(guide).getServiceGroup()).isEqualTo("SG1");
        // Each forbidden word is listed once: "바보" occurs both alone and inside "바보야", but it
        // appears a single time in the result.
        assertThat(service.findForbiddenWords(guide, "바보야 멍청이 바보 stupid")).containsExactlyInAnyOrder("바보", "멍청이", "stupid");
        assertThat(service.findForbiddenWords(guide, "감사합니다")).isEmpty();
        // An AI call on an unmapped trunk gets userSeq -1 and an empty service group, while a
        // guide call there gets "undefined". Neither finds forbidden words.
        assertThat(service.getCall(ai).getUserSeq()).isEqualTo(-1);
        assertThat(service.getCall(ai).getServiceGroup()).isEmpty();
        assertThat(service.findForbiddenWords(ai, "바보")).isEmpty();
        assertThat(service.getCall(lost).getServiceGroup()).isEqualTo("undefined");
        assertThat(service.findForbiddenWords(lost, "바보")).isEmpty();
        service.removeCall(guide);
        service.removeCall(ai);
        service.removeCall(lost);
    }

    /** A guide call's stored transcript of one line of the given length, registered for automatic summary. */
    private String endedCallWithTranscript(String text) {
        // The row has call_type 3, the code that the guide type is answered with in
        // RealtimeCallTest, and progress 1 is the state that summarizeIfRequested acts on.
        String id = "S" + System.nanoTime();
        jdbc.update("INSERT INTO tb_guide_consultation_detail (call_id, seq, txrx, message, msg_time) VALUES (?, 1, 'rx', ?, NOW(3))", id, text);
        jdbc.update("INSERT INTO tb_consultation_summary (call_id, call_type, summary, summary_progress) VALUES (?, 3, '', 1)", id);
        return id;
    }

    @ParameterizedTest
    @CsvSource({"99,false,", "100,true,한줄로 요약해줘", "999,true,한줄로 요약해줘", "1000,true,요약해줘"})
    void summaryLengthRule(int length, boolean asksGpt, String command) {
        String id = endedCallWithTranscript("가".repeat(length));
        int before = GptStandIn.RECEIVED.size();
        service.summarizeIfRequested(id);
        assertThat(summary(id).get("summary_progress")).isEqualTo(3);
        assertThat(GptStandIn.RECEIVED.size()).isEqualTo(before + (asksGpt ? 1 : 0));
        if (asksGpt) {
            assertThat(GptStandIn.RECEIVED.get(before)).contains("\"command\":\"" + command + "\"");
            assertThat((String) summary(id).get("summary")).isEqualTo("[1줄/" + length + "자] " + "가".repeat(length));
        }
    }

    @Test
    void failedSummaryIsMarkedAsError() {
        // A transcript of 120 spaces passes the length rule, but its summary fails. Progress is
        // then -1 and the failure text is stored.
        String id = endedCallWithTranscript(" ".repeat(120));
        service.summarizeIfRequested(id);
        assertThat(summary(id)).containsEntry("summary_progress", -1).containsEntry("summary", "자동 요약 실패");
    }

    @Test
    void scheduledJobSummarizesAutomaticRequests() {
        // The text is 6 characters times 30, 180 in all, so it is long enough to be summarized by
        // the scheduled job.
        String id = endedCallWithTranscript("요금 문의 ".repeat(30));
        ReflectionTestUtils.setField(controller, "autoSummaryEnabled", true);
        try {
            // The scheduled method is called directly, and finally turns the flag off even when
            // the call fails.
            controller.summarizeRequested();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            ReflectionTestUtils.setField(controller, "autoSummaryEnabled", false);
        }
        assertThat(summary(id).get("summary_progress")).isEqualTo(3);
        assertThat((String) summary(id).get("summary")).startsWith("[1줄/");
    }

    @Test
    void aiCallIsSummarizedFromTheCallTalkLogs() {
        // An AI call's transcript is read by token from call_info and the bot and user log tables,
        // not from the guide detail table.
        String id = "A" + System.nanoTime(), token = "tk-" + id;
        jdbc.update("INSERT INTO call_info (TOKEN, CALL_ID) VALUES (?, ?)", token, id);
        jdbc.update("INSERT INTO call_bot_log (TOKEN, TALK_SEQ, ANNOUNCE_MENTS) VALUES (?, 1, ?)", token, "무엇을 도와 드릴까요? ".repeat(5));
        // The user row at seq 1 is empty. Four log rows give "[3줄/" below, so the blank line is
        // not sent for summary.
        jdbc.update("INSERT INTO call_user_log (TOKEN, TALK_SEQ, USER_TEXT) VALUES (?, 1, ''), (?, 2, ?)", token, token, "요금이 궁금해요 ".repeat(5));
        jdbc.update("INSERT INTO call_bot_log (TOKEN, TALK_SEQ, ANNOUNCE_MENTS) VALUES (?, 2, ?)", token, "이번 달 요금은 삼만 원입니다 ".repeat(3));
        service.createCall("AI_CONSULTATION_INBOUND", id, "T2", "2001", "01011112222");
        service.setCallStatus(id, CallStatus.CALL_START);
        // The service group of an AI call is empty when the call is created and is SG1 here after
        // CALL_START.
        assertThat(service.getCall(id).getServiceGroup()).isEqualTo("SG1");
        service.setCallStatus(id, CallStatus.CALL_END);
        service.saveRealtimeCall(id);
        // The call is registered for summary and marked as an automatic request before
        // summarizeIfRequested runs. No tb_guide_consultation row is written for an AI call.
        service.saveSummaryRegistration(id, "sysadmin");
        service.updateSummaryRegistration(id, SummaryProgress.AUTOMATIC_REQUEST, "", "sysadmin");
        service.summarizeIfRequested(id);
        service.removeCall(id);
        assertThat(rows("tb_guide_consultation", id)).isZero();
        assertThat(summary(id).get("summary_progress")).isEqualTo(3);
        assertThat((String) summary(id).get("summary")).startsWith("[3줄/").contains("무엇을 도와 드릴까요?");
        assertThat(GptStandIn.RECEIVED.get(GptStandIn.RECEIVED.size() - 1)).contains("요금이 궁금해요");
    }

    private int rows(String table, String callId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE call_id = ?", Integer.class, callId);
    }

    @Test
    void cleanupEndsCallsQuietForTenMinutes() {
        String quiet = "Q" + System.nanoTime(), live = "V" + System.nanoTime();
        for (String id : new String[] {quiet, live}) {
            service.createCall("CONSULTATION_GUIDE", id, "T1", "1001", "0");
            service.setCallStatus(id, CallStatus.CALL_START);
        }
        RealtimeCall call = service.getCall(quiet);
        // The quiet call is set back 11 minutes. The cleanup ends and removes it, storing status
        // 11 with summary progress 0, while the live call stays.
        call.setLastMessageTime(LocalDateTime.now().minusMinutes(11));
        controller.callCleanupProgress();
        assertThat(service.getCall(quiet)).isNull();
        assertThat(service.getCall(live)).isNotNull();
        assertThat(jdbc.queryForObject("SELECT call_status FROM tb_guide_consultation WHERE call_id = ?", Integer.class, quiet)).isEqualTo(11);
        assertThat(summary(quiet).get("summary_progress")).isEqualTo(0);
        service.removeCall(live);
    }
}
