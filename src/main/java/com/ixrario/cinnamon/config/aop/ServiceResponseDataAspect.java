/*
 * Wraps every ResponseEntity-returning method of classes named *Controller under
 * com.ixrario.cinnamon.core and fills default values into CinnamonResponse bodies after the method
 * returns. Any other body type passes through unchanged.
 */
package com.ixrario.cinnamon.config.aop;

import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Aspect
@Component
public class ServiceResponseDataAspect {
	
	/**
	 * 1.공통 응답메시지 생성
	 */
	@Around("execution(org.springframework.http.ResponseEntity com.ixrario.cinnamon.core..*Controller.*(..))")
	public Object postServiceCommonResponse(ProceedingJoinPoint joinPoint) throws Throwable {
	    // The controller runs first; if it throws, the exception propagates untouched and no
	    // defaults are applied.
	    Object result = joinPoint.proceed();
	    ResponseEntity<Object> responseEntity = (ResponseEntity<Object>) result;
		Object oResponseBody = responseEntity.getBody();
		
	    if (oResponseBody instanceof CinnamonResponse) {
	    	CinnamonResponse response = (CinnamonResponse) oResponseBody;
	    	
	        // 타임스탬프 설정
	        if (StringUtils.isEmpty(response.getResponseTime())) {
	        	// Sets a time only when the controller left it empty, formatted as ISO-8601
	        	// date-time with a zone offset.
	        	response.setResponseTime(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date()));
	        }

			// A code of 0 counts as unset and becomes 200, while a code the controller set, such
			// as 400, is kept.
			if(response.getResponseCode() == 0) {
				// 상태 코드 설정
				response.setResponseCode(HttpStatus.OK.value());
			}
	    }
	    
	    // Returns the same ResponseEntity; its body was changed in place.
	    return result;		
	}
}
