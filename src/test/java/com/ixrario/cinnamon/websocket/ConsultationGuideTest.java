/*
 * Exercises the consultation guide end to end. A voice agent and a counselor client talk to the
 * server through StompClient, and the tests read state back from ConsultationService, from the
 * database through JdbcTemplate and from the REST endpoints through MockMvc. Each test moves one
 * room through call start, utterances, issues, contents and call end in that order, because each
 * broadcast it checks follows from the step before. Rooms R1 and R2 already carry counselors.
 * Tests that add or alter other rooms remove them at the end, because the room map is shared by
 * every test in the context.
 */
package com.ixrario.cinnamon.websocket;

import static com.ixrario.cinnamon.websocket.StompClient.await;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;

import stubs.DanbeeStandIn;

/**
 * Consultation guide rooms: the voice agent and the counselor's client over STOMP, and the REST reads over what
 * they stored.
 */
class ConsultationGuideTest extends CinnamonTestBase {

    @Autowired
    private ApplicationContext context;
    @Autowired
    private ConsultationService consultationService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ScheduledTaskHolder scheduledTasks;

    /**
     * Builds the frame body for one utterance, with the timestamp as current epoch milliseconds.
     * Map.of rejects null keys and values, so every argument must be non-null.
     */
    static Map<String, Object> utterance(String roomId, int seq, String txrx, String text) {
        return Map.of("room_id", roomId, "seq", seq, "txrx", txrx, "message", text, "timestamp", System.currentTimeMillis());
    }

    /**
     * The table name is concatenated into the SQL, so only the fixed table names used below are
     * passed; the consultation number is bound as a parameter.
     */
    private int rows(String table, String consultationNum) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE consultation_num = ?", Integer.class, consultationNum);
    }

    @Test
    void consultationOverStomp() throws Exception {
        // The guide client is opened with room id R1 and the agent with null. Try-with-resources
        // closes both sockets even when an assertion fails.
        try (StompClient guide = new StompClient(port, context, "R1"); StompClient agent = new StompClient(port, context, null)) {
            // The subscriptions must exist before the agent sends anything, or the frames
            // broadcast for the call would never reach next().
            guide.subscribe("/subscribe/room/R1", "/subscribe/room_status/R1", "/subscribe/room_issue/R1", "/subscribe/contents/R1");
            agent.send("/set/room", Map.of("room_id", "R1", "room_status", "IN"));
            // The test waits on the service state rather than on a frame, so the call start below
            // is sent only once the room is IN.
            await(() -> consultationService.getRoom("R1").getStatus() == RoomStatus.ROOM_IN);

            agent.send("/set/call", Map.of("room_id", "R1", "call_status", "START", "customer_phone_number", "901012345678", "cti_cnid", "C-1"));
            JsonNode status = guide.next("/subscribe/room_status/R1");
            assertThat(status.get("room_status").asText()).isEqualTo("CALL_START");
            // The phone number "901012345678" comes back as "01012345678", the same mapping as the
            // formatter case in ConsultationRulesTest.
            assertThat(status.get("customer_phone_number").asText()).isEqualTo("01012345678");
            assertThat(status.get("counselor_name").asText()).isEqualTo("김상담");
            assertThat(status.get("room_inout").asInt()).isEqualTo(1);
            // The number is fourteen digits followed by "_R1". It is kept so the stored rows can
            // be counted after the call ends.
            String num = status.get("consultation_num").asText();
            assertThat(num).matches("\\d{14}_R1");

            // One utterance is first broadcast in progress with recog_status "S", then completed
            // with "C". Each send is followed by next() on the same destination, so frames are
            // consumed in the order they were sent.
            agent.send("/send/counseling/message/in_progress", utterance("R1", 1, "rx", "환불"));
            assertThat(guide.next("/subscribe/room/R1").get("recog_status").asText()).isEqualTo("S");
            agent.send("/send/counseling/message", utterance("R1", 1, "rx", "환불 요청"));
            JsonNode message = guide.next("/subscribe/room/R1");
            assertThat(message.get("recog_status").asText()).isEqualTo("C");
            // The completed customer sentence yields two intents in this order. The bot query
            // recorded in DanbeeStandIn carries both the sentence and the consultation number
            // taken above.
            assertThat(message.get("message_intents").findValuesAsText("intentId")).containsExactly("INT_환불", "INT_요청");
            assertThat(DanbeeStandIn.RECEIVED).contains("/danbee/bot/G1/query?inputSentence=환불 요청&consultationNum=" + num);
            agent.send("/send/counseling/message", utterance("R1", 1, "tx", "네 고객님"));
            assertThat(guide.next("/subscribe/room/R1").get("keyword").asText()).isEqualTo("고객님");

            // An issue sent from the guide side changes the room to CALL_ISSUE with issue_type 3
            // on room_status and sends the keyword on room_issue.
            guide.send("/send/counseling/issue", Map.of("room_id", "R1", "issue_keyword", "환불", "issue_type", 3, "timestamp", System.currentTimeMillis()));
            status = guide.next("/subscribe/room_status/R1");
            assertThat(status.get("room_status").asText()).isEqualTo("CALL_ISSUE");
            assertThat(status.get("issue_type").asInt()).isEqualTo(3);
            assertThat(guide.next("/subscribe/room_issue/R1").get("issue_keyword").asText()).isEqualTo("환불");
            guide.send("/send/counseling/contents", Map.of("room_id", "R1", "seq", 3));
            assertThat(guide.next("/subscribe/contents/R1").get("seq").asInt()).isEqualTo(3);

            agent.send("/set/call", Map.of("room_id", "R1", "call_status", "END"));
            status = guide.next("/subscribe/room_status/R1");
            assertThat(status.get("room_status").asText()).isEqualTo("CALL_END");
            // At call end the status frame already has an empty consultation number, so the number
            // saved above is the only way to find the stored rows.
            assertThat(status.get("consultation_num").asText()).isEmpty();
            assertThat(status.get("consultation_category_index").asText()).isEqualTo("3");
            assertThat(rows("tb_consultation", num)).isEqualTo(1);
            // Two message rows for three frames sent show that the in-progress frame is not
            // stored; only the completed rx and tx lines are.
            assertThat(rows("tb_consultation_message", num)).isEqualTo(2);
            assertThat(rows("tb_consultation_intent", num)).isEqualTo(3);
            assertThat(rows("tb_consultation_issue", num)).isEqualTo(1);

            agent.send("/set/room", Map.of("room_id", "R1", "room_status", "OUT"));
            await(() -> consultationService.getRoom("R1").getStatus() == RoomStatus.ROOM_OUT);
            // Leaving the room does not touch what was stored; there is still one consultation row
            // after ROOM_OUT.
            assertThat(rows("tb_consultation", num)).isEqualTo(1);
        }
    }

    @Test
    void consultationRestReadsWhatStompStored() throws Exception {
        String num;
        try (StompClient agent = new StompClient(port, context, null)) {
            agent.subscribe("/subscribe/room_status/R2", "/subscribe/room/R2", "/subscribe/contents/R2");
            // The agent starts a call without sending room IN first. "212345678" is formatted to
            // "0212345678", as the REST read below shows.
            agent.send("/set/call", Map.of("room_id", "R2", "call_status", "START", "customer_phone_number", "212345678"));
            num = agent.next("/subscribe/room_status/R2").get("consultation_num").asText();
            agent.send("/send/counseling/message", utterance("R2", 1, "rx", "요금 확인"));
            // Each broadcast is drained here so that the next() calls on room_status further down
            // see only the frames that come later.
            agent.next("/subscribe/room/R2");
            agent.send("/send/counseling/contents", Map.of("room_id", "R2", "seq", 2));
            agent.next("/subscribe/contents/R2");

            // Setting the issue over REST succeeds because R2 exists; the same request for R9
            // answers false in the unknown-room test.
            mockMvc.perform(put("/platform/api/bot/consultation/issue").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"requestId\":\"p\",\"roomId\":\"R2\",\"issueType\":1,\"issueKeyword\":\"요금\"}"))
                   .andExpect(jsonPath("$.responseId").value("p")).andExpect(jsonPath("$.resultData").value(true));
            // Asking for R2 and R9 returns one entry, so an unknown room id is left out of the
            // list rather than reported as empty.
            mockMvc.perform(get("/platform/api/bot/consultation/room/status?roomIdList=R2,R9&requestId=a"))
                   .andExpect(jsonPath("$.responseCode").value(200))
                   .andExpect(jsonPath("$.resultData.statusList.length()").value(1))
                   .andExpect(jsonPath("$.resultData.statusList[0].roomStatus").value("CALL_ISSUE"))
                   .andExpect(jsonPath("$.resultData.statusList[0].counsellor").value("counselor02"))
                   .andExpect(jsonPath("$.resultData.statusList[0].consultationNum").value(num))
                   .andExpect(jsonPath("$.resultData.statusList[0].customerPhoneNumber").value("0212345678"))
                   .andExpect(jsonPath("$.resultData.statusList[0].issueType").value(1));
            mockMvc.perform(get("/platform/api/bot/consultation/message?roomId=R2&requestId=m"))
                   .andExpect(jsonPath("$.resultData.consultationNum").value(num))
                   .andExpect(jsonPath("$.resultData.messages[0].message").value("요금 확인"))
                   .andExpect(jsonPath("$.resultData.messages[0].recog_status").value("C"));
            mockMvc.perform(get("/platform/api/bot/consultation/issue?roomId=R2&requestId=i"))
                   .andExpect(jsonPath("$.resultData.issueType").value(1))
                   .andExpect(jsonPath("$.resultData.issueList[0].issueKeyword").value("요금"));
            mockMvc.perform(get("/platform/api/bot/consultation/contents?roomId=R2&requestId=c"))
                   .andExpect(jsonPath("$.resultData.seqSet[0]").value(2));

            // The CALL_ISSUE status broadcast by the REST issue update above was never drained, so
            // it arrives before CALL_END.
            agent.send("/set/call", Map.of("room_id", "R2", "call_status", "END"));
            assertThat(agent.next("/subscribe/room_status/R2").get("room_status").asText()).isEqualTo("CALL_ISSUE");
            assertThat(agent.next("/subscribe/room_status/R2").get("room_status").asText()).isEqualTo("CALL_END");
        }
        // After the socket closes, the history read finds the stored call by consultation number,
        // with its single completed message.
        mockMvc.perform(get("/platform/api/bot/consultation/history/message?requestId=h&consultationNum=" + num))
               .andExpect(jsonPath("$.responseId").value("h"))
               .andExpect(jsonPath("$.resultData.counsellorName").value("이상담"))
               .andExpect(jsonPath("$.resultData.customerPhoneNumber").value("0212345678"))
               .andExpect(jsonPath("$.resultData.messages.length()").value(1))
               .andExpect(jsonPath("$.resultData.messages[0].message").value("요금 확인"));
    }

    @Test
    void aQuietCallsRoomEndsWhenTheScheduledTimeoutJobRuns() throws Exception {
        // Takes the runnable of the scheduled method named checkCallTimeOut from the registered
        // tasks, so the test runs the job at once instead of waiting for its schedule. orElseThrow
        // fails the test if no such task is registered.
        Runnable timeoutJob = scheduledTasks.getScheduledTasks().stream().map(ScheduledTask::getTask)
                .filter(task -> task.getRunnable() instanceof ScheduledMethodRunnable
                        && ((ScheduledMethodRunnable) task.getRunnable()).getMethod().getName().equals("checkCallTimeOut"))
                .findFirst().orElseThrow().getRunnable();
        try (StompClient agent = new StompClient(port, context, null)) {
            agent.subscribe("/subscribe/room_status/R3");
            agent.send("/set/room", Map.of("room_id", "R3", "room_status", "IN"));
            await(() -> consultationService.isFindRoom("R3"));
            agent.send("/set/call", Map.of("room_id", "R3", "call_status", "START", "customer_phone_number", "01011112222"));
            String num = agent.next("/subscribe/room_status/R3").get("consultation_num").asText();
            // Setting the last message time back 16 minutes makes the room count as quiet for the
            // timeout that the job applies.
            consultationService.getRoom("R3").setLastMessageTime(LocalDateTime.now().minusMinutes(16));

            // The job runs on the test thread. Its CALL_END broadcast is then read, and the
            // consultation row it stored is counted.
            timeoutJob.run();
            assertThat(agent.next("/subscribe/room_status/R3").get("room_status").asText()).isEqualTo("CALL_END");
            assertThat(rows("tb_consultation", num)).isEqualTo(1);
        }
        // R3 is removed after the client closes so that later tests see the room map without it.
        consultationService.removeRoom("R3");
    }

    @Test
    void aPageOfAnotherOriginCannotOpenTheSocket() {
        // The handshake sends an Origin header for another site and is refused with 403. join()
        // wraps the failure, so the message is checked on the root cause.
        assertThatThrownBy(() -> HttpClient.newHttpClient().newWebSocketBuilder().header("Origin", "http://other.example")
                .buildAsync(URI.create("ws://127.0.0.1:" + port + "/ws/websocket"), new WebSocket.Listener() { }).join())
                .hasRootCauseMessage("Unexpected HTTP response status code 403");
    }

    @Test
    void unknownRoomGetsTheCodesOwnAnswer() throws Exception {
        // For an unknown room each read answers in its own way: false for the issue update, an
        // empty status list, the room id echoed without messages, and an empty history array.
        mockMvc.perform(put("/platform/api/bot/consultation/issue").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"requestId\":\"p\",\"roomId\":\"R9\",\"issueType\":1,\"issueKeyword\":\"x\"}"))
               .andExpect(jsonPath("$.resultData").value(false));
        mockMvc.perform(get("/platform/api/bot/consultation/room/status?roomIdList=R9&requestId=a"))
               .andExpect(jsonPath("$.resultData.statusList.length()").value(0));
        mockMvc.perform(get("/platform/api/bot/consultation/message?roomId=R9&requestId=m"))
               .andExpect(jsonPath("$.resultData.roomId").value("R9"))
               .andExpect(jsonPath("$.resultData.messages").doesNotExist());
        // Without a roomId the message read still answers 200, with no messages field.
        mockMvc.perform(get("/platform/api/bot/consultation/message?requestId=m"))
               .andExpect(jsonPath("$.responseCode").value(200))
               .andExpect(jsonPath("$.resultData.messages").doesNotExist());
        mockMvc.perform(get("/platform/api/bot/consultation/history/message?requestId=h&consultationNum=NO-SUCH"))
               .andExpect(jsonPath("$.responseCode").value(200))
               .andExpect(jsonPath("$.resultData.messages.length()").value(0));
        // A voice agent entering a room no counselor sits in gets a room without a counselor.
        try (StompClient agent = new StompClient(port, context, null)) {
            agent.send("/set/room", Map.of("room_id", "R9X", "room_status", "IN"));
            await(() -> consultationService.isFindRoom("R9X"));
            // The counselor id of such a room is an empty string, not null.
            assertThat(consultationService.getRoom("R9X").getCounsellorID()).isEmpty();
        }
        consultationService.removeRoom("R9X");
    }
}
