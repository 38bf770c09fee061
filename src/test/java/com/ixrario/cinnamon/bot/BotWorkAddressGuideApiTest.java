/*
 * Exercises bot work endpoints through MockMvc: address recognition results, guide logs and guide
 * content, upcoming holidays, the product named in an utterance, and two building-name helpers.
 * Each session test uses a fresh random token, so counts and lists see only its own rows. The
 * token "nope" checks each read's empty answer, which is 0, null, an empty list or an empty string
 * depending on the endpoint. JdbcTemplate seeds the TST_HOL and TST_PRD rows and reads back the
 * registrant CINNAMON that the server stores on logs.
 */
package com.ixrario.cinnamon.bot;

import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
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
 * Address recognition log, consultation guide log and contents, holidays and the product named in an utterance.
 */
class BotWorkAddressGuideApiTest extends CinnamonTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Sends the value as requestParameter with requestId R15; it is a session token for most reads
     * but a guide code for guide/content.
     */
    private ResultActions byToken(String url, String token) throws Exception {
        return mockMvc.perform(get(url).param("requestId", "R15").param("requestParameter", token));
    }

    @Test
    void addressResultsOfASession() throws Exception {
        String token = UUID.randomUUID().toString();
        // The first attempt fails (successYn N) with only the spoken text. The second succeeds
        // with status Y and a full address, which gives the reads below one failure and one
        // success.
        postJson("/platform/api/bot/work/address/result", "{\"requestId\":\"R15\",\"token\":\"" + token
                 + "\",\"talkSeq\":1,\"addrStatus\":\"ADR_R\",\"successYn\":\"N\",\"talkText\":\"서울 강남구\"}")
               .andExpect(jsonPath("$.responseId").value("R15")).andExpect(jsonPath("$.resultData").value(true));
        postJson("/platform/api/bot/work/address/result", "{\"token\":\"" + token
                 + "\",\"talkSeq\":2,\"addrStatus\":\"Y\",\"successYn\":\"Y\",\"talkText\":\"서울 강남구 역삼동 1\",\"address\":\"서울특별시 강남구 역삼동 1\"}")
               .andExpect(jsonPath("$.resultData").value(true));
        postJson("/platform/api/bot/work/address/result", "{\"talkSeq\":3}").andExpect(jsonPath("$.responseCode").value(400));
        // Two results exist for the token, and an unknown token counts 0 rather than null.
        byToken("/platform/api/bot/work/addrcount", token).andExpect(jsonPath("$.resultData").value(2));
        byToken("/platform/api/bot/work/addrcount", "nope").andExpect(jsonPath("$.resultData").value(0));
        // laststatus reports the later row's addrStatus Y, and lastfail reports the talkText of
        // the failed attempt, not of the success.
        byToken("/platform/api/bot/work/address/laststatus", token).andExpect(jsonPath("$.resultData").value("Y"));
        byToken("/platform/api/bot/work/address/laststatus", "nope").andExpect(jsonPath("$.resultData").value(nullValue()));
        byToken("/platform/api/bot/work/address/lastfail", token).andExpect(jsonPath("$.resultData").value("서울 강남구"));
        byToken("/platform/api/bot/work/address/lastfail", "nope").andExpect(jsonPath("$.resultData").value(nullValue()));
        byToken("/platform/api/bot/work/address/addrlist", "nope").andExpect(jsonPath("$.resultData.length()").value(0));
        // Both results come back in the order they were posted, so index 1 is the successful one.
        byToken("/platform/api/bot/work/address/addrlist", token)
               .andExpect(jsonPath("$.responseId").value("R15"))
               .andExpect(jsonPath("$.resultData.length()").value(2))
               .andExpect(jsonPath("$.resultData[1].address").value("서울특별시 강남구 역삼동 1"));
    }

    @Test
    void guideLogsAndContents() throws Exception {
        String token = UUID.randomUUID().toString();
        // Three guide logs are posted, the middle one with ttsVal1 as JSON null.
        for (String tts : new String[] {"\"강남구\"", "null", "\"역삼동\""}) {
            postJson("/platform/api/bot/work/guide/info", "{\"requestId\":\"R16\",\"token\":\"" + token + "\",\"guideCode\":\"ADDR_GUIDE\",\"ttsVal1\":" + tts + "}")
                   .andExpect(jsonPath("$.responseId").value("R16")).andExpect(jsonPath("$.resultData").value(true));
        }
        postJson("/platform/api/bot/work/guide/info", "{\"guideCode\":\"ADDR_GUIDE\"}").andExpect(jsonPath("$.responseCode").value(400));
        // The two non-null ttsVal1 values are each wrapped in brackets and joined, so the null is
        // skipped. An unknown token gives an empty string.
        byToken("/platform/api/bot/work/address/Info", token).andExpect(jsonPath("$.resultData").value("[강남구][역삼동]"));
        byToken("/platform/api/bot/work/address/Info", "nope").andExpect(jsonPath("$.resultData").value(""));
        // The mirror guide log is a separate path that also requires a token; without one it
        // answers responseCode 400.
        postJson("/platform/api/mirror/work/guide/info", "{\"token\":\"" + token + "\",\"guideText\":\"실시간 가이드\"}")
               .andExpect(jsonPath("$.resultData").value(true));
        postJson("/platform/api/mirror/work/guide/info", "{\"guideText\":\"x\"}").andExpect(jsonPath("$.responseCode").value(400));
        assertEquals("CINNAMON", jdbc.queryForObject("SELECT REGIST_ID FROM T_MIRROR_GUIDE_LOG WHERE TOKEN = ?", String.class, token));
        // All three logs are stored under the token, the null one included, each with registrant
        // CINNAMON.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM T_GUIDE_LOG WHERE TOKEN = ? AND REGIST_ID = 'CINNAMON'", Integer.class, token));

        // Content is looked up by guide code. An unknown code still returns an object, only with
        // content null.
        byToken("/platform/api/bot/work/guide/content", "ADDR_GUIDE")
               .andExpect(jsonPath("$.resultData.content").value("도로명 주소나 지번 주소를 동까지 말씀해 주세요."))
               .andExpect(jsonPath("$.resultData.voiceFile").value("/voice/addr_guide.wav"));
        byToken("/platform/api/bot/work/guide/content", "NOPE").andExpect(jsonPath("$.resultData.content").value(nullValue()));
    }

    @Test
    void holidaysOfTheComingMonth() throws Exception {
        // Clears TST_HOL and adds holidays 1 day before, 3 days after and 40 days after the
        // database date, each as yyyyMMdd.
        jdbc.update("DELETE FROM T_HOLIDAY WHERE OPR_MNG_CODE = 'TST_HOL'");
        for (int days : new int[] {-1, 3, 40}) {
            jdbc.update("INSERT INTO T_HOLIDAY (OPR_MNG_CODE, HOLIDAY_DATE) VALUES ('TST_HOL', DATE_FORMAT(CURDATE() + INTERVAL ? DAY, '%Y%m%d'))", days);
        }
        // The expected date is formatted by the database, so it matches the server's notion of
        // today.
        String in3days = jdbc.queryForObject("SELECT DATE_FORMAT(CURDATE() + INTERVAL 3 DAY, '%Y%m%d')", String.class);
        // Only the day 3 days ahead is returned; yesterday and 40 days ahead fall outside.
        mockMvc.perform(get("/platform/api/bot/wor/rcp/holiday").param("oprMngCode", "TST_HOL"))
               .andExpect(jsonPath("$.resultData.length()").value(1))
               .andExpect(jsonPath("$.resultData[0]").value(in3days));
        mockMvc.perform(get("/platform/api/bot/wor/rcp/holiday").param("oprMngCode", "NONE"))
               .andExpect(jsonPath("$.resultData.length()").value(0));
        // A missing oprMngCode here fails at HTTP level with 400, not through responseCode in the
        // body.
        mockMvc.perform(get("/platform/api/bot/wor/rcp/holiday")).andExpect(status().isBadRequest());
    }

    @Test
    void productNamedInTheUtterance() throws Exception {
        // The first listed product found wins; only when none is found does a synonym give its main word.
        jdbc.update("INSERT IGNORE INTO tb_informal_synonym (synonym_type, synonym_word, main_word) VALUES ('TST_PRD', '김냉', '김치냉장고')");
        // The first listed product found wins; only when none is found does a synonym give its main word.
        String[][] cases = {{"냉장고가 고장났어요", "냉장고"}, {"세탁기랑 냉장고 둘 다요", "세탁기"}, {"김냉이 안 시원해요", "김치냉장고"}, {"전원이 안 켜져요", ""}};
        // Each case is an utterance and the expected product. The second case names both
        // appliances and gets 세탁기. The third names no listed product, so the TST_PRD synonym 김냉
        // yields 김치냉장고. The last matches nothing and gives an empty string.
        for (String[] c : cases) {
            mockMvc.perform(get("/platform/api/bot/work/rcp/product").param("requestId", "R17").param("oprMngCode", "SVC1")
                                                                     .param("talkText", c[0]).param("synmType", "TST_PRD"))
                   .andExpect(jsonPath("$.responseId").value("R17"))
                   .andExpect(jsonPath("$.resultData").value(c[1]));
        }
        // A missing talkText gives responseCode 400.
        mockMvc.perform(get("/platform/api/bot/work/rcp/product").param("oprMngCode", "SVC1"))
               .andExpect(jsonPath("$.responseCode").value(400));
    }

    @Test
    void etcWordsToBuildingAndDongOutOfBuildingName() throws Exception {
        // A recognised etc text returns buildName with % between every character and the space
        // dropped, and clears buildRegType to an empty string. An unrecognised text returns a null
        // name and leaves buildRegType X as sent.
        postJson("/platform/api/bot/work/address/etctobuild", "{\"requestId\":\"R18\",\"etc\":\"래미안 아파트\",\"buildRegType\":\"X\"}")
               .andExpect(jsonPath("$.responseId").value("R18"))
               .andExpect(jsonPath("$.resultData.buildName").value("래%미%안%아%파%트"))
               .andExpect(jsonPath("$.resultData.buildRegType").value(""));
        postJson("/platform/api/bot/work/address/etctobuild", "{\"etc\":\"없는 건물\",\"buildRegType\":\"X\"}")
               .andExpect(jsonPath("$.resultData.buildName").value(nullValue()))
               .andExpect(jsonPath("$.resultData.buildRegType").value("X"));

        // "역삼동래미안" splits into dong 역삼동 and building 래미안. "가나동래미안" is not split: the dong is null
        // and the name is returned unchanged.
        postJson("/platform/api/bot/work/address/removedongfrombuild", "{\"requestId\":\"R19\",\"buildName\":\"역삼동래미안\"}")
               .andExpect(jsonPath("$.responseId").value("R19"))
               .andExpect(jsonPath("$.resultData.dongRawName").value("역삼동"))
               .andExpect(jsonPath("$.resultData.buildName").value("래미안"));
        postJson("/platform/api/bot/work/address/removedongfrombuild", "{\"buildName\":\"가나동래미안\"}")
               .andExpect(jsonPath("$.resultData.dongRawName").value(nullValue()))
               .andExpect(jsonPath("$.resultData.buildName").value("가나동래미안"));
    }
}
