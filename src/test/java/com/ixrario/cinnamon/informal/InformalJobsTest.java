/*
 * Drives each informal endpoint through MockMvc and reads the envelope fields responseId,
 * responseCode and resultData with JSON paths. The GET helper turns varargs pairs into query
 * parameters, while cleansing and conversation send JSON bodies through the POST helper. Date
 * expectations are computed from the current day so they hold on any run. The conversation test
 * chains calls: it reads the uuid from the open response and sends it back in the next dialog
 * request.
 */
package com.ixrario.cinnamon.informal;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * One test per informal job, through the running application: two ordinary inputs each, and the
 * body's response code for a missing required field (400 where the request is validated, 500 where
 * the code reads the missing value).
 */
class InformalJobsTest extends CinnamonTestBase {

    /**
     * Shared prefix; each call adds only the job-specific remainder.
     */
    private static final String API = "/platform/api/informal/";

    /**
     * params must hold name, value pairs: a name at each even index and its value right after it.
     */
    private ResultActions get(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(API + path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // mockMvc comes from CinnamonTestBase.
        return mockMvc.perform(request);
    }

    /**
     * The JSON content type is what lets the body be read as the request object.
     */
    private ResultActions post(String path, String json) throws Exception {
        return mockMvc.perform(MockMvcRequestBuilders.post(API + path)
                .contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Separators are removed from the keyed-in number. When only '#' is keyed and initTelNo is
     * given, that number is returned. Without dtmfText the request fails validation with 400.
     */
    @Test
    void telno() throws Exception {
        get("numeral/telno", "requestId", "t1", "dtmfText", "010-1234-5678")
                .andExpect(jsonPath("$.responseId").value("t1"))
                .andExpect(jsonPath("$.responseCode").value(200))
                .andExpect(jsonPath("$.resultData.telno").value("01012345678"))
                .andExpect(jsonPath("$.resultData.result").value(true));
        get("numeral/telno", "dtmfText", "#", "initTelNo", "0212345678")
                .andExpect(jsonPath("$.resultData.telno").value("0212345678"))
                .andExpect(jsonPath("$.resultData.result").value(true));
        get("numeral/telno", "requestId", "t2").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * Counting words become digit strings, e.g. 세 개 → 3 and 이십오 → 25. resultData is a bare string
     * here, not an object.
     */
    @Test
    void charToNum() throws Exception {
        get("numeral/chartonum", "requestId", "c1", "requestParameter", "세 개")
                .andExpect(jsonPath("$.responseId").value("c1"))
                .andExpect(jsonPath("$.resultData").value("3"));
        get("numeral/chartonum", "requestParameter", "이십오").andExpect(jsonPath("$.resultData").value("25"));
        get("numeral/chartonum", "requestId", "c2").andExpect(jsonPath("$.responseCode").value(500));
    }

    @Test
    void date() throws Exception {
        // ymd_03 is checked as the ISO date with its hyphens removed, i.e. tomorrow as yyyyMMdd. A
        // February 30th gives processResult false and a null findDate rather than an error.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        get("numeral/Date", "requestId", "d1", "talkText", "내일", "formatType", "ymd_03")
                .andExpect(jsonPath("$.responseId").value("d1"))
                .andExpect(jsonPath("$.resultData.processResult").value(true))
                .andExpect(jsonPath("$.resultData.findDate").value(tomorrow.toString().replace("-", "")));
        get("numeral/Date", "talkText", "2월 30일")
                .andExpect(jsonPath("$.resultData.processResult").value(false))
                .andExpect(jsonPath("$.resultData.findDate").value(nullValue()));
        get("numeral/Date", "requestId", "d2").andExpect(jsonPath("$.responseCode").value(500));
    }

    @Test
    void spokenMonthNames() throws Exception {
        LocalDate today = LocalDate.now();
        // Month names are spelled out in words. FUTURE moves a day already past this year into
        // next year, and PAST moves a day still ahead into last year; the expectation makes the
        // same choice from today.
        LocalDate june = LocalDate.of(today.getYear(), 6, 25);
        LocalDate october = LocalDate.of(today.getYear(), 10, 3);
        get("numeral/Date", "talkText", "유월 이십오일", "processType", "FUTURE", "formatType", "ymd_03")
                .andExpect(jsonPath("$.resultData.findDate").value((june.isBefore(today) ? june.plusYears(1) : june).toString().replace("-", "")));
        get("numeral/Date", "talkText", "시월 삼일", "processType", "PAST", "formatType", "ymd_03")
                .andExpect(jsonPath("$.resultData.findDate").value((october.isAfter(today) ? october.minusYears(1) : october).toString().replace("-", "")));
    }

    /**
     * processResult is the string "true" or "false" here, unlike the boolean in the date response.
     * A bare 10시 fits a 09–23 window both as 10:00 and as 22:00, so the result is false with both
     * candidates, the second shown in hm_06 form.
     */
    @Test
    void time() throws Exception {
        get("numeral/Time", "requestId", "h1", "talkText", "오후 3시 30분", "timeRange", "09:00,18:00", "formatType", "hm_01")
                .andExpect(jsonPath("$.responseId").value("h1"))
                .andExpect(jsonPath("$.resultData.processResult").value("true"))
                .andExpect(jsonPath("$.resultData.findTime[0]").value("15:30"));
        get("numeral/Time", "talkText", "10시", "timeRange", "09:00,23:00", "formatType", "hm_06")
                .andExpect(jsonPath("$.resultData.processResult").value("false"))
                .andExpect(jsonPath("$.resultData.findTime", hasSize(2)))
                .andExpect(jsonPath("$.resultData.findTime[1]").value("22시 00분"));
        // minutes with a part of the day but no hour are no time
        get("numeral/Time", "talkText", "오후 30분", "timeRange", "09:00,18:00", "formatType", "hm_01")
                .andExpect(jsonPath("$.responseCode").value(200))
                .andExpect(jsonPath("$.resultData.processResult").value("false"));
        get("numeral/Time", "timeRange", "09:00,18:00", "formatType", "hm_01").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * A misspelled word maps to its main word, and the NATURAL type maps 테레비 to TV. Without
     * talkText the request fails validation with 400.
     */
    @Test
    void synonymProcess() throws Exception {
        get("synonym/process", "requestId", "p1", "talkText", "녕장고")
                .andExpect(jsonPath("$.responseId").value("p1"))
                .andExpect(jsonPath("$.resultData").value("냉장고"));
        get("synonym/process", "talkText", "테레비", "synonymType", "NATURAL").andExpect(jsonPath("$.resultData").value("TV"));
        get("synonym/process", "requestId", "p2").andExpect(jsonPath("$.responseCode").value(400));
    }

    /**
     * Affirmative text gives T and negative text gives F. Without requestParameter the body code
     * is 500.
     */
    @Test
    void synonymConfirm() throws Exception {
        get("synonym/confirm", "requestId", "s1", "requestParameter", "네 맞아요")
                .andExpect(jsonPath("$.responseId").value("s1"))
                .andExpect(jsonPath("$.resultData").value("T"));
        get("synonym/confirm", "requestParameter", "아니요").andExpect(jsonPath("$.resultData").value("F"));
        get("synonym/confirm", "requestId", "s2").andExpect(jsonPath("$.responseCode").value(500));
    }

    /**
     * resultData is the class letter, a pipe, then the matched word. With no match the class is N
     * and the word is empty.
     */
    @Test
    void synonymYesOrNo() throws Exception {
        get("synonym/yseorno", "requestId", "y1", "requestParameter", "네 맞아요")
                .andExpect(jsonPath("$.responseId").value("y1"))
                .andExpect(jsonPath("$.resultData").value("T|네"));
        get("synonym/yseorno", "requestParameter", "글쎄요").andExpect(jsonPath("$.resultData").value("N|"));
        get("synonym/yseorno", "requestId", "y2").andExpect(jsonPath("$.responseCode").value(500));
    }

    @Test
    void naturalCleansing() throws Exception {
        // 테레비 becomes TV followed by an extra space, giving the double space, and 다시 becomes a
        // hyphen.
        post("natural/cleansing", "{\"requestId\":\"n1\",\"requestParameter\":\"테레비 삼십일 다시 구\"}")
                .andExpect(jsonPath("$.responseId").value("n1"))
                .andExpect(jsonPath("$.resultData").value("TV  삼십일 - 구"));
        // 저기요 is blanked with three spaces, which together with its own following space make the
        // four leading spaces; 에어콘 is corrected to 에어컨.
        post("natural/cleansing", "{\"requestParameter\":\"저기요 에어콘이 안 켜져요\"}")
                .andExpect(jsonPath("$.resultData").value("    에어컨이 안 켜져요"));
        // A body without requestParameter gives body code 500.
        post("natural/cleansing", "{\"requestId\":\"n2\"}").andExpect(jsonPath("$.responseCode").value(500));
    }

    @Test
    void conversation() throws Exception {
        // Opening returns result 0, state start and a new uuid. No requestId was sent, so
        // responseId is null.
        MvcResult opened = post("conversation/process", "{\"dialogRequest\":{\"name\":\"PizzaHoot\",\"method\":\"open_dialog\"}}")
                .andExpect(jsonPath("$.responseCode").value(200))
                .andExpect(jsonPath("$.responseId").value(nullValue()))
                .andExpect(jsonPath("$.resultData.result").value(0))
                .andExpect(jsonPath("$.resultData.return_object.state").value("start"))
                .andReturn();
        // The uuid ties the next dialog call to the session opened above.
        String uuid = JsonPath.read(opened.getResponse().getContentAsString(), "$.resultData.return_object.uuid");
        // The system text echoes the user's sentence with its count of space-separated units:
        // three here.
        post("conversation/process", "{\"dialogRequest\":{\"name\":\"PizzaHoot\",\"method\":\"dialog\",\"uuid\":\"" + uuid
                + "\",\"text\":\"불고기 피자 주세요\"}}")
                .andExpect(jsonPath("$.resultData.return_object.uuid").value(uuid))
                .andExpect(jsonPath("$.resultData.return_object.state").value("dialog"))
                .andExpect(jsonPath("$.resultData.return_object.system_text", containsString("'불고기 피자 주세요' (3어절)")));
        // A body without dialogRequest fails validation with 400.
        post("conversation/process", "{\"requestId\":\"v2\"}").andExpect(jsonPath("$.responseCode").value(400));
    }
}
