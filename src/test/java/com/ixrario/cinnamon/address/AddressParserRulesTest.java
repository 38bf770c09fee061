/*
 * Calls the parser, speech-to-text and search components directly, and analyze through MockMvc, to
 * pin the single rules behind the address jobs against the seeded dictionaries. assertAnalysis
 * compares only the fields a test names, each as text, so a test need not state the whole
 * analysis.
 */
package com.ixrario.cinnamon.address;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.common.component.address.CommonAddressParserComponent;
import com.ixrario.cinnamon.common.component.address.CommonAddressSearchComponent;
import com.ixrario.cinnamon.common.component.address.CommonAddressSttComponent;
import com.ixrario.cinnamon.common.util.CommonAddressConsonantUtils;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/**
 * The parsing rules the address jobs rest on, with the dictionaries of the seed.
 */
class AddressParserRulesTest extends CinnamonTestBase {

    @Autowired
    private CommonAddressParserComponent parser;

    @Autowired
    private CommonAddressSttComponent stt;

    @Autowired
    private CommonAddressSearchComponent search;

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * The request is sent without a requestId and only resultData is kept; the statement goes into
     * the JSON without escaping.
     */
    private JsonNode analyze(String stmt) throws Exception {
        String body = mockMvc.perform(post("/platform/api/informal/address/analyze").contentType(MediaType.APPLICATION_JSON)
                .content("{\"cleansingStmt\":\"" + stmt + "\"}")).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(body).get("resultData");
    }

    /** field=value pairs of the analysis, "-" for null */
    private void assertAnalysis(String stmt, String... expected) throws Exception {
        JsonNode result = analyze(stmt);
        for (String pair : expected) {
            // A limit of 2 keeps any later equals sign inside the expected value. An empty
            // expected value, as in doroName=, must match an empty string, while a missing field
            // reads as the null marker.
            String[] kv = pair.split("=", 2);
            JsonNode v = result.get(kv[0]);
            assertThat(v == null || v.isNull() ? "-" : v.asText()).as(stmt + " " + kv[0]).isEqualTo(kv[1]);
        }
    }

    /**
     * Short sido forms expand to the full name, and a full name passes through unchanged.
     * replaceStatementWithMemory takes the sido and sigungu off the front and leaves the rest in
     * nextWorkTxt. A sido split by a space is still joined, while a road whose name begins like a
     * sido yields an empty sido.
     */
    @Test
    void sidoShortFormsBecomeFullNames() {
        assertThat(parser.changeFullNameSido("서울")).isEqualTo("서울특별시");
        assertThat(parser.changeFullNameSido("경남")).isEqualTo("경상남도");
        assertThat(parser.shortDoMakeFullDo("경남도")).isEqualTo("경상남도");
        assertThat(parser.shortDoMakeFullDo("제주특별자치도")).isEqualTo("제주특별자치도");

        InformalAddressPatternData seoul = parser.replaceStatementWithMemory("서울시 강남구 테헤란로 152");
        assertThat(seoul.getSidoName()).isEqualTo("서울특별시");
        assertThat(seoul.getSigunguName()).isEqualTo("강남구");
        assertThat(seoul.getNextWorkTxt().trim()).isEqualTo("테헤란로 152");
        InformalAddressPatternData chungbuk = parser.replaceStatementWithMemory("충북 청주시 청원구 오창읍 각리 123");
        assertThat(chungbuk.getSidoName()).isEqualTo("충청북도");
        assertThat(chungbuk.getSigunguName()).isEqualTo("청주시 청원구");
        InformalAddressPatternData spaced = parser.replaceStatementWithMemory("경기 도 성남시 분당구 정자동");
        assertThat(spaced.getSidoName()).isEqualTo("경기도");
        assertThat(spaced.getSigunguName()).isEqualTo("성남시 분당구");
        // a road named after a sido is no sido
        assertThat(parser.replaceStatementWithMemory("세종대로 110").getSidoName()).isEmpty();
    }

    /**
     * The field is chosen from the name's ending, and the same ending can lead to different
     * fields, as the cases ending in 로 and 거리 show. setDongRawNameJe puts 제 before the number of a
     * numbered dong and returns an empty string for a dong without one.
     */
    @Test
    void nameEndingsTellRoadDongAndRi() {
        assertThat(parser.getDoroDongRiType("역삼동")).isEqualTo("dongRawName");
        assertThat(parser.getDoroDongRiType("종로3가")).isEqualTo("dongRawName");
        assertThat(parser.getDoroDongRiType("테헤란로")).isEqualTo("doroName");
        assertThat(parser.getDoroDongRiType("각리1길")).isEqualTo("doroName");
        assertThat(parser.getDoroDongRiType("먹자거리")).isEqualTo("doroName");
        assertThat(parser.getDoroDongRiType("세종로")).isEqualTo("doroRaw");
        assertThat(parser.getDoroDongRiType("양청리")).isEqualTo("riName");
        assertThat(parser.getDoroDongRiType("꽃거리")).isEqualTo("riName");
        assertThat(parser.setDongRawNameJe("역삼1동")).isEqualTo("역삼제1동");
        assertThat(parser.setDongRawNameJe("역삼동")).isEmpty();
    }

    /**
     * Exercises analyze end to end: a lot with building dong and ho, the 제 form added for a
     * numbered dong, Korean-read digits turned into numbers, and a complex name spoken in parts
     * joined together with its buildRegType. It also covers a ri lot with a sub-number, a
     * corrected floor and a road name absent from the data.
     */
    @Test
    void analysisOfLotBuildingComplexAndRiForms() throws Exception {
        assertAnalysis("서울 강남구 역삼동 737 101동 1203호",
                "addrResType=J", "dongRawName=역삼동", "bunji=737", "buildDong=101동", "buildHo=1203호", "doroName=-");
        assertAnalysis("서울 강남구 역삼1동 737", "dongRawName=역삼1동", "dongRawNameJe=역삼제1동", "bunji=737");
        assertAnalysis("서울 강남구 역삼동 래미안 아파트 일공일동 오공이호",
                "buildName=래미안아파트", "buildDong=101동", "buildHo=502호");
        assertAnalysis("경기도 성남시 분당구 정자동 주공 3단지 아파트 301동 1102호",
                "sigunguName=성남시 분당구", "buildName=주공3단지아파트", "buildRegType=HJHBHA", "buildHo=1102호");
        assertAnalysis("충청북도 청주시 청원구 오창읍 각리 123-4",
                "addrResType=J", "ypmyunName=오창읍", "riName=각리", "bunji=123-4");
        // a corrected floor: the second Korean-number floor is converted where it stands
        assertAnalysis("서울 강남구 테헤란로 152 강남파이낸스센터 오층 아니 육층", "buildFloor=6층");
        // names the address data does not hold are set aside
        assertAnalysis("서울 강남구 없는로 5", "doroName=", "ddoroName=없는로");
    }

    /**
     * reRangeBunji turns a lot spoken with a separator word into main-sub form and returns an
     * empty string for a number with two hyphens. changeBunjiNum merges spoken parts into one
     * number, so 20 5 gives 25 and 1 2 3 gives 123, and it answers ERROR_04 for 12 34.
     */
    @Test
    void lotNumbersAreJoinedFromSpokenParts() {
        assertThat(stt.reRangeBunji("12다시3")).isEqualTo("12-3");
        assertThat(stt.reRangeBunji("1-2-3")).isEmpty();
        assertThat(stt.changeBunjiNum("20 5")).isEqualTo("25");
        assertThat(stt.changeBunjiNum("3 15")).isEqualTo("35");
        assertThat(stt.changeBunjiNum("1 2 3")).isEqualTo("123");
        assertThat(stt.changeBunjiNum("12 34")).isEqualTo("ERROR_04");
    }

    /**
     * listEtcSearchDataTypeB orders its LIKE patterns from every letter apart, to the words
     * without the floor, then the last word and then the first. makeBlockAptQuery writes the name
     * part before the block number whatever their spoken order, and the second case shows a quote
     * in the name coming out doubled.
     */
    @Test
    void buildingNameWildcards() {
        assertThat(search.listEtcSearchDataTypeB("3 층 멀티 캠퍼스"))
                .containsExactly("3%층%멀%티%캠%퍼%스", "멀티%캠퍼스", "캠퍼스", "멀티");
        InformalAddressSearchRequest block = InformalAddressSearchRequest.builder()
                .buildName("3단지주공아파트").buildRegType("HBHJHA").build();
        search.makeBlockAptQuery(block);
        assertThat(block.getBlockApt()).isEqualTo(" or Y.BUILD_NAME LIKE '%주공%3단지%'");
        InformalAddressSearchRequest quoted = InformalAddressSearchRequest.builder()
                .buildName("한솔'주공 3단지").buildRegType("HJHBH").build();
        search.makeBlockAptQuery(quoted);
        assertThat(quoted.getBlockApt()).isEqualTo(" or Y.BUILD_NAME LIKE '%한솔''%3단지%'");
    }

    /**
     * Each syllable maps to its initial consonant, a tense initial folds to the plain one and
     * digits stay as they are. With true, the result stops before the first digit.
     */
    @Test
    void consonantsFoldTenseInitialsAndCanStopAtTheNumber() {
        assertThat(CommonAddressConsonantUtils.getConsonant("역쌈동", false)).isEqualTo("ㅇㅅㄷ");
        assertThat(CommonAddressConsonantUtils.getConsonant("중앙로12번길", false)).isEqualTo("ㅈㅇㄹ12ㅂㄱ");
        assertThat(CommonAddressConsonantUtils.getConsonant("중앙로12번길", true)).isEqualTo("ㅈㅇㄹ");
    }
}
