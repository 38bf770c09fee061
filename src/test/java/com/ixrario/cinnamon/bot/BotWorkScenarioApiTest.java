/*
 * Drives the bot-facing scenario endpoints through MockMvc and checks their JSON envelopes
 * (responseId, responseCode, resultData) against seeded rows for services SVC1 and SVC2. getWith
 * and postJson are the only ways requests are sent. In the receipt test the order of calls
 * matters, because later requests reuse the sequence number returned by the first POST and the
 * rows it wrote. JdbcTemplate reads the database directly where the response alone cannot show
 * what was stored. Missing parameters surface in two ways: some endpoints answer HTTP 400, others
 * put 400 or 500 in the body's responseCode.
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

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Scenarios the bots run (seeded receipt scenario 100, its relation 200, sub scenario 101, fixed scenario 102),
 * chatbot N receipts and the SOE to TTS tag conversion.
 */
class BotWorkScenarioApiTest extends CinnamonTestBase {

    /**
     * Used only by the receipt test, to read the VERSION column of the row that infoN creates.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Adds query parameters from params as consecutive name/value pairs, so params must have an
     * even length; an odd count makes params[i + 1] run past the array. For example, getWith(url,
     * "a", "1", "b", "2") sends a=1 and b=2.
     */
    private ResultActions getWith(String url, String... params) throws Exception {
        var request = get(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request);
    }

    /**
     * Sends json as the raw body with an application/json content type, so the string must already
     * be valid JSON for the endpoint to bind it.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Covers the scenario catalogue, the detail of one scenario and the sub-scenario lookup, each
     * with a request that lacks a required parameter.
     */
    @Test
    void scenarioCatalogueOfAService() throws Exception {
        // SVC1 has three catalogue entries and the first one is at version 2; responseId echoes
        // the requestId that was sent.
        getWith("/platform/api/bot/work/scenario", "requestId", "R12", "oprMngCode", "SVC1")
               .andExpect(jsonPath("$.responseId").value("R12"))
               .andExpect(jsonPath("$.resultData.length()").value(3))
               .andExpect(jsonPath("$.resultData[0].version").value(2))
               .andExpect(jsonPath("$.resultData[0].intentName").value("접수"));
        // Detail is keyed by both service and scenarioSeq: 110 is found under SVC2, and 100 under
        // SVC1.
        getWith("/platform/api/bot/work/scenario/detail", "oprMngCode", "SVC2", "scenarioSeq", "110")
               .andExpect(jsonPath("$.resultData.scenarioName").value("예약 접수"));
        getWith("/platform/api/bot/work/scenario/detail", "oprMngCode", "SVC1", "scenarioSeq", "100")
               .andExpect(jsonPath("$.resultData.version").value(2));
        // Without oprMngCode the catalogue answers responseCode 400 inside the body.
        getWith("/platform/api/bot/work/scenario", "scenarioSeq", "110").andExpect(jsonPath("$.responseCode").value(400));
        // Scenario 101 comes back with its scenario field as a JSON string, so containsString
        // looks for the quoted parameter name inside it.
        postJson("/platform/api/work/scenario/subScenario", "{\"requestId\":\"R13\",\"oprMngCode\":\"SVC1\",\"scenarioSeq\":101}")
               .andExpect(jsonPath("$.responseId").value("R13"))
               .andExpect(jsonPath("$.resultData.scenarioName").value("주소 변경"))
               .andExpect(jsonPath("$.resultData.scenario").value(org.hamcrest.Matchers.containsString("\"newAddr\"")));
        // Asking the sub-scenario endpoint for scenario 100 yields a null resultData.
        postJson("/platform/api/work/scenario/subScenario", "{\"oprMngCode\":\"SVC1\",\"scenarioSeq\":100}")
               .andExpect(jsonPath("$.resultData").value(nullValue()));
        // A body without oprMngCode gives responseCode 400.
        postJson("/platform/api/work/scenario/subScenario", "{\"scenarioSeq\":101}").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * Builds runtime scenarios from a mapping id, from a relation, from stored text columns, API
     * forms and common nodes, and reads the fixed scenario flag.
     */
    @Test
    void runtimeScenarioByMappingRelationAndStoredText() throws Exception {
        // Mapping 555 under SVC1 resolves intent 10 to scenario 100. The scenario comes back as
        // parsed nodes, each parameter starts with an empty value, and ingNodeIndex names the
        // first node, N1.
        getWith("/platform/api/bot/work/rcp/scenario", "ifMappingId", "555", "oprMngCode", "SVC1")
               .andExpect(jsonPath("$.resultData.intentSeq").value(10))
               .andExpect(jsonPath("$.resultData.intentName").value("접수"))
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(100))
               .andExpect(jsonPath("$.resultData.scenarioName").value("AS 접수"))
               .andExpect(jsonPath("$.resultData.scenario[0].nodeOption.paramName").value("product"))
               .andExpect(jsonPath("$.resultData.scenario[0].nodeOption.nodeMent.text").value("어떤 제품을 접수하시겠어요?"))
               .andExpect(jsonPath("$.resultData.scenarioParam.product.value").value(""))
               .andExpect(jsonPath("$.resultData.ingNodeIndex").value("N1"));
        // Mapping 655 under SVC2 yields a scenario whose second node is an END node.
        getWith("/platform/api/bot/work/rcp/scenario", "ifMappingId", "655", "oprMngCode", "SVC2")
               .andExpect(jsonPath("$.resultData.scenario[1].nodeType").value("END"));
        // The same mapping under the other service gives an empty result, with scenarioSeq 0 and
        // an empty scenarioParam, rather than an error code.
        getWith("/platform/api/bot/work/rcp/scenario", "ifMappingId", "555", "oprMngCode", "SVC2")
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(0))
               .andExpect(jsonPath("$.resultData.scenarioParam").isEmpty());
        // Here a missing oprMngCode is an HTTP 400, unlike the body codes checked in the catalogue
        // test.
        getWith("/platform/api/bot/work/rcp/scenario", "ifMappingId", "555").andExpect(status().isBadRequest());

        // The relation lookup takes its starting scenario through the parameter sceanarioSeq; from
        // 100 under mapping 556 it leads to scenario 101.
        getWith("/platform/api/bot/work/rcp/relationScenario", "ifMappingId", "556", "sceanarioSeq", "100", "oprMngCode", "SVC1")
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(101))
               .andExpect(jsonPath("$.resultData.intentName").value("주소 변경"))
               .andExpect(jsonPath("$.resultData.scenario[0].nodeCode").value("S1"));
        // A starting scenario with no relation gives scenarioSeq 0.
        getWith("/platform/api/bot/work/rcp/relationScenario", "ifMappingId", "556", "sceanarioSeq", "110", "oprMngCode", "SVC1")
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(0));
        // testScenario reads by column code, table code and rfSeq. Table 2 with rfSeq 200 points
        // at scenario 101, whose first node is T1.
        getWith("/platform/api/bot/work/rcp/testScenario", "columnCode", "2", "tableCode", "2", "rfSeq", "200")
               .andExpect(jsonPath("$.resultData.scenario[0].nodeCode").value("T1"))
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(101));
        // Table 4 with rfSeq 9 returns nodes starting with a TRANSFER node, but scenarioSeq stays
        // 0.
        getWith("/platform/api/bot/work/rcp/testScenario", "columnCode", "2", "tableCode", "4", "rfSeq", "9")
               .andExpect(jsonPath("$.resultData.scenario[0].nodeType").value("TRANSFER"))
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(0));
        // longText returns the stored text of scenario 100 as a plain string.
        getWith("/platform/api/bot/work/rcp/longText", "columnCode", "3", "tableCode", "1", "rfSeq", "100")
               .andExpect(jsonPath("$.resultData").value(org.hamcrest.Matchers.startsWith("AS 접수 시나리오는")));
        // An rfSeq with no stored text gives a null resultData.
        getWith("/platform/api/bot/work/rcp/longText", "columnCode", "3", "tableCode", "1", "rfSeq", "999")
               .andExpect(jsonPath("$.resultData").value(nullValue()));
        // Leaving out rfSeq is an HTTP 400, and so is calling apiform with no parameters at all.
        getWith("/platform/api/bot/work/rcp/longText", "columnCode", "3", "tableCode", "1").andExpect(status().isBadRequest());
        getWith("/platform/api/bot/work/rcp/apiform").andExpect(status().isBadRequest());
        // API form 7 returns its node name, target URL and header list as structured fields.
        getWith("/platform/api/bot/work/rcp/apiform", "rfSeq", "7")
               .andExpect(jsonPath("$.resultData.apiNodeName").value("주문 조회"))
               .andExpect(jsonPath("$.resultData.url").value("http://127.0.0.1:18099/bot/order"))
               .andExpect(jsonPath("$.resultData.header[0].key").value("Accept"));
        // The common node scenario comes back as a JSON string, hence the substring match on the
        // quoted node code.
        getWith("/platform/api/bot/work/rcp/commonNodeScenario", "rfSeq", "9")
               .andExpect(jsonPath("$.resultData").value(org.hamcrest.Matchers.containsString("\"C1\"")));
        // With no requestId sent, responseId is "0"; SVC1's fixed scenario is 102.
        getWith("/platform/api/bot/work/rcp/fixed/scenario/info", "oprMngCode", "SVC1")
               .andExpect(jsonPath("$.responseId").value("0"))
               .andExpect(jsonPath("$.resultData.fixedScenarioFlag").value(true))
               .andExpect(jsonPath("$.resultData.scenarioSeq").value(102))
               .andExpect(jsonPath("$.resultData.scenarioName").value("일련번호 확인"));
        // SVC2 has no fixed scenario, so the flag is false.
        getWith("/platform/api/bot/work/rcp/fixed/scenario/info", "oprMngCode", "SVC2")
               .andExpect(jsonPath("$.resultData.fixedScenarioFlag").value(false));
    }

    /**
     * Walks a chatbot N receipt: create or reuse its master row, read the item titles, insert and
     * then update one result, and list the results by token.
     */
    @Test
    void chatbotReceiptTitlesAndResults() throws Exception {
        // A fresh token per run keeps this test's master row and results apart from rows left by
        // earlier runs.
        String token = UUID.randomUUID().toString();
        String json = "{\"token\":\"" + token + "\",\"oprMngCode\":\"SVC1\",\"scenarioSeq\":100}";
        // infoN answers the new master row's sequence as resultData. JsonPath reads it from the
        // raw body so that later requests can refer to it.
        int seq = JsonPath.read(postJson("/platform/api/bot/work/rcp/infoN", json).andReturn().getResponse().getContentAsString(), "$.resultData");
        // The stored row records version 2, the same version the catalogue shows for scenario 100.
        assertEquals(2, jdbc.queryForObject("SELECT VERSION FROM N_RCP_INFO WHERE SEQ = ?", Integer.class, seq));
        // Posting the same token again returns the same sequence instead of creating a second
        // master row.
        postJson("/platform/api/bot/work/rcp/infoN", json).andExpect(jsonPath("$.resultData").value(seq));
        // Without a token the request is refused with responseCode 400.
        postJson("/platform/api/bot/work/rcp/infoN", "{\"oprMngCode\":\"SVC1\"}").andExpect(jsonPath("$.responseCode").value(400));

        // Titles list the scenario's parameters in order; the second one is addr.
        getWith("/platform/api/bot/work/rcp/title", "oprMngCode", "SVC1", "scenarioSeq", "100")
               .andExpect(jsonPath("$.resultData[1].param").value("addr"));
        // Scenario 101 has no titles under SVC1, giving a null resultData.
        getWith("/platform/api/bot/work/rcp/title", "oprMngCode", "SVC1", "scenarioSeq", "101")
               .andExpect(jsonPath("$.resultData").value(nullValue()));
        // A missing scenarioSeq is reported as responseCode 500 here, not 400.
        getWith("/platform/api/bot/work/rcp/title", "oprMngCode", "SVC1").andExpect(jsonPath("$.responseCode").value(500));

        // Result template: %s is the answer text and %d the talk sequence, always bound to this
        // master row and the product parameter.
        String result = "{\"masterSeq\":" + seq + ",\"parameterName\":\"제품\",\"parameterId\":\"product\",\"rcpResult\":\"%s\",\"recTalkSeq\":%d}";
        postJson("/platform/api/bot/work/rcp/result/insert", String.format(result, "세탁기", 3)).andExpect(jsonPath("$.resultData").value(true));
        // The update matches on masterSeq and parameterId and replaces both the text and the talk
        // sequence.
        postJson("/platform/api/bot/work/rcp/result/update", String.format(result, "냉장고", 5)).andExpect(jsonPath("$.resultData").value(true));
        // An update that matches no row answers false.
        postJson("/platform/api/bot/work/rcp/result/update", "{\"masterSeq\":-1,\"parameterId\":\"product\"}").andExpect(jsonPath("$.resultData").value(false));
        // One row carrying the updated values shows that the update changed the inserted row in
        // place and did not add a second one.
        getWith("/platform/api/bot/work/rcp/results", "token", token)
               .andExpect(jsonPath("$.resultData.length()").value(1))
               .andExpect(jsonPath("$.resultData[0].rcpResult").value("냉장고"))
               .andExpect(jsonPath("$.resultData[0].recTalkSeq").value(5));
        // An unknown token yields an empty list.
        getWith("/platform/api/bot/work/rcp/results", "token", "nope").andExpect(jsonPath("$.resultData.length()").value(0));
        // The token parameter is required; without it the answer is HTTP 400.
        getWith("/platform/api/bot/work/rcp/results").andExpect(status().isBadRequest());
    }

    /**
     * Each case sends a ment through the ttstag endpoint and expects the exact converted text.
     */
    @Test
    void soeTagsBecomeTtsTags() throws Exception {
        // Pairs of {input, expected}. pause becomes a 500ms break, speed r becomes prosody rate,
        // vol v becomes volume level, and emph becomes emphasis even when nested or repeated.
        // Unknown tags are dropped but their text is kept, and emph openings or closings without a
        // partner are removed.
        String[][] cases = {
            {"안녕<pause/>하세요", "안녕<break time=\"500ms\"/>하세요"},
            {"<speed r=\"80\">빠르게</speed>", "<prosody rate=\"80\">빠르게</prosody>"},
            {"<vol v=\"3\"/>소리", "<volume level=\"3\"/>소리"},
            {"앞<emph>중<pause/>간</emph>뒤", "앞<emphasis>중<break time=\"500ms\"/>간</emphasis>뒤"},
            {"<emph>a</emph><emph>b</emph>", "<emphasis>a</emphasis><emphasis>b</emphasis>"},
            {"<foo>bar</foo>", "bar"},
            {"x</emph>y<emph>z", "xyz"},
            {"</emph>a<emph>b</emph>", "a<emphasis>b</emphasis>"},
            // A "$" in a tag's value is text, not a group reference.
            {"<vol v=\"$9\"/>소리", "<volume level=\"$9\"/>소리"},
            {"<speed r=\"$1\">빠르게</speed>", "<prosody rate=\"$1\">빠르게</prosody>"},
            // A stray "<" or ">" in a ment is text, not a tag.
            {"3 > 2 <pause/>", "3 > 2 <break time=\"500ms\"/>"},
            {"a < b", "a < b"},
            {"1 < 2 <emph>참</emph>", "1 < 2 <emphasis>참</emphasis>"},
        };
        // Every case reuses requestId R14 and checks that it is echoed back.
        for (String[] c : cases) {
            getWith("/platform/api/bot/work/rcp/scenario/ttstag", "requestId", "R14", "requestParameter", c[0])
                   .andExpect(jsonPath("$.responseId").value("R14"))
                   .andExpect(jsonPath("$.resultData").value(c[1]));
        }
        // With no requestParameter the result is the empty string, not null.
        getWith("/platform/api/bot/work/rcp/scenario/ttstag").andExpect(jsonPath("$.resultData").value(""));
    }
}
