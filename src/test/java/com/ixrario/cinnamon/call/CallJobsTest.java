/*
 * Checks the call area's smaller endpoints, one per test. Each test posts JSON and then asserts on
 * the response body or, where the endpoint only writes, on rows read back with JdbcTemplate. Tests
 * that write rows use a fresh random token so their rows can be told apart from those of earlier
 * runs. The simulation test first points the seeded routes at the running bot, because its answer
 * comes from the bot. The partition test creates, extends and drops month partitions of call_log
 * and reads the result from information_schema.
 */
package com.ixrario.cinnamon.call;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixrario.cinnamon.CinnamonTestBase;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The call area's other endpoints: service list, simulation, health check, NLP result, break nodes, partition
 * admin, scenario list and the generic REST call.
 */
class CallJobsTest extends CinnamonTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Sends json as the raw body with an application/json content type.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void serviceInfoListsTheCustomersServicesAndAnswersAnUnknownNumberEmpty() throws Exception {
        // 0212345678 has two services. The ment joins each one's DTMF digit and name, and routeUrl
        // is left out of every entry.
        postJson("/platform/api/call/serviceInfo", "{\"custTel\":\"0212345678\"}")
                .andExpect(jsonPath("$.serviceInfoMent").value("1번 AS 접수, 2번 예약 문의"))
                .andExpect(jsonPath("$.serviceInfo", hasSize(2)))
                .andExpect(jsonPath("$.serviceInfo[1].oprMngCode").value("SVC2"))
                .andExpect(jsonPath("$.serviceInfo[1].serviceName").value("예약 문의"))
                .andExpect(jsonPath("$.serviceInfo[1].dtmf").value("2"))
                .andExpect(jsonPath("$.serviceInfo[0].routeUrl").doesNotExist());
        // An unknown number yields an empty ment and an empty list; strict matching also rejects
        // any extra field.
        postJson("/platform/api/call/serviceInfo", "{\"custTel\":\"0299999999\"}")
                .andExpect(content().json("{\"serviceInfoMent\":\"\",\"serviceInfo\":[]}", true));
    }

    @Test
    void simulationAnswersWithTheCallStateFlattened() throws Exception {
        // Simulation calls the bot, so the routes must point at this run's port.
        CallProcessTest.routeToStandIn(jdbc);
        // An INIT for dnis 0212345679 picks SVC2. The reply flattens the call state into data,
        // exposes telNo and dnis in vbData as _telNo and _downtownNum, and leaves the default and
        // common scenarios out.
        postJson("/platform/api/simulation", "{\"callId\":\"S1\",\"telNo\":\"01012345678\",\"dnis\":\"0212345679\",\"method\":\"INIT\",\"mentType\":\"CHAT\"}")
                .andExpect(jsonPath("$.resultCode").value(200))
                .andExpect(jsonPath("$.announceMents").value("안녕하세요, <emphasis>SVC2</emphasis> 서비스입니다. 무엇을 도와드릴까요?"))
                .andExpect(jsonPath("$.data.oprMngCode").value("SVC2"))
                .andExpect(jsonPath("$.data.vbData._telNo").value("01012345678"))
                .andExpect(jsonPath("$.data.vbData._downtownNum").value("0212345679"))
                .andExpect(jsonPath("$.data.defualtScenario").doesNotExist())
                .andExpect(jsonPath("$.data.commonScenario").doesNotExist());
    }

    @Test
    void healthCheck() throws Exception {
        // The answer is plain text, not a JSON envelope.
        mockMvc.perform(get("/platform/api/healthCheck").contentType(MediaType.APPLICATION_JSON))
               .andExpect(content().string("health check : local ok"));
    }

    @Test
    void nlpResultLooksUpTheIntentOnlyForABareMappingId() throws Exception {
        String token = "NLP-" + UUID.randomUUID();
        // Two user talks for the NLP results to be attached to.
        jdbc.update("INSERT INTO call_user_log (TOKEN, TALK_SEQ, USER_TEXT) VALUES (?, 1, '접수요'), (?, 2, '네')", token, token);
        // Only a mapping id is given, so intent id RCP and name 접수 are looked up from mapping 555
        // and no scenario is stored.
        postJson("/platform/api/call/nlp/result", "{\"token\":\"" + token + "\",\"talkSeq\":1,\"ifMappingId\":\"555\"}").andExpect(status().isOk());
        // Intent and scenario are given, so they are stored as sent and no intent name is looked
        // up.
        postJson("/platform/api/call/nlp/result", "{\"token\":\"" + token + "\",\"talkSeq\":2,\"ifMappingId\":\"555\",\"intentId\":\"OWN\",\"scenarioSeq\":7}");
        // CONCAT_WS skips NULL columns, so each row shows only what was filled in: the first has
        // no scenario, the second no intent name.
        assertEquals("[555/RCP/접수, 555/OWN/7]", jdbc.queryForList("SELECT CONCAT_WS('/', IF_MAPPING_ID, INTENT_ID, INTENT_NAME, SCENARIO_SEQ) FROM call_user_log WHERE TOKEN = ? ORDER BY TALK_SEQ",
                String.class, token).toString());
    }

    @Test
    void breakNodesAreStoredByKind() throws Exception {
        // A fresh token keeps this test's break nodes apart from those of earlier runs.
        String token = "BRK-" + UUID.randomUUID();
        String node = "{\"token\":\"" + token + "\",\"scenarioSeq\":3,\"nodeCode\":\"N2\",\"nodeName\":\"주소\",\"nodeType\":\"QST\"}";
        // The same node goes to both endpoints, the second time with code N5; BREAK_TYPE (FIXED or
        // SCENARIO) follows the endpoint, since the body does not carry it.
        postJson("/platform/api/call/fixedScenarioBreakNode/create", node).andExpect(status().isOk());
        postJson("/platform/api/call/scenarioBreakNode/create", node.replace("N2", "N5")).andExpect(status().isOk());
        assertEquals("[FIXED/3/N2/주소/QST, SCENARIO/3/N5/주소/QST]", jdbc.queryForList("SELECT CONCAT_WS('/', BREAK_TYPE, SCENARIO_SEQ, NODE_CODE, NODE_NAME, NODE_TYPE) "
                + "FROM scenario_break_node WHERE TOKEN = ? ORDER BY SEQ", String.class, token).toString());
    }

    @Test
    void partitionAdminCreatesAddsQueriesAndDropsMonths() throws Exception {
        // Year 2099 is fixed and %s takes the month; FROM_DAYS turns each stored partition bound
        // back into a date.
        String body = "{\"table\":\"call_log\",\"yyyy\":\"2099\",\"mmmm\":\"%s\",\"column\":\"reg_dt\"}";
        // Lists call_log's partitions in order as name<upper bound.
        String partitions = "SELECT GROUP_CONCAT(CONCAT(PARTITION_NAME, '<', FROM_DAYS(PARTITION_DESCRIPTION)) ORDER BY PARTITION_ORDINAL_POSITION) "
                + "FROM information_schema.PARTITIONS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = 'call_log'";
        postJson("/platform/api/call/create", String.format(body, "11")).andExpect(status().isOk());
        // After create the table has a single partition, p0, bounded by 2000-01-01.
        assertEquals("p0<2000-01-01", jdbc.queryForObject(partitions, String.class));
        // a month's partition holds it up to the first of the next month; December rolls into the next year
        postJson("/platform/api/call/add", String.format(body, "11")).andExpect(status().isOk());
        // December's bound is 2100-01-01, the first day of the next year.
        postJson("/platform/api/call/add", String.format(body, "12")).andExpect(status().isOk());
        postJson("/platform/api/call/query", String.format(body, "12")).andExpect(status().isOk());
        // Partitions stay ordered by bound: p0, then p209911 below 2099-12-01, then p209912 below
        // 2100-01-01.
        assertEquals("p0<2000-01-01,p209911<2099-12-01,p209912<2100-01-01", jdbc.queryForObject(partitions, String.class));
        // del drops the partition of the month sent, November here.
        postJson("/platform/api/call/del", String.format(body, "11")).andExpect(status().isOk());
        assertEquals("p0<2000-01-01,p209912<2100-01-01", jdbc.queryForObject(partitions, String.class));
    }

    @Test
    void scenarioListNeedsAServiceGroup() throws Exception {
        // An empty serviceGroup gives result code 1001 and an empty list; strict matching fixes
        // the whole body.
        postJson("/platform/api/scenario/list", "{\"serviceGroup\":\"\"}")
                .andExpect(content().json("{\"resultCode\":1001,\"resultMessage\":\"Invalid Parameter Value\",\"resultData\":[]}", true));
        // G1 lists AS 접수 as its first scenario.
        postJson("/platform/api/scenario/list", "{\"serviceGroup\":\"G1\"}")
                .andExpect(jsonPath("$.resultCode").value(200))
                .andExpect(jsonPath("$.resultData[0].scenarioName").value("AS 접수"));
    }

    @Test
    void restApiCallFailsOnTheNullUrlItPasses() throws Exception {
        // An empty body leaves the URL null, and the call answers responseCode 500.
        postJson("/platform/api/call/restAPICall.do", "{}")
                .andExpect(jsonPath("$.responseCode").value(500));
    }
}
