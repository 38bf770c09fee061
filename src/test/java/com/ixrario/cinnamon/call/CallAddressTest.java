/*
 * Runs calls through the address turn endpoint and checks both the JSON reply and what each turn
 * leaves in call_info, the user and bot logs, recordings and interface_log. Before every test the
 * seeded route URLs are pointed at the bot's current port. turn posts one request and parses the
 * reply; call reads the stored call row back for a gateway id. The services differ: UBA_ADD keeps
 * a call open over several turns with a token, WSP_ADD ends it after one turn, and a route that
 * cannot be reached yields a default reply.
 */
package com.ixrario.cinnamon.call;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.CinnamonTestBase;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The address-API turn (POST /platform/api/addr/standard/call/process): the first turn opens the call under an
 * internal call id and takes the bot's token, later turns continue it, "#hangup" ends it.
 */
class CallAddressTest extends CinnamonTestBase {

    /**
     * Parses replies, and serializes the data node in the fallback check so it can be compared as
     * a string.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void route() {
        // Seeded ROUTE_URL values are rewritten to this run's port so that the service calls reach
        // the running bot.
        CallProcessTest.routeToStandIn(jdbc);
    }

    /**
     * Every turn carries the X-Caller header; the fallback test later finds its value in the
     * logged error.
     */
    private JsonNode turn(String json) throws Exception {
        return JSON.readTree(mockMvc.perform(post("/platform/api/addr/standard/call/process").contentType(MediaType.APPLICATION_JSON)
                .header("X-Caller", "test").content(json)).andReturn().getResponse().getContentAsString());
    }

    /**
     * The stored CALL_ID is the gateway's id, an underscore and a 17-digit suffix, so the lookup
     * matches callId followed by a literal underscore, where \_ escapes LIKE's single-character
     * wildcard. The result reads CALL_ID/TOKEN/CALL_END_TYPE.
     */
    private String call(String callId) {
        return jdbc.queryForObject("SELECT CONCAT_WS('/', CALL_ID, TOKEN, CALL_END_TYPE) FROM call_info WHERE CALL_ID LIKE ?",
                String.class, callId + "\\_%");
    }

    @Test
    void firstTurnOpensTheCallLaterTurnsContinueAndHangupEnds() throws Exception {
        // A random 8-character id keeps this call's rows apart from those of other runs.
        String callId = "A-" + UUID.randomUUID().toString().substring(0, 8);
        // An empty token marks the first turn of a call.
        JsonNode first = turn("{\"callId\":\"" + callId + "\",\"oprMngCode\":\"UBA_ADD\",\"token\":\"\",\"talkText\":\"서울시 강남구 테헤란로 1\"}");
        String token = first.get("token").asText();
        assertEquals("CONFIRM", first.get("nextTalkStatus").asText());
        // The UBA reply carries no status field at all.
        assertTrue(first.path("status").isMissingNode());
        assertEquals("서울시 강남구 테헤란로 1", first.at("/data/addressList/0/address").asText());
        // The call is open (ING) under the internal id, and it holds the token the bot handed
        // back.
        assertTrue(call(callId).matches(callId + "_\\d{17}/" + token + "/ING"), call(callId));
        // The first bot talk is numbered 1 and stores the item name and the confirmation ment.
        assertEquals("1/주소/말씀하신 주소가 서울시 강남구 테헤란로 1 맞습니까?", jdbc.queryForObject(
                "SELECT CONCAT_WS('/', TALK_SEQ, ITEM_NAME, ANNOUNCE_MENTS) FROM call_bot_log WHERE TOKEN = ?", String.class, token));

        // no speech is stored as empty text; the recording keeps the item the gateway names
        JsonNode second = turn("{\"callId\":\"" + callId + "\",\"oprMngCode\":\"UBA_ADD\",\"token\":\"" + token
                + "\",\"talkText\":\"#noinput\",\"recordFilePath\":\"/rec/a2.wav\",\"data\":{\"itemCode\":\"addr\"}}");
        // #noinput is answered with result code ADR_N_1000.
        assertEquals("ADR_N_1000", second.at("/data/resultCode").asText());
        // User texts in turn order: the spoken address, then an empty string for #noinput.
        assertEquals("[서울시 강남구 테헤란로 1, ]", jdbc.queryForList("SELECT USER_TEXT FROM call_user_log WHERE TOKEN = ? ORDER BY TALK_SEQ", String.class, token).toString());
        // The recording is stored for talk 2 under the itemCode sent in data.
        assertEquals("2/addr//rec/a2.wav", jdbc.queryForObject("SELECT CONCAT_WS('/', TALK_SEQ, ITEM_CODE, RECORD_FILE_PATH) FROM call_user_rec WHERE TOKEN = ?", String.class, token));

        JsonNode hangup = turn("{\"callId\":\"" + callId + "\",\"oprMngCode\":\"UBA_ADD\",\"token\":\"" + token + "\",\"talkText\":\"#hangup\"}");
        assertEquals("END", hangup.get("nextTalkStatus").asText());
        // #hangup leaves the call row with end type END.
        assertTrue(call(callId).endsWith("/END"));
        // Read from the first interface_log row that mentions callId onward, each turn logs IN_0
        // for the request and OUT_n for the answer, with n counting the turns 1 to 3.
        assertEquals("[IN_0, OUT_1, IN_0, OUT_2, IN_0, OUT_3]", jdbc.queryForList("SELECT IN_OUT_TYPE FROM interface_log WHERE SEQ >= "
                + "(SELECT MIN(SEQ) FROM interface_log WHERE INTERFACE_DATA LIKE ?) ORDER BY SEQ", String.class, "%" + callId + "%").toString());
    }

    @Test
    void wspCallEndsAfterItsOneTurnAndAnUnreachableBotGivesTheDefaultAnswer() throws Exception {
        String callId = "W-" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode reply = turn("{\"callId\":\"" + callId + "\",\"oprMngCode\":\"WSP_ADD\",\"token\":\"\",\"talkText\":\"부산시 해운대구\"}");
        // The WSP reply uses status and action fields, and the address comes back split, with a
        // region.
        assertEquals(200, reply.get("status").asInt());
        assertEquals("STT", reply.get("action").asText());
        assertEquals("부산시", reply.at("/data/addressList/0/region").asText());
        // After its single turn the WSP call is already stored as ended: removing the suffix, the
        // token and /END leaves only the callId.
        assertEquals(callId, call(callId).replaceAll("_\\d{17}/.*/END$", ""));

        // DOWN_ADD routes to port 9 on the loopback address, where the bot cannot be reached;
        // REPLACE lets reruns succeed when the row is already there.
        jdbc.update("REPLACE INTO T_SERVICE_INFO (OPR_MNG_CODE, ROUTE_URL) VALUES ('DOWN_ADD', 'http://127.0.0.1:9/down')");
        String down = "D-" + UUID.randomUUID().toString().substring(0, 8);
        JsonNode fallback = turn("{\"callId\":\"" + down + "\",\"oprMngCode\":\"DOWN_ADD\",\"token\":\"\",\"talkText\":\"부산\"}");
        // The default answer: status 500, action STT, an empty token and ment, an empty address
        // list and result code ADR_N_1000.
        assertEquals(500, fallback.get("status").asInt());
        assertEquals("STT//", fallback.get("action").asText() + "/" + fallback.get("token").asText() + "/" + fallback.get("announceMents").asText());
        assertEquals("{\"addressList\":[],\"addrResType\":\"D\",\"resultCode\":\"ADR_N_1000\"}", JSON.writeValueAsString(fallback.get("data")));
        // The failure is logged as TLS_ERR, and the logged data includes the X-Caller value
        // "test".
        assertTrue(jdbc.queryForObject("SELECT INTERFACE_DATA FROM interface_log WHERE IN_OUT_TYPE = 'TLS_ERR' ORDER BY SEQ DESC LIMIT 1", String.class).contains("test"));
        // Removes the route so that it does not remain in the table.
        jdbc.update("DELETE FROM T_SERVICE_INFO WHERE OPR_MNG_CODE = 'DOWN_ADD'");
    }
}
