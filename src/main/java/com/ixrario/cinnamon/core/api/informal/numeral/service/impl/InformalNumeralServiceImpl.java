/*
 * Turns Korean speech or keypad text into numbers. It extracts a phone number and checks it
 * against a Korean number pattern, and hands counting words to CommonNumberUtils. It also resolves
 * casual date phrases against a reference day. Date resolution tries four rules in a fixed order,
 * and the first that matches decides: relative words, a day count with after or before, a week or
 * weekday, then an optional month with a day. checkDate then validates the year, month and day
 * strictly. processInformalNumeralDate formats the valid date with the requested DateFormatType
 * and attaches the Korean weekday name.
 */
package com.ixrario.cinnamon.core.api.informal.numeral.service.impl;

import com.ixrario.cinnamon.common.util.CommonNumberUtils;
import com.ixrario.cinnamon.core.api.informal.numeral.service.InformalNumeralService;
import com.ixrario.cinnamon.share.types.common.DateFormatType;
import com.ixrario.cinnamon.share.types.common.DayOfTheWeekType;
import com.ixrario.cinnamon.share.types.common.FindDatePointType;
import com.ixrario.cinnamon.share.types.common.WeekType;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateData;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralDateResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTelnoResponse;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.core.api.informal.numeral.service.impl
 * <p> 파일 명     : InformalNumeralServiceImpl.java
 * <p> 파일 설명   : 전화번호, 수를 세는 표현, 구어체 날짜 변환 (시간 변환은 InformalNumeralTimeServiceImpl)
 */
@Service
public class InformalNumeralServiceImpl implements InformalNumeralService {

	/** 휴대전화, 서울, 지역번호, 인터넷전화, 평생번호, 대표번호 */
	private static final String TELNO_REGEX = "01[016789]\\d{7,8}|02\\d{7,8}|0[3-6][1-5]\\d{7,8}|070\\d{8}|050\\d{8,9}|1[5-8]\\d{6}";

	/** 오늘 기준 상대 날짜 표현과 일수 (내일모레는 모레로 읽도록 모레가 내일보다 앞) */
	private static final String[] RELATIVE_WORDS = {"그저께", "그제", "어제", "오늘", "모레", "내일", "글피"};
	/**
	 * Offsets in days, matched to RELATIVE_WORDS by index; adding a word needs its offset at the
	 * same position. findDate returns on the first word the text contains, so "내일모레" gives +2,
	 * because 모레 at index 4 is tested before 내일.
	 */
	private static final int[] RELATIVE_DAYS = {-2, -2, -1, 0, 2, 1, 3};

	/**
	 * Captures either ASCII digits or a run of numeral syllables; toNumber turns the capture into
	 * an int.
	 */
	private static final String KOR_NUM = "([0-9]+|[일이삼사오육칠팔구십]+)";
	/**
	 * Group 1 is the count and group 2 the direction. For "삼일전" the greedy numeral run first takes
	 * "삼일", then backtracks so the literal 일 matches, giving "삼" and "전".
	 */
	private static final Pattern DAYS_LATER = Pattern.compile(KOR_NUM + "일(후|뒤|전)");
	/**
	 * Finds only the direction; the count then comes from CommonNumberUtils.convertDateToNumber
	 * over the whole text.
	 */
	private static final Pattern COUNT_LATER = Pattern.compile("(후|뒤|전)");
	private static final Pattern WEEK = Pattern.compile("(지난|저번|이번|다음)주");
	private static final Pattern WEEKDAY = Pattern.compile("([월화수목금토일])요일");
	/**
	 * Group 1 is the optional month and group 2 the day. "십이월이십오일" yields "십이" and "이십오", because
	 * backtracking leaves the final 일 to the literal.
	 */
	private static final Pattern MONTH_DAY = Pattern.compile("(?:" + KOR_NUM + "월)?" + KOR_NUM + "일");

	@Override
	public InformalNumeralTelnoResponse processInformalNumeralTelNo(InformalNumeralTelnoRequest informalNumeralTelnoRequest) {
		String text = informalNumeralTelnoRequest.getDtmfText();

		// */# 만 입력하면 걸려온 전화번호로 대체 (useTelNo 가 false 일 때는 제외)
		if (!Boolean.FALSE.equals(informalNumeralTelnoRequest.getUseTelNo()) && text.trim().matches("[*#]+")) {
			// A null useTelNo counts as true. Input made only of * and # is replaced by the
			// caller's number, or by "" when none is given, and "" ends with result false.
			text = StringUtils.hasText(informalNumeralTelnoRequest.getInitTelNo()) ? informalNumeralTelnoRequest.getInitTelNo() : "";
		}

		// 숫자와 한자 숫자(공/영/빵 = 0, 일~구)만 남긴다
		StringBuilder telno = new StringBuilder();
		// Keeps digits and numeral words in order and drops everything else, such as spaces,
		// hyphens, * and #.
		for (char chr : text.toCharArray()) {
			// The index in hanjaNums is appended as the digit itself, so index 0 is never used
			// here; the words for zero are handled two branches below.
			int num = CommonNumberUtils.hanjaNums.indexOf(String.valueOf(chr));
			if (Character.isDigit(chr)) {
				telno.append(chr);
			} else if (num > 0) {
				telno.append(num);
			} else if ("공영빵".indexOf(chr) > -1) {
				telno.append('0');
			}
		}

		// String.matches needs the whole string to match. "010-1234-5678" becomes "01012345678",
		// which is 010 plus eight digits, so result is true; telno is returned even when result is
		// false.
		return InformalNumeralTelnoResponse.builder()
				.telno(telno.toString())
				.result(telno.toString().matches(TELNO_REGEX))
				.build();
	}

	@Override
	public String processInformalNumeralCharToNum(String requestParameter) {
		// Delegates entirely to CommonNumberUtils.convertCntCharToNumber.
		return CommonNumberUtils.convertCntCharToNumber(requestParameter);
	}

	@Override
	public InformalNumeralDateResponse processInformalNumeralDate(InformalNumeralDateRequest informalNumeralDateRequest) {
		// Uses the JVM default zone's current day; the two-argument overload lets a caller fix the
		// reference day.
		return processInformalNumeralDate(informalNumeralDateRequest, LocalDate.now());
	}

	/**
	 * 기준일(today)로부터 발화의 날짜를 찾는다. 열린 날짜(요일, 월/일)는 processType(PAST/FUTURE)에 따라
	 * 오늘을 포함한 가장 가까운 과거/미래로, NONE(기본)은 이번 주/달/해로 정한다.
	 */
	public InformalNumeralDateResponse processInformalNumeralDate(InformalNumeralDateRequest informalNumeralDateRequest, LocalDate today) {
		// All whitespace is removed first, so "다음 주 월요일" still matches the 다음주 and 월요일 patterns.
		String talkText = informalNumeralDateRequest.getTalkText().replaceAll("\\s", "");
		// A processType or formatType that is null, or not an exact constant name, falls back to
		// the default here instead of failing.
		FindDatePointType findDatePointType = enumOf(FindDatePointType.class, informalNumeralDateRequest.getProcessType(), FindDatePointType.NONE);
		DateFormatType dateFormatType = enumOf(DateFormatType.class, informalNumeralDateRequest.getFormatType(), DateFormatType.ymd_01);

		InformalNumeralDateData informalNumeralDateData = findDate(talkText, findDatePointType, today);

		// null means no rule matched; validate false means a rule matched but produced an
		// impossible date, such as month 2 day 30.
		if (informalNumeralDateData == null || !informalNumeralDateData.getValidate()) {
			return InformalNumeralDateResponse.builder().processResult(false).build();
		}

		// Calendar numbers weekdays Sunday = 1 to Saturday = 7, and each value is compared with
		// getNoDayOfWeek. The loop has no break, so the last matching constant wins, and if none
		// matches, weekOfTheDay stays null.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(informalNumeralDateData.getDateResult());
		String weekOfTheDay = null;
		for (DayOfTheWeekType dayOfTheWeekType : DayOfTheWeekType.values()) {
			if (dayOfTheWeekType.getNoDayOfWeek() == calendar.get(Calendar.DAY_OF_WEEK)) {
				weekOfTheDay = dayOfTheWeekType.getKorDayOfWeek();
			}
		}

		// A new SimpleDateFormat is built for each call, so no formatter instance is shared
		// between threads.
		return InformalNumeralDateResponse.builder()
				.processResult(true)
				.findDate(new SimpleDateFormat(dateFormatType.getValue()).format(informalNumeralDateData.getDateResult()))
				.weekOfTheDay(weekOfTheDay)
				.build();
	}

	/**
	 * Returns null only when no rule matches. Rule order decides mixed phrases; for example "내일3일"
	 * resolves as tomorrow, because step 1 wins.
	 */
	private InformalNumeralDateData findDate(String talkText, FindDatePointType findDatePointType, LocalDate today) {
		// 1. 오늘, 내일, 모레, 어제, 그제 ...
		for (int i = 0; i < RELATIVE_WORDS.length; i++) {
			if (talkText.contains(RELATIVE_WORDS[i])) {
				return checkDate(today.plusDays(RELATIVE_DAYS[i]));
			}
		}

		// 2. N일 후/뒤/전, 사흘 뒤, 열흘 전 ...
		Matcher matcher = DAYS_LATER.matcher(talkText);
		// A days value of -1 marks a failed count, and a null direction means step 2 did not
		// match.
		int days = -1;
		String direction = null;
		if (matcher.find()) {
			days = toNumber(matcher.group(1));
			direction = matcher.group(2);
		} else if (Integer.parseInt(CommonNumberUtils.convertDateToNumber(talkText)) > 0 && (matcher = COUNT_LATER.matcher(talkText)).find()) {
			days = Integer.parseInt(CommonNumberUtils.convertDateToNumber(talkText));
			direction = matcher.group(1);
		}
		if (direction != null) {
			// A matched direction with an unreadable count returns null instead of trying the
			// later rules. "전" subtracts, so "삼일전" gives today minus 3.
			return days < 0 ? null : checkDate(today.plusDays("전".equals(direction) ? -days : days));
		}

		// 3. (지난/이번/다음)주 (X요일 | 주말), 또는 X요일
		Matcher weekMatcher = WEEK.matcher(talkText);
		Matcher weekdayMatcher = WEEKDAY.matcher(talkText);
		DayOfWeek dayOfWeek = null;
		if (weekdayMatcher.find()) {
			for (DayOfTheWeekType dayOfTheWeekType : DayOfTheWeekType.values()) {
				if (dayOfTheWeekType.getKorDayOfWeek().equals(weekdayMatcher.group(1))) {
					// DayOfTheWeekType constant names must equal java.time.DayOfWeek names, or
					// valueOf throws IllegalArgumentException.
					dayOfWeek = DayOfWeek.valueOf(dayOfTheWeekType.name());
				}
			}
		} else if (talkText.contains("주말")) {
			// A weekend with no weekday named takes the first day listed in WeekType.HOLIDAY.
			dayOfWeek = WeekType.HOLIDAY.getContainsDay()[0];
		}
		if (weekMatcher.find()) {
			String week = weekMatcher.group(1);
			// 지난 and 저번 both move back one week, 이번 stays, and 다음 moves forward one week.
			LocalDate weekDate = today.plusWeeks("다음".equals(week) ? 1 : "이번".equals(week) ? 0 : -1);
			// DAY_OF_WEEK moves within the ISO Monday-to-Sunday week. If today is a Wednesday,
			// "다음주금요일" gives next Wednesday and then that week's Friday, 9 days ahead; "다음주" alone
			// gives today + 7.
			return checkDate(dayOfWeek == null ? weekDate : weekDate.with(ChronoField.DAY_OF_WEEK, dayOfWeek.getValue()));
		}
		// A bare weekday with today a Wednesday and "월요일": FUTURE gives +5, PAST gives -2, and
		// NONE gives this week's Monday, also -2. Both nextOrSame and previousOrSame return today
		// when the weekday matches it.
		if (dayOfWeek != null) {
			if (FindDatePointType.FUTURE.equals(findDatePointType)) {
				return checkDate(today.with(TemporalAdjusters.nextOrSame(dayOfWeek)));
			}
			if (FindDatePointType.PAST.equals(findDatePointType)) {
				return checkDate(today.with(TemporalAdjusters.previousOrSame(dayOfWeek)));
			}
			return checkDate(today.with(ChronoField.DAY_OF_WEEK, dayOfWeek.getValue()));
		}

		// 4. (N월) N일 : 월이 없으면 이번 달, 월이 있으면 올해를 기준으로 과거/미래 조정
		matcher = MONTH_DAY.matcher(talkText.replace("유월", "육월").replace("시월", "십월"));
		// The input is rewritten first so the spoken forms 유월 and 시월 fit the numeral character
		// class as 육월 and 십월.
		if (!matcher.find()) {
			return null;
		}
		int year = today.getYear();
		int month = matcher.group(1) == null ? today.getMonthValue() : toNumber(matcher.group(1));
		int day = toNumber(matcher.group(2));
		// Packs month and day as month*100+day. If today is the 10th of month 3, that is 310;
		// "12월25일" is 1225, so compare is 1 and PAST moves back one year.
		int compare = Integer.compare(month * 100 + day, today.getMonthValue() * 100 + today.getDayOfMonth());
		int shift = FindDatePointType.FUTURE.equals(findDatePointType) && compare < 0 ? 1
				: FindDatePointType.PAST.equals(findDatePointType) && compare > 0 ? -1 : 0;
		// With a month, only the year shifts. Without one, a day that is already past shifts to
		// next month under FUTURE; for example, day 5 when today is the 10th.
		if (matcher.group(1) != null) {
			year += shift;
		} else if (shift != 0) {
			// Stepping from the 1st keeps plusMonths from clamping. If the target month lacks the
			// day, such as 31 in a 30-day month, checkDate marks it invalid instead of moving it.
			LocalDate monthDate = today.withDayOfMonth(1).plusMonths(shift);
			year = monthDate.getYear();
			month = monthDate.getMonthValue();
		}
		// A month or day that toNumber could not read is -1 here, and it fails the strict parse,
		// ending as invalid.
		return checkDate(year, month, day);
	}

	private InformalNumeralDateData checkDate(LocalDate date) {
		// Computed dates go through the same check, so every rule yields the same data shape.
		return checkDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
	}

	/** 연/월/일이 실제 날짜인지 검사 (예: 2월 30일은 유효하지 않음) */
	private InformalNumeralDateData checkDate(int year, int month, int day) {
		// validate starts false and becomes true only after a successful parse.
		InformalNumeralDateData informalNumeralDateData = InformalNumeralDateData.builder()
				.checkDate(String.format("%04d%02d%02d", year, month, day))
				.validate(false)
				.build();
		try {
			// STRICT with uuuu rejects month 13 or day 30 of month 2 instead of adjusting them.
			LocalDate date = LocalDate.parse(informalNumeralDateData.getCheckDate(), DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
			// dateResult is midnight of that day in the JVM default zone.
			informalNumeralDateData.setDateResult(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
			informalNumeralDateData.setValidate(true);
		} catch (DateTimeParseException e) {
			// 유효하지 않은 날짜
		}
		return informalNumeralDateData;
	}

	/** 아라비아 숫자 또는 한자 숫자(이십오)를 수로, 변환할 수 없으면 -1 */
	private int toNumber(String text) {
		try {
			// Any text that makeKorNumUnitToNumber cannot turn into an int gives -1, which callers
			// treat as unreadable.
			return Integer.parseInt(CommonNumberUtils.makeKorNumUnitToNumber(text));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Matches constant names exactly and is case-sensitive; a null name never equals a name, so it
	 * returns defaultValue.
	 */
	private static <E extends Enum<E>> E enumOf(Class<E> type, String name, E defaultValue) {
		for (E value : type.getEnumConstants()) {
			if (value.name().equals(name)) {
				return value;
			}
		}
		return defaultValue;
	}
}
