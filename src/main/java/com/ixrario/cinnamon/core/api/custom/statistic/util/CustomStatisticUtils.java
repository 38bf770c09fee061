package com.ixrario.cinnamon.core.api.custom.statistic.util;

import com.ixrario.cinnamon.share.types.api.DateSettingType;
import com.ixrario.cinnamon.share.vo.api.CustomDateSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Date helpers for statistics windows. Dates travel as yyyy-MM-dd strings, and parsing any other
 * form throws DateTimeParseException.
 */
public class CustomStatisticUtils {

	private static final Logger log = LoggerFactory.getLogger(CustomStatisticUtils.class);

	private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	/**
	 * 비교 대상이 되는 지난달 날짜 정보를 구한다.
	 * @param dateSettingType [D7: 지난 1주일(시/요일), M1: 최근 4주(주별), M3: 최근 3개월, MONTHLY: 월별, DS: 기간(일자별)]
	 * @param nowDateSet 현재날짜
	 * @return 지난달 날짜 정보, 지원하지 않는 유형이면 null
	 */
	public static CustomDateSet getPastCallInfoDate(DateSettingType dateSettingType, CustomDateSet nowDateSet){
		
		// The past window starts one month before the current start and has the same inclusive
		// length, but it never reaches the current start. Example: 2024-03-01..2024-03-31 gives
		// 2024-02-01..2024-03-02, which is cut back to 2024-02-29.
		LocalDate nowStartDate = LocalDate.parse(nowDateSet.getStartDate(), formatter);
		switch (dateSettingType) {
		case D7: case M1: case M3: case MONTHLY: case DS:
			// minusMonths moves to the last valid day, so 2024-03-31 becomes 2024-02-29.
			LocalDate pastStartDate = nowStartDate.minusMonths(1);
			int daysBetween = getDaysBetween(nowDateSet);
			LocalDate pastEndDate = pastStartDate.plusDays(daysBetween - 1);
			//daysBetween 의 결과로 나온 종료일이 지난달 종료일 보다 이후라면(즉, 지난달이 30, 31 일이 아닌 경우) 지난달 해당일 전날로 마지막 날짜를 세팅한다.
			if(!pastEndDate.isBefore(nowStartDate)) {
				pastEndDate = nowStartDate.minusDays(1);
			}
			
			log.debug("시작일 : {}, 종료일 : {}", pastStartDate, pastEndDate );
			return new CustomDateSet(pastStartDate.format(formatter), pastEndDate.format(formatter));
		default:
			log.error("Invalid date setting type: {}",dateSettingType);
			return null;
		}
		
	}
	
	/**
	 * 날짜 유형에 따른 날짜 목록을 구한다.
	 * @param dateSettingType [D7: 지난 1주일(시/요일), M1: 최근 4주(주별), M3: 최근 3개월, MONTHLY: 월별, DS: 기간(일자별)]
	 * @param nowDateSet 사용자가 입력한 날짜 정보
	 * @return CustomDateSet 목록
	 */
	public static List<CustomDateSet> getDateList(DateSettingType dateSettingType, CustomDateSet nowDateSet) {
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();
		// This is parsed for every type, so a malformed start date throws even for D7, M1 and M3,
		// which ignore the input and use today.
		LocalDate nowStartDate = LocalDate.parse(nowDateSet.getStartDate(), formatter);
		switch (dateSettingType) {
		case D7:
			dateList = getDateD7(LocalDate.now());
			break;
		case M1:
			dateList = getDateM1(LocalDate.now());
			break;
		case M3:
			dateList = getDateM3(LocalDate.now());
			break;
		case MONTHLY:
			dateList = getDateMonthly(nowStartDate);
			break;
		case DS:
			dateList.add(nowDateSet);
			break;
		default:
			log.error("Invalid date setting type: {}",dateSettingType);
			return null;
		}

		for(CustomDateSet e: dateList) {
			log.debug("날짜유형 : {}, 시작일 : {}, 종료일 : {}", dateSettingType.getValue(), e.getStartDate(), e.getEndDate());
		}
		return dateList;
	}

	/**
	 * 지난 1주일(시/요일) 정보를 구한다.
	 */
	private static List<CustomDateSet> getDateD7(LocalDate nowDate) {
		// The seven days before today, with today left out, each as a one-day range.
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();

		// D7 작업: 1주일전 ~ 어제날짜 날짜를 각각 리스트에 담는다.
		//nowDate : 오늘날짜
		List<LocalDate> dates = nowDate.minusDays(7).datesUntil(nowDate).collect(Collectors.toList());

		// 일요일이 첫번째인 1~7로 맞추기 위해서 7로 나눈 나머지 + 1 값으로 비교한다.
		dates.sort((date1, date2) -> {
			// getValue gives Monday=1 through Sunday=7, and %7+1 turns Sunday into 1 and Saturday
			// into 7. The seven dates fall on distinct weekdays, so the list ends up Sunday first.
			int dayOfWeek1 = date1.getDayOfWeek().getValue() % 7 + 1;
			int dayOfWeek2 = date2.getDayOfWeek().getValue() % 7 + 1;
			return Integer.compare(dayOfWeek1, dayOfWeek2);
		});

		// 집계 시작날짜와 종료날짜가 같아야 하기 때문에 같은 값을 넣어준다.
		for (LocalDate date : dates) {
			String sDate = date.format(formatter);
			dateList.add(new CustomDateSet(sDate, sDate));
		}
		return dateList;
	}

	/**
	 * 이번달-1(주별) 정보를 구한다.
	 */
	private static List<CustomDateSet> getDateM1(LocalDate nowDate) {
		// Four back-to-back 7-day ranges ending yesterday. For today 2024-07-29 they run
		// 07-01..07-07, 07-08..07-14, 07-15..07-21 and 07-22..07-28.
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();

		// M1 작업
		// 1주차(한달 전날짜 -28 ~ -22)
		String sDate = nowDate.minusDays(28).format(formatter);
		String eDate = nowDate.minusDays(22).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 2주차(한달 전날짜 -21 ~ -15)
		sDate = nowDate.minusDays(21).format(formatter);
		eDate = nowDate.minusDays(15).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 3주차(한달 전날짜 -14 ~ -8)
		sDate = nowDate.minusDays(14).format(formatter);
		eDate = nowDate.minusDays(8).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 4주차(한달 전날짜 -7 ~ 어제날짜)
		sDate = nowDate.minusDays(7).format(formatter);
		eDate = nowDate.minusDays(1).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));
		return dateList;
	}

	private static List<CustomDateSet> getDateM3(LocalDate nowDate) {
		// Three back-to-back 30-day ranges covering days -90 to -1, fixed in length whatever the
		// months are.
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();

		// M3 작업
		// 1구간(세달 전날짜 -90 ~ -61)
		String sDate = nowDate.minusDays(90).format(formatter);
		String eDate = nowDate.minusDays(61).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 2구간(두달 전날짜 -60 ~ -31)
		sDate = nowDate.minusDays(60).format(formatter);
		eDate = nowDate.minusDays(31).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 3구간(한달 전날짜 -30 ~ 어제날짜)
		sDate = nowDate.minusDays(30).format(formatter);
		eDate = nowDate.minusDays(1).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));
		return dateList;
	}

	/**
	 * 월별 날짜 정보를 구한다.
	 * @param nowDate 기준 날짜
	 * @return 2달 전, 1달 전, 이번달 날짜 정보
	 */
	private static List<CustomDateSet> getDateMonthly(LocalDate nowDate) {
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();

		// MONTHLY 작업
		// 2달 전
		String sDate = nowDate.minusMonths(2).withDayOfMonth(1).format(formatter);
		// The first day of last month minus one day is the last day of two months ago, whatever
		// its length.
		String eDate = nowDate.minusMonths(1).withDayOfMonth(1).minusDays(1).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 1달 전
		sDate = nowDate.minusMonths(1).withDayOfMonth(1).format(formatter);
		eDate = nowDate.withDayOfMonth(1).minusDays(1).format(formatter);
		dateList.add(new CustomDateSet(sDate, eDate));

		// 이번달
		sDate = nowDate.withDayOfMonth(1).format(formatter);
		// The last day of the current month, which can lie after today.
		eDate = nowDate.plusMonths(1).withDayOfMonth(1).minusDays(1).format(formatter);

		dateList.add(new CustomDateSet(sDate, eDate));
		return dateList;
	}

	/**
	 * The last two whole months, the latest first. For today 2024-07-15 they are
	 * 2024-06-01..2024-06-30 and 2024-05-01..2024-05-31.
	 */
	public static List<CustomDateSet> getPastReportDates() {
		List<CustomDateSet> dateList = new ArrayList<CustomDateSet>();
		LocalDate nowDate = LocalDate.now();
		for(int i=1; i<3; i++) {
			// i months back: from its first day to the day before the first of the month after it.
			LocalDate pastStartDate = nowDate.withDayOfMonth(1).minusMonths(i);
			LocalDate pastEndDate = nowDate.withDayOfMonth(1).minusMonths(i - 1).minusDays(1);
			dateList.add(
					CustomDateSet.builder()
							.startDate(pastStartDate.format(formatter))
							.endDate(pastEndDate.format(formatter))
							.build()
			);
		}

		for(CustomDateSet e: dateList) {
			log.debug("시작일 : {}, 종료일 : {}", e.getStartDate(), e.getEndDate() );
		}
		return dateList;
	}

	/**
	 * 지난날짜를 구하는 메소드
	 */
	public static CustomDateSet getPastMonthDate(int minusMonth) {
		LocalDate nowDate = LocalDate.now();
		// minusMonth is used as a day of month, and withDayOfMonth throws DateTimeException
		// outside 1 to the length of the current month. With 1 the result is the whole previous
		// month.
		LocalDate pastStartDate = nowDate.withDayOfMonth(minusMonth).minusMonths(1);
		LocalDate pastEndDate = nowDate.withDayOfMonth(minusMonth).minusDays(1);

		log.debug("시작일 : {}, 종료일 : {}", pastStartDate, pastEndDate );
		return new CustomDateSet(pastStartDate.format(formatter), pastEndDate.format(formatter));
	}

	/**
	 * 퍼센트를 구한다.
	 * @param numerator 값
	 * @param denominator 종합
	 * @param decimalPlaces 반올림 자리
	 * @return result
	 */
	public static String calculatePercentage(int numerator, int denominator, int decimalPlaces) {
		// numerator * 100 is int arithmetic and wraps for numerators above 21,474,836. Example
		// from main: 5 of 13 at 0 places gives 500/13 = 38.46, returned as "38".
		return calculateAvg(numerator * 100, denominator, decimalPlaces);
	}
	
	/**
	 * 평균를 구한다.
	 * @param numerator 값
	 * @param denominator 나눌 값
	 * @param decimalPlaces 반올림 자리
	 * @return result
	 */
	public static String calculateAvg(int numerator, int denominator, int decimalPlaces) {
		try {
			BigDecimal targetBD = new BigDecimal(numerator);
			BigDecimal totalBD = new BigDecimal(denominator);
			BigDecimal percentage;

			// new BigDecimal(int) has scale 0, so equals against ZERO matches exactly when the
			// value is zero. A zero denominator yields "0" instead of an ArithmeticException.
			if (totalBD.equals(BigDecimal.ZERO)) {
				log.warn("Total cannot be zero. numerator : {}, denominator : {}", numerator, denominator);
				percentage = new BigDecimal(0);
			} else if(targetBD.equals(BigDecimal.ZERO)) {
				percentage = new BigDecimal(0);
			}else {
				// The result carries decimalPlaces digits after the point, rounded half up: 2/3 at
				// 2 places gives "0.67".
				percentage = targetBD.divide(totalBD, decimalPlaces, RoundingMode.HALF_UP);
				// 주어진 정수가 0인 경우 0으로 표현(-0.0으로 표시됨)
				percentage = percentage.equals(BigDecimal.ZERO) ? new BigDecimal(0) : percentage;
			}

			return percentage.toString();
		} catch (NumberFormatException e) {
			log.warn("Invalid input: target and total must be valid numbers. numerator : {}, denominator : {}", numerator, denominator);
			return "0";
		}
	}
	

	/**
	 * 입력으로 받은 두 날짜 사이의 일수를 구한다.
	 * @param customDateSet
	 * @return int
	 */
	public static int getDaysBetween(CustomDateSet customDateSet) {

		// 두 날짜의 차이를 일 단위로 계산
		LocalDate startDate = LocalDate.parse(customDateSet.getStartDate(), formatter);
		LocalDate endDate = LocalDate.parse(customDateSet.getEndDate(), formatter);
		log.debug("시작일 : {}, 종료일 : {}", startDate, endDate );
		// The count is inclusive: 2024-07-01 to 2024-07-05 gives 5, equal dates give 1, and an end
		// before the start gives 0 or less.
		return (int) ChronoUnit.DAYS.between(startDate, endDate) + 1;
	}

	/**
	 * 입력으로 받은 두 날짜 사이에서 주어진 요일에 해당하는 일수를 구한다.
	 */
	public static int getDaysBetween(CustomDateSet customDateSet, Predicate<DayOfWeek> dayOfWeekFilter) {
		LocalDate startDate = LocalDate.parse(customDateSet.getStartDate(), formatter);
		LocalDate endDate = LocalDate.parse(customDateSet.getEndDate(), formatter);
		return (int) startDate.datesUntil(endDate.plusDays(1)).map(LocalDate::getDayOfWeek).filter(dayOfWeekFilter).count();
	}

	
	
	/**
	 * Prints 38 and then 5.
	 */
	public static void main(String[] args) {
			int target = 5;
			int total = 13;
			int decimal = 0;
			String result = calculatePercentage(target, total, decimal); // calculatePercentage 메서드 호출
			System.out.println("Result: " + result); // 결과 출력

			int days = CustomStatisticUtils.getDaysBetween(new CustomDateSet("2024-07-01", "2024-07-05"));
			System.out.println("Result: " + days); // 결과 출력
	}
	
	private static void getDate(String date) {
		LocalDate nowStartDate = LocalDate.parse(date, formatter);

		LocalDate pastStartDate = nowStartDate.minusDays(28);
		log.debug("결과 : {}", pastStartDate );


	}
}
