/*
 * Reports whether today, by the system clock and default time zone, is a weekend day. getWeekType
 * returns the string HOLIDAY or WORK from a fixed Saturday/Sunday check, while getTodayWeekType
 * returns a WeekType chosen by the days that WeekType.HOLIDAY lists.
 */
package com.ixrario.cinnamon.common.util;

import com.ixrario.cinnamon.share.types.common.WeekType;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.util.Calendar;

import org.apache.commons.lang3.ArrayUtils;

public class CommonDateUtils {
	
	private static final String[] weekDay = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

	/**
	 * 주말과 공휴일을 구분한다. 현재는 주말만 적용
	 * 
	 * @return
	 */
	public static String getWeekType() {
		String weekType = ""; // 평일(WORK), 주말 연휴(HOLIDAY)
		Calendar cal = Calendar.getInstance();
		// 요일
		int num = cal.get(Calendar.DAY_OF_WEEK) - 1;

		// Calendar numbers days 1 (Sunday) to 7 (Saturday), so Saturday gives 7 - 1 = 6, index 6,
		// SAT.
		if("SUN".equals(weekDay[num]) || "SAT".equals(weekDay[num])) {
        	weekType = "HOLIDAY";
        } else {
        	weekType = "WORK";
        }
		
		return weekType;
	}
	
	/**
	 * 주말,공휴일,평일 여부 체크
	 * 
	 * @return
	 */
	public static WeekType getTodayWeekType() {
		// ChronoField uses ISO numbering, 1 Monday to 7 Sunday, which DayOfWeek.of turns back into
		// the enum.
		return ArrayUtils.contains(WeekType.HOLIDAY.getContainsDay(), DayOfWeek.of(LocalDate.now().query(temporal -> temporal.get(ChronoField.DAY_OF_WEEK)))) ? WeekType.HOLIDAY : WeekType.WORK;
	}

}
