/*
 * Calls the informal services, the synonym mapper and the dialog client straight from the Spring
 * context, checking their rules against seeded tables. Small helpers flatten each response into
 * one string, such as processResult with the found times or the date with its weekday, so each
 * case is a single assertEquals. Date cases pass the fixed TODAY to processInformalNumeralDate, so
 * relative words resolve to the same days on any run. Time-relative cases read the clock before
 * and after the call and accept either reading.
 */
package com.ixrario.cinnamon.informal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.common.util.CommonNumberUtils;
import com.ixrario.cinnamon.core.api.informal.natural.service.InformalNaturalService;
import com.ixrario.cinnamon.core.api.informal.numeral.service.InformalNumeralTimeService;
import com.ixrario.cinnamon.core.api.informal.numeral.service.impl.InformalNumeralServiceImpl;
import com.ixrario.cinnamon.core.api.informal.synonym.service.InformalSynonymService;
import com.ixrario.cinnamon.etri.EtriClient;
import com.ixrario.cinnamon.etri.request.DialogRequest;
import com.ixrario.cinnamon.etri.response.DialogResponse;
import com.ixrario.cinnamon.etri.type.EtriDialogMethod;
import com.ixrario.cinnamon.etri.type.EtriDialogState;
import com.ixrario.cinnamon.share.mapper.informal.InformalSynonymMapper;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeResponse;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The rules the informal jobs rest on, against the seeded tables: time window and AM/PM branches,
 * the counting-word table, date resolution, telephone numbers, synonym first-match order, cleansing
 * and the dialog session. Includes the regressions of the mended slips.
 */
class InformalRulesTest extends CinnamonTestBase {

    /** A Thursday. */
    private static final LocalDate TODAY = LocalDate.of(2026, 12, 17);

    @Autowired
    private InformalNumeralTimeService timeService;
    /**
     * The implementation class is injected; its date method takes the reference day as a second
     * argument.
     */
    @Autowired
    private InformalNumeralServiceImpl numeralService;
    @Autowired
    private InformalSynonymService synonymService;
    @Autowired
    private InformalNaturalService naturalService;
    @Autowired
    private InformalSynonymMapper synonymMapper;
    /**
     * Used to open, close and continue dialog sessions directly.
     */
    @Autowired
    private EtriClient etriClient;

    /**
     * The window is a two-element array. The result is rendered as "processResult [times]", e.g.
     * "true [15:00]", and the brackets come from the list's toString.
     */
    private String time(String talkText, String from, String to, String format) {
        InformalNumeralTimeResponse response = timeService.processInformalNumeralTime(InformalNumeralTimeRequest.builder()
                .talkText(talkText).timeRange(new String[] {from, to}).formatType(format).build());
        return response.getProcessResult() + " " + response.getFindTime();
    }

    @Test
    void timeWindowAndAmPmBranches() {
        // a bare hour: the +12h candidate alone fits, both fit (unfixed), the window wraps past midnight
        assertEquals("true [15:00]", time("3시", "09:00", "18:00", "hm_01"));
        // 10 fits the window both as 10:00 and as 22:00, so neither is picked: false, with both
        // candidates returned.
        assertEquals("false [10:00, 22:00]", time("10시", "09:00", "23:00", "hm_01"));
        assertEquals("false [AM 10:00, PM 10:00]", time("10시", "09:00", "23:00", "hm_02"));
        // 22:00–06:00 wraps past midnight, so 03:00 lies inside and 15:00 does not.
        assertEquals("true [03:00]", time("3시", "22:00", "06:00", "hm_01"));
        // 반 adds thirty minutes, and the bare 2 takes its +12h form to fall inside the window.
        assertEquals("true [14:30]", time("2시반", "09:00", "18:00", "hm_01"));
        // range words: 오전 keeps the hour (outside the window: no time), 낮 6시 is past its bound (text back)
        assertEquals("false []", time("오전 8시", "09:00", "18:00", "hm_01"));
        // hms_01 adds seconds to the output.
        assertEquals("true [20:00:00]", time("저녁 8시", "17:00", "23:00", "hms_01"));
        assertEquals("false [낮 6시]", time("낮 6시", "09:00", "18:00", "hm_01"));
        // fixed words and not a time
        assertEquals("true [12:00]", time("정오", "09:00", "18:00", "hm_01"));
        // 자정 is 00:00, which falls inside a window wrapping midnight; hm_06 writes the hour and
        // minute with Korean units.
        assertEquals("true [00시 00분]", time("자정", "22:00", "06:00", "hm_06"));
        assertEquals("false [안녕하세요]", time("안녕하세요", "09:00", "18:00", "hm_01"));
        // slips mended: a one-digit minute after 13시 threw; 전화 was read as "before"
        assertEquals("true [14:05]", time("14시 5분", "09:00", "18:00", "hm_01"));
        assertEquals("true [15:00]", time("3시에 전화주세요", "09:00", "18:00", "hm_01"));
    }

    @Test
    void timeRelativeToNow() {
        // The window 00:00–00:00 is used for both relative cases.
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        for (String[] c : new String[][] {{"1시간 30분 후", "90"}, {"2시간 전에", "-120"}}) {
            // The clock is read on both sides of the call, so a minute boundary crossed during the
            // call still matches one of the two expectations.
            LocalTime before = LocalTime.now();
            String result = time(c[0], "00:00", "00:00", "hm_01");
            LocalTime after = LocalTime.now();
            // Offsets are in minutes: 1시간 30분 후 is +90 and 2시간 전에 is −120.
            long minutes = Long.parseLong(c[1]);
            assertTrue(result.equals("true [" + before.plusMinutes(minutes).format(hm) + "]")
                    || result.equals("true [" + after.plusMinutes(minutes).format(hm) + "]"), result);
        }
    }

    @Test
    void countingWordTable() {
        // Covers native counting words with and without counters (개, 번), Sino-Korean numbers such
        // as 삼십 → 30 and 이십오 → 25, a digit with a counter, and -1 for text that is not a number.
        // Map.ofEntries rejects duplicate keys, so each word appears once.
        Map<String, String> expected = Map.ofEntries(Map.entry("한개", "1"), Map.entry("두 개", "2"), Map.entry("세번", "3"),
                Map.entry("네", "4"), Map.entry("빵", "0"), Map.entry("다섯 개", "5"), Map.entry("아홉", "9"), Map.entry("열", "10"),
                Map.entry("삼십", "30"), Map.entry("이십오", "25"), Map.entry("3개", "3"), Map.entry("아무말", "-1"),
                // slips mended: 구 gave -1 and an unknown native run gave 10
                Map.entry("구", "9"), Map.entry("하나둘", "-1"));
        // The input word is passed as the failure message, so a failing entry names itself.
        expected.forEach((text, number) -> assertEquals(number, numeralService.processInformalNumeralCharToNum(text), text));
    }

    /**
     * formatType is left unset, so findDate comes back as yyyy-MM-dd as the expectations show. A
     * failed parse collapses to "false".
     */
    private String date(String talkText, String processType) {
        InformalNumeralDateRequest request = new InformalNumeralDateRequest();
        request.setTalkText(talkText);
        request.setProcessType(processType);
        InformalNumeralDateResponse response = numeralService.processInformalNumeralDate(request, TODAY);
        return response.isProcessResult() ? response.getFindDate() + " " + response.getWeekOfTheDay() : "false";
    }

    @Test
    void dateRelativeWordsAndCounts() {
        // From Thursday the 17th, 내일 is Friday the 18th.
        assertEquals("2026-12-18 금", date("내일", null));
        // PAST does not change an already relative word: 내일모레 is still two days ahead.
        assertEquals("2026-12-19 토", date("내일모레", "PAST"));
        assertEquals("2026-12-15 화", date("그저께", null));
        assertEquals("2026-12-20 일", date("3일 후", null));
        // Sino-Korean 십일일 is 11, and 11 days after the 17th is the 28th, a Monday.
        assertEquals("2026-12-28 월", date("십일일 뒤에", null));
        assertEquals("2026-12-14 월", date("사흘 전", null));
        // 보름 counts 15 days; 17 + 15 runs past December's 31 days to January 1st of the next year.
        assertEquals("2027-01-01 금", date("보름 후", null));
        // An explicit next week wins over PAST, giving Monday the 21st.
        assertEquals("2026-12-21 월", date("다음주 월요일", "PAST"));
        assertEquals("2026-12-11 금", date("지난주 금요일", null));
        // This week's 주말 resolves to its Saturday, the 19th.
        assertEquals("2026-12-19 토", date("이번주 주말", null));
    }

    @Test
    void dateResolutionPastAndFuture() {
        // FUTURE takes the next Monday (21st) and PAST the previous one (14th).
        assertEquals("2026-12-21 월", date("월요일", "FUTURE"));
        assertEquals("2026-12-14 월", date("월요일", "PAST"));
        // A weekday equal to today's resolves to today under FUTURE.
        assertEquals("2026-12-17 목", date("목요일", "FUTURE"));
        assertEquals("2026-12-19 토", date("토요일", null));
        // The 5th is already past this month, so FUTURE moves to the 5th of next month, which is
        // in the next year.
        assertEquals("2027-01-05 화", date("5일", "FUTURE"));
        assertEquals("2026-12-05 토", date("5일", "PAST"));
        // The 20th is still ahead this month, so PAST steps back to November 20th, while NONE
        // keeps this month's 20th.
        assertEquals("2026-11-20 금", date("20일", "PAST"));
        assertEquals("2026-12-20 일", date("20일", "NONE"));
        // This year's March 5th is past, so FUTURE takes next year's; PAST keeps this year's even
        // when the month and day are spelled out in words.
        assertEquals("2027-03-05 금", date("3월 5일", "FUTURE"));
        assertEquals("2026-03-05 목", date("삼월 오일", "PAST"));
        assertEquals("2026-12-25 금", date("십이월 이십오일", "FUTURE"));
        // February has no 30th, so the result is false rather than a rolled-over date.
        assertEquals("false", date("2월 30일", null));
        assertEquals("false", date("글쎄요", null));
        InformalNumeralDateRequest request = new InformalNumeralDateRequest();
        request.setTalkText("내일");
        // mdy_02 writes month/day/year with slashes.
        request.setFormatType("mdy_02");
        assertEquals("12/18/2026", numeralService.processInformalNumeralDate(request, TODAY).getFindDate());
    }

    /**
     * useTelNo is a Boolean and may be null. Joining with a space makes an empty telno show as a
     * leading space.
     */
    private String telno(String dtmfText, String initTelNo, Boolean useTelNo) {
        InformalNumeralTelnoRequest request = new InformalNumeralTelnoRequest();
        request.setDtmfText(dtmfText);
        request.setInitTelNo(initTelNo);
        request.setUseTelNo(useTelNo);
        InformalNumeralTelnoResponse response = numeralService.processInformalNumeralTelNo(request);
        return response.getTelno() + " " + response.getResult();
    }

    @Test
    void telnoDigitsWordsAndCallerNumber() {
        // The digit words 공 and 일 through 팔 become digits, and the spaces between groups are
        // dropped.
        assertEquals("01012345678 true", telno("공일공 일이삼사 오육칠팔", null, true));
        // Parentheses and hyphens are stripped, leaving a 10-digit number.
        assertEquals("0311234567 true", telno("031)123-4567", null, true));
        assertEquals("15881234 true", telno("1588-1234", null, true));
        // Five digits are returned as they are, but with result false.
        assertEquals("12345 false", telno("12345", null, true));
        // With '*' keyed and useTelNo null, the caller number is returned without its hyphens.
        assertEquals("0212345678 true", telno("*", "02-1234-5678", null));
        // With useTelNo false the caller number is not used: empty telno and false.
        assertEquals(" false", telno("#", "0212345678", false));
    }

    @Test
    void synonymFirstMatchOrder() {
        // rows in sort order: 안 돼 (부정), 돼/될/되 (긍정), 네/예 (긍정), 아니 (부정)
        assertEquals("T", synonymService.checkInformalSynonymConfirm("예 아니요"));
        // The first row, 안 돼, matches 안될, so the result is F even though 네 comes first in the
        // text.
        assertEquals("F", synonymService.checkInformalSynonymConfirm("네 안될까요"));
        // The 돼/될/되 rows sort before 아니, so 될 makes this T.
        assertEquals("T", synonymService.checkInformalSynonymConfirm("아니 될까요"));
        assertEquals("F|안될", synonymService.checkInformalSynonymYesOrNo("네 안될까요"));
        // 31 characters of nothing but 네 still give N, and the yes/no form gives N with no word.
        assertEquals("N", synonymService.checkInformalSynonymConfirm("네".repeat(31)));
        assertEquals("N|", synonymService.checkInformalSynonymYesOrNo("네".repeat(31)));
        // the bot area's statements: words of one type, and a word's main word
        assertEquals(List.of("녕장고", "테레비", "티비", "에어콘"), synonymMapper.listInformalSynonym("NATURAL"));
        assertEquals("TV", synonymMapper.readInformalMainWord("티비"));
    }

    @Test
    void cleansingKeepsTheLength() {
        // slip mended: each removal added one space more than it removed
        String text = "음 저기요 녕장고가 고장났어요";
        // Each removed word is replaced by spaces, so the cleansed length equals the original's.
        String cleansed = naturalService.processInformalNaturalCleansing(text);
        assertEquals(text.length(), cleansed.length());
        // 음 and 저기요 become spaces, and 녕장고 is corrected to the equally long 냉장고.
        assertEquals("냉장고가 고장났어요", cleansed.trim());
    }

    @Test
    void dialogSessionThroughTheStandIn() throws Exception {
        DialogRequest request = new DialogRequest();
        request.setName("PizzaHoot");
        request.setMethod(EtriDialogMethod.open_dialog);
        // open_dialog issues the uuid that every later call on this session must carry.
        String uuid = etriClient.dialog(request).getReturn_object().getUuid();
        request.setMethod(EtriDialogMethod.close_dialog);
        request.setUuid(uuid);
        // close_dialog ends the session and reports state end.
        assertEquals(EtriDialogState.end, etriClient.dialog(request).getReturn_object().getState());
        // the session is gone: an unknown uuid is an error
        request.setMethod(EtriDialogMethod.dialog);
        // A dialog call with the closed uuid returns result -1 and state error instead of
        // throwing.
        DialogResponse closed = etriClient.dialog(request);
        assertEquals(Integer.valueOf(-1), closed.getResult());
        assertEquals(EtriDialogState.error, closed.getReturn_object().getState());
    }
}
