/*
 * Drives each informal address job through MockMvc in the shared Spring context and checks the
 * JSON it returns against the seeded address rows. Statements go in as cleansingStmt, and the
 * resultData of analyze or textanalyze is fed unchanged into search, search2 and bsearch, so those
 * pairs must keep matching field names. The simulation job is checked only through the text it
 * writes into TB_ADDR_SIMULATION, read with JdbcTemplate. Because tests share that table, each
 * simulation test first resets WORK_FLAG and the result column it asserts on.
 */
package com.ixrario.cinnamon.address;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.CinnamonTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Every address job through the running application, against the seed: 서울 강남구, 성남시 분당구 and
 * 청주시 청원구 오창읍.
 */
class AddressJobsTest extends CinnamonTestBase {

    /**
     * Each job name is appended as is, including sub-paths such as search/buildManageNo, so this
     * prefix keeps its trailing slash.
     */
    private static final String API = "/platform/api/informal/address/";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private ObjectMapper objectMapper;

    private ResultActions send(String job, String json) throws Exception {
        return mockMvc.perform(post(API + job).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Sends requestId t1, which the jobs echo back as responseId. The statement is spliced into
     * the JSON without escaping, so it must contain no quote or backslash.
     */
    private ResultActions talk(String job, String stmt) throws Exception {
        return send(job, "{\"requestId\":\"t1\",\"cleansingStmt\":\"" + stmt + "\"}");
    }

    /** The /textanalyze result of a statement, as the body /search2 and /bsearch take. */
    private String textAnalysis(String stmt) throws Exception {
        String body = talk("textanalyze", stmt).andReturn().getResponse().getContentAsString();
        // toString of the JsonNode gives compact JSON, so the next job receives the analysis
        // fields under the names textanalyze produced.
        return objectMapper.readTree(body).get("resultData").toString();
    }

    /**
     * analyze returns type D for a road address, split into sido, sigungu, road, number, building
     * and floor, with a short sido expanded. It returns type J for a ri address, whose missing
     * sigungu comes from the rename table.
     */
    @Test
    void analyzeSplitsRoadAndRiAddresses() throws Exception {
        talk("analyze", "서울시 강남구 테헤란로 152 강남파이낸스센터 10층")
                .andExpect(jsonPath("$.responseId").value("t1")).andExpect(jsonPath("$.responseCode").value(200))
                .andExpect(jsonPath("$.resultData.addrResType").value("D"))
                .andExpect(jsonPath("$.resultData.sidoName").value("서울특별시"))
                .andExpect(jsonPath("$.resultData.sigunguName").value("강남구"))
                .andExpect(jsonPath("$.resultData.doroName").value("테헤란로"))
                .andExpect(jsonPath("$.resultData.bunji").value("152"))
                .andExpect(jsonPath("$.resultData.buildName").value("강남파이낸스센터"))
                .andExpect(jsonPath("$.resultData.buildFloor").value("10층"));
        // 청원군 오창읍 became 청주시 청원구 오창읍: the rename table supplies the sigungu
        talk("analyze", "충북 오창읍 양청리 800")
                .andExpect(jsonPath("$.resultData.addrResType").value("J"))
                .andExpect(jsonPath("$.resultData.sidoName").value("충청북도"))
                .andExpect(jsonPath("$.resultData.sigunguName").value("청주시 청원구"))
                .andExpect(jsonPath("$.resultData.ypmyunName").value("오창읍"))
                .andExpect(jsonPath("$.resultData.riName").value("양청리"))
                .andExpect(jsonPath("$.resultData.bunji").value("800"));
        // a lot word with nothing to convert after it leaves no empty lot mark behind
        talk("analyze", "서울 강남구 역삼동 번지 번지번호").andExpect(jsonPath("$.responseCode").value(200));
        // An empty statement is reported through responseCode 400 in the body; the HTTP status is
        // not asserted here.
        talk("analyze", "").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * textanalyze keeps a misheard road or dong name as spoken and adds its initial-consonant
     * form, with tense initials folded to plain ones; the search2 and bsearch tests show those
     * forms still reaching the seeded names.
     */
    @Test
    void textAnalyzeKeepsConsonantsOfMisheardNames() throws Exception {
        talk("textanalyze", "서울 강남구 테해란로 152")
                .andExpect(jsonPath("$.resultData.addrResType").value("D"))
                .andExpect(jsonPath("$.resultData.doroName").value("테해란로"))
                .andExpect(jsonPath("$.resultData.doroConsName").value("ㅌㅎㄹㄹ"))
                .andExpect(jsonPath("$.resultData.bunji").value("152"));
        talk("textanalyze", "서울 강남구 역쌈동 737")
                .andExpect(jsonPath("$.resultData.addrResType").value("J"))
                .andExpect(jsonPath("$.resultData.dongRawName").value("역쌈동"))
                .andExpect(jsonPath("$.resultData.dongRawConsName").value("ㅇㅅㄷ"));
        // the text after a lot word that is not a lot number stays for the building parts
        talk("textanalyze", "서울 강남구 역삼동 737 번지 101동 1203호")
                .andExpect(jsonPath("$.resultData.buildDong").value("101동"))
                .andExpect(jsonPath("$.resultData.buildHo").value("1203호"));
        talk("textanalyze", "").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * search2 resolves a misheard road name to the seeded one and returns a single row carrying
     * both the lot number (jbunji) and the road building number (dbunji).
     */
    @Test
    void search2FindsTheAnalysedAddress() throws Exception {
        send("search2", textAnalysis("서울 강남구 테해란로 152"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].addrResType").value("D"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].doroName").value("테헤란로"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].jbunji").value("737"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].dbunji").value("152"));
        // The statement names only the city and not the gu, yet the row reports the city and gu
        // together as the sigungu.
        send("search2", textAnalysis("경기도 성남시 정자동 178-1 그린팩토리"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].sigunguName").value("성남시 분당구"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].buildName").value("그린팩토리"));
        // a building name alone that finds nothing is searched again by its first two letters
        send("search2", "{\"buildName\":\"그린팩토리빌딩\"}")
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].buildName").value("그린팩토리"));
        // a sido alone finds nothing (it used to fail on the missing building name)
        send("search2", textAnalysis("서울특별시")).andExpect(jsonPath("$.responseCode").value(200))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(0)));
    }

    /**
     * Without any sido, a gu and dong with a lot number are enough for search2 to find exactly one
     * row.
     */
    @Test
    void search2FindsAGuSaidWithoutItsSido() throws Exception {
        send("search2", textAnalysis("분당구 정자동 178-1"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].buildName").value("그린팩토리"));
    }

    /**
     * bsearch resolves a misheard dong through its consonants to the seeded dong name, and for a
     * ri lot it also reports the road at that lot. A body holding only a building name finds
     * nothing here, although search2 finds a row for one.
     */
    @Test
    void bsearchFindsLotAndRiAddresses() throws Exception {
        send("bsearch", textAnalysis("서울 강남구 역쌈동 737"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].rawName").value("역삼동"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].bunji").value("737"));
        send("bsearch", textAnalysis("충청북도 청주시 청원구 오창읍 양청리 800"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].riName").value("양청리"))
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData[0].doroName").value("중심상업로"));
        send("bsearch", "{\"buildName\":\"그린팩토리\"}")
                .andExpect(jsonPath("$.resultData.informalTextAddressSearchData", hasSize(0)));
    }

    /**
     * preSearch builds conditions for search. From a complex name and its buildRegType it makes
     * blockApt, an extra OR match on Y.BUILD_NAME that keeps the name part and block number but
     * drops the generic apartment word. From free text in etc it drops the floor and joins the
     * remaining words with % wildcards, and the requestId is echoed back.
     */
    @Test
    void preSearchMakesTheBlockConditionAndABuildingFromEtc() throws Exception {
        send("preSearch", "{\"requestId\":\"t1\",\"buildName\":\"주공3단지아파트\",\"buildRegType\":\"HJHBHA\"}")
                .andExpect(jsonPath("$.responseId").value("t1"))
                .andExpect(jsonPath("$.resultData.blockApt").value(" or Y.BUILD_NAME LIKE '%주공%3단지%'"));
        send("preSearch", "{\"etc\":\"3 층 멀티 캠퍼스\"}").andExpect(jsonPath("$.resultData.buildName").value("멀티%캠퍼스"));
        // A name made only of the generic apartment word leaves no building name to search by.
        send("preSearch", "{\"buildName\":\"아파트\"}").andExpect(jsonPath("$.resultData.buildName").value(nullValue()));
    }

    /**
     * search picks its query by dbSearchType. BunjiOrBuild matches a road and number, or a
     * building, and a blockApt fragment from preSearch widens the building match to the complex's
     * registered name. addMountain finds a mountain lot, whose number comes back prefixed with 산
     * and whose ymrddName joins the eup and the ri. A body with only a sigungu finds nothing.
     */
    @Test
    void searchFindsRoadBlockApartmentAndMountainLots() throws Exception {
        send("search", "{\"dbSearchType\":\"BunjiOrBuild\",\"sidoName\":\"서울특별시\",\"sigunguName\":\"강남구\","
                + "\"doroName\":\"테헤란로\",\"bunji\":\"152\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].buildManageNo").value("1168010100107370000000001"))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].locNo").value("06236"));
        send("search", "{\"dbSearchType\":\"BunjiOrBuild\",\"sigunguName\":\"분당구\",\"dongRawName\":\"정자동\","
                + "\"buildName\":\"주공3단지아파트\",\"blockApt\":\" or Y.BUILD_NAME LIKE '%주공%3단지%'\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].buildName").value("한솔마을주공3단지"));
        send("search", "{\"dbSearchType\":\"addMountain\",\"ypmyunName\":\"오창읍\",\"riName\":\"양청리\",\"bunji\":\"12\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].bunji").value("산12"))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].ymrddName").value("오창읍 양청리"));
        send("search", "{\"sigunguName\":\"강남구\"}").andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(0)));
    }

    /**
     * The same lot number exists under another sigungu in the seed, yet naming a sigungu the data
     * lacks still gives an empty list.
     */
    @Test
    void searchWithASigunguNotInTheDataFindsNothing() throws Exception {
        send("search", "{\"dbSearchType\":\"BunjiOrBuild\",\"sidoName\":\"서울특별시\",\"sigunguName\":\"종로구\",\"bunji\":\"737\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(0)));
    }

    /**
     * search accepts the analyze output without reshaping. A later simulation run writes the found
     * row, including its building management number, into QUERY_TEXT of simulation row 1.
     */
    @Test
    void analyzeResultIsSearchedAsIs() throws Exception {
        String body = talk("analyze", "서울 강남구 역삼동 737").andReturn().getResponse().getContentAsString();
        send("search", objectMapper.readTree(body).get("resultData").toString())
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].buildName").value("강남파이낸스센터"));
        // Setting WORK_FLAG to N makes every simulation row pending again, and clearing QUERY_TEXT
        // makes the assertion see only text written by this run.
        jdbc.update("UPDATE TB_ADDR_SIMULATION SET WORK_FLAG = 'N', QUERY_TEXT = NULL");
        mockMvc.perform(get(API + "simulation"));
        assertThat(jdbc.queryForObject("SELECT QUERY_TEXT FROM TB_ADDR_SIMULATION WHERE SEQ_NO = 1", String.class))
                .contains("buildManageNo=1168010100107370000000001");
    }

    /**
     * The number is sent as plain text, and the answer is a flat JSON object with DORO_ADDR and
     * JIBUN_ADDR. A mountain lot is written with 산 before its number, and an unknown number
     * returns an empty body.
     */
    @Test
    void buildManageNoGivesTheFullAddress() throws Exception {
        mockMvc.perform(post(API + "search/buildManageNo").contentType(MediaType.TEXT_PLAIN).content("1168010100107180005000001"))
               .andExpect(jsonPath("$.DORO_ADDR").value("서울특별시 강남구 테헤란로 212"))
               .andExpect(jsonPath("$.JIBUN_ADDR").value("서울특별시 강남구 역삼동 718-5"));
        mockMvc.perform(post(API + "search/buildManageNo").contentType(MediaType.TEXT_PLAIN).content("4311425325200120000000001"))
               .andExpect(jsonPath("$.JIBUN_ADDR").value("충청북도 청주시 청원구 오창읍 양청리 산12"));
        mockMvc.perform(post(API + "search/buildManageNo").contentType(MediaType.TEXT_PLAIN).content("none"))
               .andExpect(content().string(""));
    }

    /**
     * textsearch searches by road and main building number, or by dong and building name. When no
     * row lies under the given sigungu it retries without it, and an empty object yields an empty
     * list.
     */
    @Test
    void textSearchesByBuildingNumberLotAndName() throws Exception {
        send("textsearch", "{\"sigunguName\":\"강남구\",\"doroName\":\"테헤란로\",\"buildMainNo\":\"152\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].jbunji").value("737"));
        // no row under 서초구: the retry without the sigungu finds it
        send("textsearch", "{\"sigunguName\":\"서초구\",\"dongRawName\":\"역삼동\",\"buildName\":\"멀티캠퍼스\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].dbunji").value("212"));
        send("textsearch", "{}").andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(0)));
    }

    /**
     * textsearch2 tries the array's requests in order and stops at the first that finds rows. Here
     * the first request, a partial name under a dong, finds nothing, so the rows come from the
     * second, while responseId still echoes the first request's ID. An empty array gives
     * responseCode 400.
     */
    @Test
    void textSearch2StopsAtTheFirstRequestFound() throws Exception {
        send("textsearch2", "[{\"requestId\":\"a\",\"dongRawName\":\"정자동\",\"buildName\":\"그린\"},"
                + "{\"doroName\":\"테헤란로\",\"buildMainNo\":\"212\"}]")
                .andExpect(jsonPath("$.responseId").value("a"))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].buildName").value("멀티캠퍼스"));
        send("textsearch2", "[]").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * textsearch3 runs every request in the array and concatenates their rows in request order.
     */
    @Test
    void textSearch3KeepsTheRowsOfEveryRequest() throws Exception {
        send("textsearch3", "[{\"dongRawName\":\"정자동\",\"bunji\":\"10\"},{\"doroName\":\"테헤란로\",\"buildMainNo\":\"212\"}]")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(2)))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].buildName").value("한솔마을주공3단지"))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[1].buildName").value("멀티캠퍼스"));
    }

    /**
     * search/haengjeongDong takes an administrative dong in both written forms, with and without
     * 제, and reports the rawName dong it lies in; given a plain dong name, it reports an
     * administrative dong within it. haengjeongDong/info answers true only for a name the data
     * holds as an administrative dong.
     */
    @Test
    void haengjeongDongSearchAndInfo() throws Exception {
        send("search/haengjeongDong", "{\"dbSearchType\":\"NotBunjiOrBuild\",\"dongRawName\":\"역삼1동\",\"dongRawNameJe\":\"역삼제1동\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].rawName").value("역삼동"));
        send("search/haengjeongDong", "{\"dbSearchType\":\"NotBunjiOrBuild\",\"dongRawName\":\"정자동\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSearchResult[0].dongName").value("정자1동"));
        send("haengjeongDong/info", "{\"dongRawName\":\"역삼1동\",\"dongRawNameJe\":\"역삼제1동\"}")
                .andExpect(jsonPath("$.resultData").value(true));
        // a name that is no administrative dong (it used to answer true)
        send("haengjeongDong/info", "{\"dongRawName\":\"없는동\"}").andExpect(jsonPath("$.resultData").value(false));
        send("haengjeongDong/info", "{\"dbSearchType\":\"BunjiOrBuild\",\"dongRawName\":\"역삼동\"}")
                .andExpect(jsonPath("$.resultData").value(false));
    }

    /**
     * dosi finds the sido of a sigungu. A gu that belongs to a city comes back with the city in
     * front, for example the city and gu together as the sigungu name.
     */
    @Test
    void dosiNamesTheSidoOfASigungu() throws Exception {
        send("dosi", "{\"sigunguName\":\"강남구\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSidoSigunguResult", hasSize(1)))
                .andExpect(jsonPath("$.resultData.informalAddressSidoSigunguResult[0].sidoName").value("서울특별시"));
        send("dosi", "{\"sigunguName\":\"분당구\"}")
                .andExpect(jsonPath("$.resultData.informalAddressSidoSigunguResult[0].sigunguName").value("성남시 분당구"));
    }

    /**
     * Here a missing body is checked as HTTP 400 rather than through responseCode; every POST job
     * of this API is listed.
     */
    @Test
    void aRequestWithoutBodyIsRefused() throws Exception {
        for (String job : new String[] {"analyze", "textanalyze", "search2", "bsearch", "preSearch", "search", "search/buildManageNo",
                "textsearch", "textsearch2", "textsearch3", "search/haengjeongDong", "haengjeongDong/info", "dosi"}) {
            mockMvc.perform(post(API + job).contentType(MediaType.APPLICATION_JSON)).andExpect(status().isBadRequest());
        }
    }

    /**
     * The simulation job analyses every pending row, writes the analysis as field=value text into
     * INFER_TEXT, sets WORK_FLAG to Y and answers OK_SIMULATION_LIST. The seed holds two rows, a
     * road address and a ri address.
     */
    @Test
    void simulationAnalysesEveryRow() throws Exception {
        jdbc.update("UPDATE TB_ADDR_SIMULATION SET WORK_FLAG = 'N', INFER_TEXT = NULL");
        mockMvc.perform(get(API + "simulation")).andExpect(content().string("OK_SIMULATION_LIST"));
        // ORDER BY SEQ_NO fixes which entry is the road address and which is the ri address.
        assertThat(jdbc.queryForList("SELECT INFER_TEXT FROM TB_ADDR_SIMULATION WHERE WORK_FLAG = 'Y' ORDER BY SEQ_NO", String.class))
                .hasSize(2)
                .satisfies(t -> assertThat(t.get(0)).contains("addrResType=D", "doroName=테헤란로"))
                .satisfies(t -> assertThat(t.get(1)).contains("addrResType=J", "riName=양청리"));
    }
}
