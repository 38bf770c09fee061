/*
 * Turns an informal time phrase inside a talk text into one or two formatted clock times, together
 * with a "true"/"false" result that says whether a single time fell inside the requested time
 * range. processInformalNumeralTime runs six private stages in a fixed order over one shared
 * InformalNumeralTimeCalculationData. The process type records the last stage reached or the
 * outcome (FAIL_TIME, SUCCESS_TIME, UNFIXED_TIME). The flag type (ING or END), read through
 * isDone, tells the later extract stages to skip their work. Each stage reads the fields the
 * earlier ones set, so the stages cannot be reordered without changing the results.
 */
package com.ixrario.cinnamon.core.api.informal.numeral.service.impl;

import com.ixrario.cinnamon.core.api.informal.numeral.service.InformalNumeralTimeService;
import com.ixrario.cinnamon.share.types.informal.InformalTimeFlagType;
import com.ixrario.cinnamon.share.types.informal.InformalTimeFormatType;
import com.ixrario.cinnamon.share.types.informal.InformalTimeProcessType;
import com.ixrario.cinnamon.share.types.informal.InformalTimeRegexType;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeCalculationData;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalNumeralTimeResponse;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Stateless Spring service: all per-request state lives in the calculation data object built
 * inside processInformalNumeralTime, so one instance can serve concurrent calls.
 */
@Service
public class InformalNumeralTimeServiceImpl implements InformalNumeralTimeService {
	private static final Logger log = LoggerFactory.getLogger(InformalNumeralTimeServiceImpl.class);
	
    @Override
    public InformalNumeralTimeResponse processInformalNumeralTime(InformalNumeralTimeRequest informalNumeralTimeRequest) {    	
        // 정보 저장용 객체 만들기
    	InformalNumeralTimeCalculationData informalNumeralTimeCalculationData = InformalNumeralTimeCalculationData.builder()
    			.talkText(informalNumeralTimeRequest.getTalkText())
    			.timeRange(informalNumeralTimeRequest.getTimeRange())
    			.formatType(informalNumeralTimeRequest.getFormatType())
    			.build();
    	// INIT plus the ING flag marks the request as open, so that isDone returns false for the
    	// stages that follow until one of them sets END.
    	informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.INIT);
    	informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.ING);
    	
    	// 1단계 : 같은 표현을 하나의 표현으로 처리할 수 있도록 data정제
    	convertTimeExpressions(informalNumeralTimeCalculationData);	
    	
    	// 2단계 : 정규화 데이터에서 시,분 추출 / 시간을 찾지 못하는경우 다음 단계 실행하지 않음.
    	extractTime(informalNumeralTimeCalculationData);
    	
    	// 3단계 : 정규화 데이터에서 범위(오전, 오후 등) 추출 후 시간 설정
    	InformalTimeRegexType extractionRange = extractRange(informalNumeralTimeCalculationData);
    	// processRange acts only when extractRange left EXPRESSION_RANGE as the process type.
    	// extractionRange is null on every other path, and processRange returns before reading it.
    	processRange(informalNumeralTimeCalculationData, extractionRange);
    	
    	// 4단계 : 정규화 데이터에서 연산 추출  -> 예) 2시간 후 -> 현재시간 + 2시간
    	InformalTimeRegexType extractionCalculate = extractCalculate(informalNumeralTimeCalculationData);
    	// processCalculate likewise acts only on EXPRESSION_CALCULATION, the one case in which
    	// extractionCalculate is non-null.
    	processCalculate(informalNumeralTimeCalculationData, extractionCalculate);
    	
    	// 5단계 : 시,분,범위의 정보로 시간을 검증 및 생성
    	//             시간 범위 안에 오전/오후 두 후보가 모두 들어오면 UNFIXED_TIME, 하나만 들어오면 SUCCESS_TIME 로 처리
    	String processResult = validateTime(informalNumeralTimeCalculationData, extractionRange);
    	
    	// 6단계 : 입력받은 시간형식(formatType)으로 변경
    	ArrayList<String> result = convertFormat(informalNumeralTimeCalculationData);
    	

        // processResult is "true" only for SUCCESS_TIME, so an UNFIXED_TIME response carries
        // "false" together with two candidate times in findTime.
        return InformalNumeralTimeResponse.builder().processResult(processResult).findTime(result).build();
    }
    
    /**
     * 1단계 : 같은 표현을 하나의 표현으로 처리할 수 있도록 data정제
     * @param informalNumeralTimeCalculationData
     */
    private void convertTimeExpressions(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {    	
    	// This initial value is overwritten before it is stored; only the parsed constant of a
    	// matching pattern reaches the result.
    	LocalTime localTime = LocalTime.now();
    	InformalTimeRegexType[] informalTimeRegexType = {InformalTimeRegexType.TIME_12H, InformalTimeRegexType.TIME_00H};    	
    	Matcher matcher = null;
    	
    	// TIME_12H is tried before TIME_00H, and the first pattern that matches wins. Its
    	// calculationEtc text is parsed as an ISO time and stored as the final result.
    	for(InformalTimeRegexType temp : informalTimeRegexType) {
    		matcher = matching(informalNumeralTimeCalculationData.getTalkText(), temp.getRegex());
    		
    		if( matcher.find() ) {
    			localTime = LocalTime.parse(temp.getCalculationEtc());
        		informalNumeralTimeCalculationData.setResultTime(localTime);
        		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.CONVERT);
        		// Setting END makes extractTime, extractRange and extractCalculate skip, so
        		// validateTime checks this fixed time directly against the range.
        		informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.END);
        		return;
    		}
    	}
    	
    	matcher = matching(informalNumeralTimeCalculationData.getTalkText(), InformalTimeRegexType.TIME_30M.getRegex());
    	
    	if( matcher.find() ) {
    		// Rewrites every TIME_30M match to its first capture group followed by the enum's
    		// calculationEtc text. This lets the TIME_MM pattern in extractTime read the rewritten
    		// phrase. The flag stays ING on purpose, so extraction still runs.
    		String talkText = informalNumeralTimeCalculationData.getTalkText().replaceAll(InformalTimeRegexType.TIME_30M.getRegex(), "$1".concat(InformalTimeRegexType.TIME_30M.getCalculationEtc()));
    		informalNumeralTimeCalculationData.setTalkText(talkText);
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.CONVERT);
    	}
    }
    
    /**
     * 2단계 : 정규화 데이터에서 시,분 추출 / 24시 -> 00시
     *         시간을 찾지못한 경우 종료
     * @param informalNumeralTimeCalculationData
     */
    private void extractTime(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {
    	
    	// Skips extraction when convertTimeExpressions already fixed a time and set END.
    	if( isDone(informalNumeralTimeCalculationData) ) {
    		return;
    	}
    	
    	Matcher matcherHH = matching(informalNumeralTimeCalculationData.getTalkText(), InformalTimeRegexType.TIME_HH.getRegex());
    	
    	// 시간정보가 있으면 시간정보 추출. 24시는 00시로 설정
		if( matcherHH.find() ) {
			// The hour is kept as the captured string, and "24" is stored as "00". As a result,
			// extractRange's 13 to 24 check never sees 24, and 0 goes through the AM/PM candidate
			// logic in validateTime.
			if("24".equals(matcherHH.group(1))) {
				informalNumeralTimeCalculationData.setTimeHH("00");
	    	}
			else {
				informalNumeralTimeCalculationData.setTimeHH(matcherHH.group(1));
			}
			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.EXPRESSION_HH);
		}
    	
    	Matcher matcherMM = matching(informalNumeralTimeCalculationData.getTalkText(), InformalTimeRegexType.TIME_MM.getRegex());
    	
    	// 분정보가 있으면 분정보 추출
    	if( matcherMM.find() ) {
    		informalNumeralTimeCalculationData.setTimeMM(matcherMM.group(1));
    		// A minute match overwrites EXPRESSION_HH, so EXPRESSION_MM here can mean minutes
    		// only, or an hour and minutes.
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.EXPRESSION_MM);
    	}
    	
    	// 시간정보가 없으면 다음 단계 실행안함
    	InformalTimeProcessType nowProcessType = informalNumeralTimeCalculationData.getInformalTimeProcessType();
    	
    	// With neither an hour nor a minute found, the request fails and END stops the later
    	// extract stages. In that case validateTime returns "false" at once.
    	if( !(nowProcessType.equals(InformalTimeProcessType.EXPRESSION_HH) || nowProcessType.equals(InformalTimeProcessType.EXPRESSION_MM)) ) {
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);
    		informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.END);
    		return;
    	}
    	
    	// 시간정보만 있고 분 정보가 없는경우 분을 0분으로 설정
    	if( nowProcessType.equals(InformalTimeProcessType.EXPRESSION_HH) ) {
    		informalNumeralTimeCalculationData.setTimeMM("00");
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.EXPRESSION_MM);
    	}
    }
    
    /**
     * 3단계 : 정규화 데이터에서 범위(오전, 오후 등) 추출
     * @param informalNumeralTimeCalculationData
     * @return extractionRange
     */
    private InformalTimeRegexType extractRange(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {    	
    	InformalTimeRegexType extractionRange = null;
    	
    	// After a FAIL_TIME in extractTime the flag is END, so null is returned and processRange
    	// then does nothing.
    	if( isDone(informalNumeralTimeCalculationData) ) {
    		return extractionRange;
    	}
    	
    	// 시간이 13시~24시인 경우 범위를 구할 필요가 없으니 범위처리를 하지 않는다
    	if( !StringUtils.isEmpty(informalNumeralTimeCalculationData.getTimeHH()) &&  Integer.parseInt(informalNumeralTimeCalculationData.getTimeHH()) > 12  && Integer.parseInt(informalNumeralTimeCalculationData.getTimeHH()) <= 24) {
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_RANGE);
    		return extractionRange;
    	}
    	
    	InformalTimeRegexType[] informalTimeRegexType = {InformalTimeRegexType.TIME_AM, InformalTimeRegexType.TIME_PM, InformalTimeRegexType.TIME_NOON, InformalTimeRegexType.TIME_EVENING};
    	
    	// The order AM, PM, NOON, EVENING decides which range wins when the text contains several
    	// range words. With no match, null is returned and the process type stays EXPRESSION_MM.
    	for(InformalTimeRegexType temp : informalTimeRegexType) {
    		Matcher matcher = matching(informalNumeralTimeCalculationData.getTalkText(), temp.getRegex());
    		
    		if( matcher.find() ) {
    			extractionRange = temp;
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.EXPRESSION_RANGE);	
    			break;
    		}
    	}
    	
    	return extractionRange;
    }
    
    /**
     * 3단계 : 시,분,범위를 이용해서 시간설정
     *         오전은 시간을 그대로 사용하고, 그 외 범위는 12시 미만이면 12시를 더한 후 범위의 최소/최대 시간을 벗어나면 실패처리
     * @param informalNumeralTimeCalculationData
     * @param extractionRange
     */
    private void processRange(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData, InformalTimeRegexType extractionRange) {
    	// Any process type other than EXPRESSION_RANGE means there is no range to apply, and that
    	// also covers a null extractionRange.
    	if( !InformalTimeProcessType.EXPRESSION_RANGE.equals(informalNumeralTimeCalculationData.getInformalTimeProcessType()) ) {
    		return;
    	}
    	
    	// Minute is already set here, because EXPRESSION_RANGE is reached only after extractTime
    	// found a time, but the hour is missing when only minutes were found. LocalTime.of throws
    	// DateTimeException for an hour outside 0-23 or a minute outside 0-59.
    	if( StringUtils.isEmpty(informalNumeralTimeCalculationData.getTimeHH()) ) {
    		// FAIL_TIME is set here while the flag stays ING, so extractCalculate still runs its
    		// search next.
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);
    		return;
    	}
    	int timeHH = Integer.parseInt(informalNumeralTimeCalculationData.getTimeHH());
    	int timeMM = Integer.parseInt(informalNumeralTimeCalculationData.getTimeMM());
    	
    	// The AM branch uses the hour as given, with no range check. LocalTime.of throws for an
    	// hour above 23 or a minute above 59, and nothing in this method catches that.
    	if( extractionRange.name().equals(InformalTimeRegexType.TIME_AM.name()) ) {
			informalNumeralTimeCalculationData.setResultTime( LocalTime.of(timeHH, timeMM)  );
			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_RANGE);
		}
    	
    	else if( extractionRange.name().equals(InformalTimeRegexType.TIME_PM.name()) ) {
    		// For example, "3시 오후" gives 3 + 12 = 15. The result is then checked against the
    		// bounds TIME_PM carries; an hour of 12 is kept as 12.
    		if( timeHH < 12 ) {
    			timeHH += 12;
    		}
    		
    		// The bounds are inclusive hour limits read from the enum constant. An hour outside
    		// them leaves no result time, and the process type becomes FAIL_TIME.
    		if( timeHH < InformalTimeRegexType.TIME_PM.getCalculationMin() || timeHH > InformalTimeRegexType.TIME_PM.getCalculationMax() ) {
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);	
    		}
    		else {
    			informalNumeralTimeCalculationData.setResultTime( LocalTime.of(timeHH, timeMM)  );
        		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_RANGE);
    		}
    	}
    	
    	else if( extractionRange.name().equals(InformalTimeRegexType.TIME_NOON.name()) ) {
    		// Same +12 rule as PM, checked against the bounds that TIME_NOON carries.
    		if( timeHH < 12 ) {
    			timeHH += 12;
    		}
    		
    		if( timeHH < InformalTimeRegexType.TIME_NOON.getCalculationMin() || timeHH > InformalTimeRegexType.TIME_NOON.getCalculationMax() ) {
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);	
    		}
    		else {
    			informalNumeralTimeCalculationData.setResultTime( LocalTime.of(timeHH, timeMM)  );
        		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_RANGE);
    		}
    	}
		
    	else if( extractionRange.name().equals(InformalTimeRegexType.TIME_EVENING.name()) ) {
    		// Same +12 rule again, with the inclusive bounds of TIME_EVENING.
    		if( timeHH < 12 ) {
    			timeHH += 12;
    		}
    		
    		if( timeHH < InformalTimeRegexType.TIME_EVENING.getCalculationMin() || timeHH > InformalTimeRegexType.TIME_EVENING.getCalculationMax() ) {
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);	
    		}
    		else {
    			informalNumeralTimeCalculationData.setResultTime( LocalTime.of(timeHH, timeMM)  );
        		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_RANGE);
    		}
		}
		
    	else {
    		// This branch can be reached only if extractRange's list of range patterns gains an
    		// entry that has no branch above.
    		log.debug("error UnknownProcessRange : " + extractionRange.name());
    	}
    }
    
    /**
     * 4단계 : 정규화 데이터에서 연산 추출  -> 예) 2시간 후 -> 현재시간 + 2시간
     * @param informalNumeralTimeCalculationData
     * @return InformalTimeRegexType : extractionCalculate
     */
    private InformalTimeRegexType extractCalculate(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {
    	InformalTimeRegexType extractionCalculate = null;
    	
    	// Skips when END is already set by convertTimeExpressions or by a failed extractTime, so
    	// those results reach validateTime unchanged.
    	if( isDone(informalNumeralTimeCalculationData) ) {
    		return extractionCalculate;
    	}
    	
    	// END is the default outcome of this stage. A calculation match below switches the flag
    	// back to ING, so that processCalculate owns the final step.
    	informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.END);
    	
    	// TIME_BEFORE is tried before TIME_AFTER, and the first match is used as the operation.
    	InformalTimeRegexType[] informalTimeRegexType = {InformalTimeRegexType.TIME_BEFORE, InformalTimeRegexType.TIME_AFTER};
    	
    	for(InformalTimeRegexType temp : informalTimeRegexType) {
    		Matcher matcher = matching(informalNumeralTimeCalculationData.getTalkText(), temp.getRegex());
    		
    		if( matcher.find() ) {
    			extractionCalculate = temp;
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.EXPRESSION_CALCULATION);	
    			informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.ING);
    			break;
    		}
    	}
    	
    	// 연산이 없고 시간이 12시를 넘는 경우 시,분 그대로 시간 설정
    	if( (informalNumeralTimeCalculationData.getTimeHH() !=null)  &&  Integer.parseInt(informalNumeralTimeCalculationData.getTimeHH()) > 12  && !informalNumeralTimeCalculationData.getInformalTimeProcessType().equals(InformalTimeProcessType.EXPRESSION_CALCULATION)) {    		
    		// LocalTime.of takes the numbers, so a one-digit minute ("14시 5분") needs no padding.
    		LocalTime localTime = LocalTime.of(Integer.parseInt(informalNumeralTimeCalculationData.getTimeHH()), Integer.parseInt(informalNumeralTimeCalculationData.getTimeMM()));
			informalNumeralTimeCalculationData.setResultTime(localTime);
    	}
    	
    	return extractionCalculate;
    }
    
    /**
     * 4단계 : 추출한 연산으로 현재시간에 시,분을 더하거나 빼서 시간 설정
     * @param informalNumeralTimeCalculationData
     * @param extractionCalculate
     */
    private void processCalculate(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData, InformalTimeRegexType extractionCalculate) {    	
    	// Only a calculation found by extractCalculate reaches this point. On every other path the
    	// flag was already set to END there.
    	if( !InformalTimeProcessType.EXPRESSION_CALCULATION.equals(informalNumeralTimeCalculationData.getInformalTimeProcessType()) ) {
    		return;
    	}
    	
    	String timeHH = informalNumeralTimeCalculationData.getTimeHH();
		String timeMM = informalNumeralTimeCalculationData.getTimeMM();
		// The offset is applied to the current clock time, and LocalTime arithmetic wraps around
		// midnight. For example, 23:00 plus "2시간 후" gives 01:00.
		LocalTime localTime = LocalTime.now();
    	
    	try {
    		if( extractionCalculate.name().equals(InformalTimeRegexType.TIME_AFTER.name()) ) {
    			if( !StringUtils.isEmpty(timeHH) ) {
    				// Hours come from extractTime, so "2시간 후" usually carries minute "00", which
    				// adds nothing.
    				localTime = localTime.plusHours( Integer.parseInt(timeHH) );
    			}
    			if( !StringUtils.isEmpty(timeMM) ) {
    				localTime = localTime.plusMinutes( Integer.parseInt(timeMM) );
    			}
    			informalNumeralTimeCalculationData.setResultTime(localTime);
    			// END is set only after a successful calculation. If an exception is logged
    			// instead, the flag stays ING, and validateTime then returns "false".
    			informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.END);
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_CALCULATION);
    		}
    		
    		else if( extractionCalculate.name().equals(InformalTimeRegexType.TIME_BEFORE.name()) ) {
    			if( !StringUtils.isEmpty(timeHH) ) {
    				// Subtraction also wraps: 01:00 minus 2 hours gives 23:00.
    				localTime = localTime.minusHours( Integer.parseInt(timeHH) );
    			}
    			if( !StringUtils.isEmpty(timeMM) ) {
    				localTime = localTime.minusMinutes( Integer.parseInt(timeMM) );
    			}
    			informalNumeralTimeCalculationData.setResultTime(localTime);
    			informalNumeralTimeCalculationData.setInformalTimeFlagType(InformalTimeFlagType.END);
    			informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.PROCESS_CALCULATION);
    		}
    		
    		else {
        		log.debug("error UnknownCalculate : " + extractionCalculate.name());
        	}
    		
    	}
    	catch(Exception ex) {
    		log.debug("processCalculate Fail : " + ex.getMessage());
    	}
    }
    
    /**
     * 5단계 : 최종시간 검증 처리
     * @param informalNumeralTimeCalculationData
     * @return processResult
     */
    private String validateTime(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData, InformalTimeRegexType extractionRange) {
    	String processResult = "false";
    	
    	try {
    		// "false" is returned without touching the process type when the flow is still ING,
    		// which happens after an unfinished calculation, or when it already failed.
    		if( !isDone(informalNumeralTimeCalculationData) || informalNumeralTimeCalculationData.getInformalTimeProcessType().equals(InformalTimeProcessType.FAIL_TIME) ) {
        		return processResult;
        	}
        	
        	InformalTimeProcessType informalTimeProcessType = InformalTimeProcessType.FAIL_TIME;     	
        	// The time range is read as two ISO time strings, start then end, such as "09:00" and
        	// "21:00". A missing or malformed entry throws and is caught below as FAIL_TIME.
        	LocalTime timeStart = LocalTime.parse(informalNumeralTimeCalculationData.getTimeRange()[0]);
        	LocalTime timeEnd = LocalTime.parse(informalNumeralTimeCalculationData.getTimeRange()[1]);
        	
    		// A result time already exists when a constant was parsed, a range word was applied,
    		// an hour above 12 was taken as is, or an offset was calculated. Only the range test
    		// is left to do here.
    		if( informalNumeralTimeCalculationData.getResultTime() != null) {
    			LocalTime localTime = informalNumeralTimeCalculationData.getResultTime();
    			
    			// A range where start is before end is an ordinary window, and both ends count as
    			// inside it.
    			if( timeStart.isBefore(timeEnd) ) {
    				if( localTime.isAfter(timeStart) || localTime.equals(timeStart) ) {
                		if( localTime.isBefore(timeEnd) || localTime.equals(timeEnd) ) {
                			informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
                		}
                	}
    			}
    			else if( timeEnd.isBefore(timeStart)) {
    				if( localTime.isAfter(timeStart) || localTime.equals(timeStart) ) {
						informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
                	}
                	else if( localTime.isBefore(timeEnd) || localTime.equals(timeEnd) ) {
                		informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
                	}
    			}
    			else {
    				// 시작과 종료 시간이 같은 경우는 걸러내지 않고 성공 처리
    				informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
    			}
    		}
    		else {
        		// No result time means that only an hour and minute without a range word remain.
        		// Both the morning and the afternoon reading are tried here.
        		String timeHH = informalNumeralTimeCalculationData.getTimeHH();
        		String timeMM = informalNumeralTimeCalculationData.getTimeMM();
        		
    			if( StringUtils.isEmpty(timeHH) ) {
    				informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);
    			}
    			else {
    				if( StringUtils.isEmpty(timeMM) ) {
    					// When the minute is empty it becomes "00" and the hour is not padded. In
    					// the other branch, one-digit parts are padded so that LocalTime.parse
    					// gets its two-digit "HH:mm" form.
    					timeMM = "00";
    				}
        			else {
        				if( timeHH.length() == 1 ) {
        					timeHH = "0".concat(timeHH);
        				}
        				
        				if( timeMM.length() == 1 ) {
        					timeMM = "0".concat(timeMM);
        				}
        			}
        			
        			// 범위처리가 되지 않은 시간이므로 우선 오전 시간으로 생성
        			LocalTime localTime = LocalTime.parse(timeHH.concat(":").concat(timeMM));
        			
        			// 13시보다 작은 경우만 오후(+12시) 후보와 함께 검증
        			LocalTime targetTime = LocalTime.of(13, 0);
        			
        			// Only readings before 13:00 get a +12 hour candidate. For "12" that candidate
        			// is 00:00, because plusHours wraps. A later reading keeps the initial
        			// FAIL_TIME.
        			if (localTime.isBefore(targetTime)) {
        				LocalTime potentialTime = localTime.plusHours(12);
        				
        				if( timeStart.isBefore(timeEnd) ) {
        					// Range 09:00 to 21:00 and "10시": 10:00 is inside and 22:00 is not, so
        					// the result is SUCCESS 10:00. With 00:00 to 23:59, "5시" has both
        					// 05:00 and 17:00 inside, which gives UNFIXED_TIME.
        					if( (localTime.isAfter(timeStart) || localTime.equals(timeStart)) && ( localTime.isBefore(timeEnd) || localTime.equals(timeEnd))) {
        						informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
        						if( (potentialTime.isAfter(timeStart) || potentialTime.equals(timeStart)) && ( potentialTime.isBefore(timeEnd) || potentialTime.equals(timeEnd))) {
        							informalTimeProcessType = InformalTimeProcessType.UNFIXED_TIME;
        						}
                        	}
        					else if( (potentialTime.isAfter(timeStart) || potentialTime.equals(timeStart)) && ( potentialTime.isBefore(timeEnd) || potentialTime.equals(timeEnd))) {
        						localTime = potentialTime;
        						informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
        					}
    					}
        				else if( timeEnd.isBefore(timeStart) ) {
        					// The same choice is made with the midnight-wrapping test: either
        					// candidate counts if it is at or after start, or at or before end.
        					if( localTime.isAfter(timeStart) || localTime.equals(timeStart) || localTime.isBefore(timeEnd) || localTime.equals(timeEnd) ) {
        						informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
        						if( (potentialTime.isAfter(timeStart) || potentialTime.equals(timeStart)) || (potentialTime.isBefore(timeEnd) || potentialTime.equals(timeEnd)) ) {
        							informalTimeProcessType = InformalTimeProcessType.UNFIXED_TIME;
        						}
        					}
        					else if( potentialTime.isAfter(timeStart) || potentialTime.equals(timeStart) || potentialTime.isBefore(timeEnd) || potentialTime.equals(timeEnd) ) {
        						localTime = potentialTime;
        						informalTimeProcessType = InformalTimeProcessType.SUCCESS_TIME;
        					}
        				}
        				else {
        					// 시작과 종료 시간이 같은 경우 두 후보 모두 가능한 시간으로 처리
        					informalTimeProcessType = InformalTimeProcessType.UNFIXED_TIME;
        				}
        			}
        			// For UNFIXED_TIME the morning reading is stored. convertFormat rebuilds the
        			// afternoon candidate from it by adding 12 hours.
        			informalNumeralTimeCalculationData.setResultTime(localTime);
    			}
    		}
    		
    		// The local outcome replaces any FAIL_TIME set a few lines above, though in that case
    		// the outcome is FAIL_TIME as well.
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(informalTimeProcessType);
    		
    		if( InformalTimeProcessType.SUCCESS_TIME.equals(informalTimeProcessType) ) {
    			processResult = "true";
    		}
    		
    	}
    	catch(Exception ex) {
    		// Any parse or range error turns into FAIL_TIME with a "false" result, and the
    		// exception is not passed to the caller.
    		informalNumeralTimeCalculationData.setInformalTimeProcessType(InformalTimeProcessType.FAIL_TIME);
    		log.debug("validateTime Fail : " + ex.getMessage());
    	}
		
		return processResult;
	}
    
    /**
     * The pattern is compiled again on every call. The returned matcher has not searched yet, and
     * callers use find(), which matches anywhere in the text rather than the whole text.
     */
    private Matcher matching(String talkText, String regex) {
    	Pattern numberPattern = Pattern.compile(regex);
        Matcher matcher = numberPattern.matcher(talkText);

        return matcher;
    }
    
    /**
     * Flags are compared by their getValue() strings. A null flag on the data would throw here.
     */
    private boolean isDone(InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {
    	if( InformalTimeFlagType.END.getValue().equals(informalNumeralTimeCalculationData.getInformalTimeFlagType().getValue()) ) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * 6단계 : 시간 format type에 맞춰 변환
     * @param informalNumeralTimeCalculationData
     * @return ArrayList<String>
     */
	public ArrayList<String> convertFormat (InformalNumeralTimeCalculationData informalNumeralTimeCalculationData) {
		ArrayList<String> rtnTime = new ArrayList<>();
		
		// SUCCESS_TIME yields exactly one formatted time.
		if( InformalTimeProcessType.SUCCESS_TIME.equals(informalNumeralTimeCalculationData.getInformalTimeProcessType()) ) {
			LocalTime localTime = informalNumeralTimeCalculationData.getResultTime();
			rtnTime.add( formatter(localTime, informalNumeralTimeCalculationData.getFormatType()));
		}
		// 오전/오후가 확정되지 않은 경우 두 후보 시간을 모두 반환
		else if( InformalTimeProcessType.UNFIXED_TIME.equals(informalNumeralTimeCalculationData.getInformalTimeProcessType()) ) {
			LocalTime localTime = informalNumeralTimeCalculationData.getResultTime();
			// The second candidate is the stored morning reading plus 12 hours, matching the
			// potentialTime that validateTime tested.
			LocalTime potential = localTime.plusHours(12);
			
			rtnTime.add( formatter(localTime, informalNumeralTimeCalculationData.getFormatType()));
			rtnTime.add( formatter(potential, informalNumeralTimeCalculationData.getFormatType()));
		}
		else if( !InformalTimeProcessType.FAIL_TIME.equals(informalNumeralTimeCalculationData.getInformalTimeProcessType()) || informalNumeralTimeCalculationData.getResultTime() == null) {
			rtnTime.add( informalNumeralTimeCalculationData.getTalkText());
		}
		
		return rtnTime;
	}

	/**
	 * formatType must be non-null, because equals is called on it. Each known key maps to the
	 * pattern stored on the InformalTimeFormatType constant of the same name.
	 */
	public String formatter (LocalTime localTime, String formatType) {
		String time;
		
		if( formatType.equals("hm_01") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_01.getValue());
    		time = localTime.format(formatter);
		}
		else if( formatType.equals("hm_02") ) {
			// The English locale applies to any locale-sensitive text in the hm_02, hm_03, hms_02
			// and hms_03 patterns. The other patterns use the default locale.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_02.getValue()).withLocale(Locale.forLanguageTag("en"));
			time = localTime.format(formatter);
		}
		else if( formatType.equals("hm_03") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_03.getValue()).withLocale(Locale.forLanguageTag("en"));
			time = localTime.format(formatter);
		}
		else if( formatType.equals("hm_04") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_04.getValue());
    		time = localTime.format(formatter);
		}
		else if( formatType.equals("hm_05") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_05.getValue());
    		time = localTime.format(formatter);
		}
		else if( formatType.equals("hm_06") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hm_06.getValue());
    		time = localTime.format(formatter);
		}
		else if( formatType.equals("hms_01") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hms_01.getValue());
			time = localTime.format(formatter);
		}
		else if( formatType.equals("hms_02") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hms_02.getValue()).withLocale(Locale.forLanguageTag("en"));
			time = localTime.format(formatter);
		}
		else if( formatType.equals("hms_03") ) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(InformalTimeFormatType.hms_03.getValue()).withLocale(Locale.forLanguageTag("en"));
			time = localTime.format(formatter);
		}
		else {
			// An unknown format type falls back to the ISO form of LocalTime, for example "15:00",
			// or "15:00:30" when seconds are present.
			time = localTime.toString();
		}
		
		return time;
	}

}
