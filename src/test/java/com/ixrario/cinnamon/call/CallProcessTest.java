/*
 * Plays calls against the bot through the voice-gateway endpoint and checks the replies as well as
 * the rows each turn stores: call_info, user and bot logs, recordings, break nodes and
 * interface_log. turn serializes a request map and parses the reply; request builds the usual
 * field set, and a test changes single fields on the map it returns. The turns of a call must run
 * in order (INIT with no token first, the returned token on every later turn, HANGUP last),
 * because state stored at one turn drives the next. One test switches integration logging on by
 * reflection and off again in a finally block. Another calls CallService.setCallResponse directly
 * to list the gateway options for each action.
 */
package com.ixrario.cinnamon.call;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.core.call.service.CallService;
import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.share.types.call.CallActionType;
import com.ixrario.cinnamon.share.types.call.CallMethodType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.IntegrationLogStandIn;
import stubs.StandInServer;

/**
 * The voice-gateway turn (POST /platform/api/call/process) against the stand-in bot: whole calls, the checks on
 * the gateway's parameters, the state carried from turn to turn and how a call is closed at HANGUP.
 */
class CallProcessTest extends CinnamonTestBase {

    /**
     * Expected for ERROR_STT and ERROR_TTS turns and for a later turn sent with an empty token.
     */
    static final String APOLOGY = "고객님, 죄송하지만 현재 서비스가 원활하지 않습니다. 다음에 다시 걸어주세요";
    /**
     * Serializes request maps and parses both replies and stored RCP_INFO JSON.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CallService callService;
    /**
     * Selected by bean name; the parameter test reaches through it to toggle the
     * integrationLogEnabled field.
     */
    @Autowired
    @Qualifier("integrationLogService")
    private IntegrationLogService integrationLogService;

    /** The seeded route URLs name the default stand-in port; point them at this run's stand-in. */
    static void routeToStandIn(JdbcTemplate jdbc) {
        // The pattern matches loopback URLs ending in /bot whatever their port, so running it
        // before each test rewrites the same rows each time.
        jdbc.update("UPDATE T_SERVICE_INFO SET ROUTE_URL = ? WHERE ROUTE_URL LIKE 'http://127.0.0.1:%/bot'",
                "http://127.0.0.1:" + StandInServer.port() + "/bot");
    }

    @BeforeEach
    void route() {
        routeToStandIn(jdbc);
    }

    /**
     * The whole map is sent as JSON, so a key mapped to null goes out as an explicit null field,
     * while a key left out is absent from the body.
     */
    private JsonNode turn(Map<String, Object> request) throws Exception {
        String body = mockMvc.perform(post("/platform/api/call/process").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(request))).andReturn().getResponse().getContentAsString();
        return JSON.readTree(body);
    }

    /**
     * Builds a valid VOICE turn with a fixed caller and DNIS; transactionId follows the method,
     * for example TR-STT. A null token leaves the key out entirely, which is how INIT is sent.
     */
    private static Map<String, Object> request(String callId, String method, String token, String talkText) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("callId", callId);
        r.put("telNo", "01012345678");
        r.put("dnis", "0212345678");
        r.put("method", method);
        r.put("mentType", "VOICE");
        r.put("transactionId", "TR-" + method);
        if (token != null) {
            r.put("token", token);
        }
        r.put("talkText", talkText);
        return r;
    }

    /** INIT, then the given STT turns, then HANGUP; answers the call_info row's end type, conversion and reason. */
    private String callEnding(String... talks) throws Exception {
        // A random call id per call keeps the lookups by token to one row.
        String callId = UUID.randomUUID().toString();
        String token = turn(request(callId, "INIT", null, "")).get("token").asText();
        // Seeds break node N1 so the final query shows whether HANGUP replaced it with the current
        // node.
        jdbc.update("INSERT INTO scenario_break_node (TOKEN, SCENARIO_SEQ, NODE_CODE, BREAK_TYPE) VALUES (?, 1, 'N1', 'SCENARIO')", token);
        for (String talk : talks) {
            turn(request(callId, "STT", token, talk));
        }
        turn(request(callId, "HANGUP", token, ""));
        // Joins end type, conversion and reason, then appends the break node code, for example
        // END/END/INIT_END/N2.
        return jdbc.queryForObject("SELECT CONCAT_WS('/', CALL_END_TYPE, CALL_END_CONVERSION, CALL_END_REASON) FROM call_info WHERE TOKEN = ?",
                String.class, token) + "/" + jdbc.queryForObject("SELECT NODE_CODE FROM scenario_break_node WHERE TOKEN = ?", String.class, token);
    }

    /**
     * Sorted field names, so key sets compare regardless of JSON order.
     */
    private static TreeSet<String> keys(JsonNode data) {
        TreeSet<String> keys = new TreeSet<>();
        data.fieldNames().forEachRemaining(keys::add);
        return keys;
    }

    @Test
    void wholeCallInitTwoSttTurnsDtmfAndHangup() throws Exception {
        // A short random id keeps this call's log rows apart from those of earlier runs.
        String callId = "C-" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode init = turn(request(callId, "INIT", null, ""));
        String token = init.get("token").asText();
        assertEquals(200, init.get("resultCode").asInt());
        assertEquals("STT", init.get("action").asText());
        // the bot's SOE tag becomes the TTS tag, the line break a space; the gateway never gets the call state
        assertEquals("안녕하세요, <emphasis>SVC1</emphasis> 서비스입니다. 무엇을 도와드릴까요?", init.get("announceMents").asText());
        // Barge-in is on for the greeting, and the reply does not include callRcpInfo.
        assertEquals("Y", init.at("/data/bargeIn").asText());
        assertTrue(init.path("callRcpInfo").isMissingNode());

        Map<String, Object> stt = request(callId, "STT", token, "예약 문의요");
        // Recording paths travel with the turn: the user's for this turn, the bot's for the
        // previous one.
        stt.put("sttRecordFilePath", "/rec/user_2.wav");
        stt.put("ttsRecordFilePath", "/rec/bot_1.wav");
        // The bot quotes the caller's text back inside its reply.
        assertEquals("'예약 문의요'(이)라고 말씀하셨네요. 더 궁금하신 내용을 말씀해 주세요", turn(stt).get("announceMents").asText());
        JsonNode dtmf = turn(request(callId, "STT", token, "전화번호 남길게요"));
        // This answer asks for digits: action DTMF with a maximum of 4.
        assertEquals("DTMF", dtmf.get("action").asText());
        assertEquals(4, dtmf.at("/data/maxDigit").asInt());
        // A DTMF turn sends the digits as talkText; the bot reads them back and ends the call.
        JsonNode end = turn(request(callId, "DTMF", token, "1234"));
        assertEquals("END", end.get("action").asText());
        assertEquals("입력하신 번호는 1234 입니다. 이용해 주셔서 감사합니다", end.get("announceMents").asText());
        // HANGUP still answers 200 with action END.
        JsonNode hangup = turn(request(callId, "HANGUP", token, ""));
        assertEquals(200, hangup.get("resultCode").asInt());
        assertEquals("END", hangup.get("action").asText());

        // The call row ends END/END with reason SCENARIO.
        assertEquals("SVC1/END/END/SCENARIO", jdbc.queryForObject("SELECT CONCAT_WS('/', OPR_MNG_CODE, CALL_END_TYPE, CALL_END_CONVERSION, CALL_END_REASON) FROM call_info WHERE CALL_ID = ?", String.class, callId));
        // One user text per turn, with INIT stored as empty; HANGUP adds no row.
        assertEquals("[, 예약 문의요, 전화번호 남길게요, 1234]", jdbc.queryForList("SELECT USER_TEXT FROM call_user_log WHERE TOKEN = ? ORDER BY TALK_SEQ", String.class, token).toString());
        // bot log: tags stripped, the stored state already carries the next turn's number
        List<Map<String, Object>> bot = jdbc.queryForList("SELECT TALK_SEQ, ANNOUNCE_MENTS, RCP_INFO FROM call_bot_log WHERE TOKEN = ? ORDER BY TALK_SEQ", token);
        // Four bot rows for five turns: HANGUP stores no bot answer.
        assertEquals(4, bot.size());
        // Stored with tags stripped and the line break kept, unlike the INIT reply, where the
        // break became a space.
        assertEquals("안녕하세요, SVC1 서비스입니다.\n무엇을 도와드릴까요?", bot.get(0).get("ANNOUNCE_MENTS"));
        // Row index 3 is the answer to the DTMF turn, talk 4, yet its state holds 5.
        assertEquals(5, JSON.readTree((String) bot.get(3).get("RCP_INFO")).get("talkSeqNo").asInt());
        // the user's recording under its turn with the asked item, the bot's under the turn before
        assertEquals("2/inquiry//rec/user_2.wav", jdbc.queryForObject("SELECT CONCAT_WS('/', TALK_SEQ, ITEM_CODE, RECORD_FILE_PATH) FROM call_user_rec WHERE TOKEN = ?", String.class, token));
        // Talk 1 joined to the path /rec/bot_1.wav, hence the double slash.
        assertEquals("1//rec/bot_1.wav", jdbc.queryForObject("SELECT CONCAT_WS('/', TALK_SEQ, RECORD_FILE_PATH) FROM call_bot_rec WHERE TOKEN = ?", String.class, token));
        // Exactly one IN_1 entry mentions this call id.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM interface_log WHERE IN_OUT_TYPE = 'IN_1' AND INTERFACE_DATA LIKE ?", Integer.class, "%" + callId + "%"));
        // the bot's answer to each turn is logged under that turn's number
        assertEquals("[OUT_1, OUT_2, OUT_3, OUT_4, OUT_5]", jdbc.queryForList("SELECT IN_OUT_TYPE FROM interface_log WHERE IN_OUT_TYPE LIKE 'OUT%' AND INTERFACE_DATA LIKE ? ORDER BY SEQ", String.class, "%" + token + "%").toString());
    }

    @Test
    void aSilentTurnAnswersTheFallbackMentHandedOverAtInit() throws Exception {
        String callId = UUID.randomUUID().toString();
        String token = turn(request(callId, "INIT", null, "")).get("token").asText();
        // An empty STT turn gets the fallback ment the bot handed over at INIT.
        assertEquals("무슨 말씀이신지 정확하게 이해하지 못했어요. 궁금한 내용을 다시 한번 알려주세요", turn(request(callId, "STT", token, "")).get("announceMents").asText());
    }

    @Test
    void hangupClosesTheCallFromTheStoredStateAndTheCurrentNode() throws Exception {
        // no word from the caller: INIT_END stays; a scenario in progress records its current node as the break node
        assertEquals("END/END/INIT_END/N2", callEnding());
        // the caller spoke: INIT_END becomes USER_END
        assertEquals("END/END/USER_END/N2", callEnding("안녕하세요"));
        // a transfer is kept as the conversion; the scenario has ended, so the break node is left as it was
        assertEquals("END/TRANSFER/USER_REQ/N1", callEnding("상담원 연결해 주세요"));
    }

    @Test
    void virtualDnisIsServedByTheFixedDnisService() throws Exception {
        Map<String, Object> init = request(UUID.randomUUID().toString(), "INIT", null, "");
        init.put("dnis", "00000000000");
        JsonNode reply = turn(init);
        assertEquals("안녕하세요, <emphasis>VDN1</emphasis> 서비스입니다. 무엇을 도와드릴까요?", reply.get("announceMents").asText());
        String token = reply.get("token").asText();
        // This DNIS is served by VDN1 and stored in call_info as 07012345678, while the call state
        // below keeps the DNIS as sent.
        assertEquals("VDN1/07012345678", jdbc.queryForObject("SELECT CONCAT_WS('/', OPR_MNG_CODE, DNIS) FROM call_info WHERE TOKEN = ?", String.class, token));
        JsonNode state = JSON.readTree(jdbc.queryForObject("SELECT RCP_INFO FROM call_bot_log WHERE TOKEN = ?", String.class, token));
        assertEquals("00000000000", state.get("dnis").asText());
        // aiGreeting is stored as an empty string.
        assertEquals("", state.get("aiGreeting").asText());
        // The default scenario's _downtownNum parameter also carries the DNIS as sent.
        assertEquals("00000000000", state.at("/defualtScenario/scenarioParam/_downtownNum/value").asText());
    }

    @Test
    void mistakesInTheGatewaysParametersEndInTheCodesOwnReplyAndLog() throws Exception {
        // {log code, field, value}: null, blank, lengths, characters, then the enum values
        List<Object[]> cases = Arrays.asList(new Object[] {"30000401", "telNo", null}, new Object[] {"30000401", "token", ""},
                new Object[] {"30000401", "method", " "}, new Object[] {"30000401", "method", null},
                new Object[] {"30000401", "telNo", "0101234"},
                new Object[] {"30000401", "dnis", "021234567890"}, new Object[] {"30000401", "callId", "C".repeat(61)},
                new Object[] {"30000401", "telNo", "0101234567a"}, new Object[] {"30000401", "transactionId", "TR 1"},
                new Object[] {"30000401", "sttRecordFilePath", "/rec/한글.wav"}, new Object[] {"30000402", "method", "FOO"},
                new Object[] {"30000402", "mentType", "TEXT"});
        // integrationLogService may be a proxy, so the flag is written on the object behind it,
        // where the service reads it.
        Object target = AopTestUtils.getTargetObject(integrationLogService);
        // Turns integration logging on so that each reply's log record reaches the received list
        // read below.
        ReflectionTestUtils.setField(target, "integrationLogEnabled", true);
        try {
            for (Object[] c : cases) {
                // Every case starts from a valid STT turn and breaks exactly one field.
                Map<String, Object> request = request("C1", "STT", "T-1", "네");
                // The value is put, not removed, so a null case sends the field as JSON null.
                request.put((String) c[1], c[2]);
                JsonNode reply = turn(request);
                // Used as the assertion message so a failure names its case.
                String which = Arrays.toString(c);
                // Every case ends the call with resultCode 500 and action END; the logged code is
                // 30000401 for bad values and 30000402 for unknown enum names.
                assertEquals(500, reply.get("resultCode").asInt(), which);
                assertEquals("END", reply.get("action").asText(), which);
                // the apology only when a later turn comes without its token
                assertEquals("".equals(c[2]) ? APOLOGY : "", reply.get("announceMents").asText(), which);
                // The reply data holds the END action's option keys, the same set the options test
                // expects for END.
                assertEquals("[bargeIn, pitch, recodingFile, speed, sttMaxTime, voiceName, volume]", keys(reply.get("data")).toString());
                // The most recent record received is the one for this case.
                String log = IntegrationLogStandIn.RECEIVED.get(IntegrationLogStandIn.RECEIVED.size() - 1);
                assertTrue(log.contains("\"resultCode\":\"" + c[0] + "\"") && log.contains("\"transactionId\":"), which + " " + log);
            }
        } finally {
            // Switches integration logging off again even if an assertion failed.
            ReflectionTestUtils.setField(target, "integrationLogEnabled", false);
        }
        // INIT needs no token (nor recording paths): a too-short DNIS is still caught
        Map<String, Object> init = request("C1", "INIT", null, "");
        // Four digits is too short for a DNIS.
        init.put("dnis", "0212");
        JsonNode reply = turn(init);
        assertEquals(500, reply.get("resultCode").asInt());
        // An INIT error carries an empty ment, not the apology.
        assertEquals("", reply.get("announceMents").asText());
    }

    @Test
    void errorTurnsAndUnknownCallsAnswerWithoutTheBot() throws Exception {
        // Both error methods answer 200, action END and the apology.
        for (String method : List.of("ERROR_STT", "ERROR_TTS")) {
            JsonNode reply = turn(request("C1", method, "T-1", ""));
            assertEquals(200, reply.get("resultCode").asInt());
            assertEquals("END", reply.get("action").asText());
            assertEquals(APOLOGY, reply.get("announceMents").asText());
        }
        // a later turn of a call with no stored state: the code's legacy answer, transfer to the DNIS
        JsonNode unknown = turn(request("C1", "STT", "T-" + UUID.randomUUID(), "네"));
        assertEquals(500, unknown.get("resultCode").asInt());
        assertEquals("TRANSFER", unknown.get("action").asText());
        // The transfer target is the DNIS sent in the request.
        assertEquals("0212345678", unknown.at("/data/telNo").asText());
    }

    @Test
    void gatewayOptionsPerAction() {
        // Expected key sets per action, with maxWaitTime, maxDigit and telNo shown with their
        // values; LinkedHashMap keeps the actions in the order they are checked.
        Map<CallActionType, String> expected = new LinkedHashMap<>();
        expected.put(CallActionType.STT, "[bargeIn, maxWaitTime=3, pitch, recodingFile, speed, sttMaxTime, voiceName, volume]");
        expected.put(CallActionType.DTMF, "[bargeIn, digitTerm, endCharacter, maxDigit=0, maxWaitTime=10, pitch, speed, voiceName, volume]");
        expected.put(CallActionType.BOTH, "[bargeIn, digitTerm, endCharacter, maxDigit=0, maxWaitTime=3, pitch, recodingFile, speed, sttMaxTime, voiceName, volume]");
        expected.put(CallActionType.MEMO, "[bargeIn, digitTerm, endCharacter, maxDigit=1, maxWaitTime=3, pitch, recodingFile, speed, sttMaxTime, voiceName, volume]");
        // NONE has no barge-in or STT limit and waits 10.
        expected.put(CallActionType.NONE, "[maxWaitTime=10, pitch, recodingFile, speed, voiceName, volume]");
        // TRANSFER's telNo is the last argument passed to setCallResponse.
        expected.put(CallActionType.TRANSFER, "[bargeIn, pitch, recodingFile, speed, sttMaxTime, telNo=0212345678, voiceName, volume]");
        expected.put(CallActionType.END, "[bargeIn, pitch, recodingFile, speed, sttMaxTime, voiceName, volume]");
        // FINISH carries no options at all.
        expected.put(CallActionType.FINISH, "[]");
        List<String> actual = new ArrayList<>();
        for (CallActionType action : expected.keySet()) {
            // Calls the service directly with code 200, token t, an empty ment and method STT;
            // only the action changes between calls.
            Map<?, ?> data = (Map<?, ?>) callService.setCallResponse(200, "t", action, "", CallMethodType.STT, "0212345678").getData();
            TreeSet<String> keys = new TreeSet<>();
            // Keys are sorted as strings, and the three keys whose values matter get =value
            // appended, for example maxWaitTime=3.
            data.forEach((k, v) -> keys.add(List.of("maxWaitTime", "maxDigit", "telNo").contains(k) ? k + "=" + v : k.toString()));
            actual.add(keys.toString());
        }
        // Comparing the two ordered lists checks every action in one assertion.
        assertEquals(new ArrayList<>(expected.values()), actual);
    }
}
