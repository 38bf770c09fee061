/*
 * Turns controller exceptions into CinnamonResponse bodies and first logs each one in a framed
 * block. Any uncaught throwable becomes code 500, with the exception's type chain as its message.
 * Binding and @Valid failures, overridden from Spring's ResponseEntityExceptionHandler, become
 * code 400 naming the first failed field. Every handler replies with HTTP 200, so the real status
 * appears only in the body's responseCode, next to the current time in ISO-8601 form.
 */
package com.ixrario.cinnamon.config.exception;

import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * Cinnamon 예외처리에 대한 확장 구현
 *
 */
@ControllerAdvice
public class CinnamonExceptionAdvice extends ResponseEntityExceptionHandler {

	private static final Logger log = LoggerFactory.getLogger(CinnamonExceptionAdvice.class);

	/**
	 * Spring Runtime Exception Handled (스프링 런타임 예외(예외처리 되지 않은 예외))<br>
	 * 1. 서버 Error (INTERNAL SERVER ERROR) <br>
	 * - 예외처리가 되지 않는 서버 Error에 대한 Handled. 절대 발생해선 안된다.
	 */
	@ExceptionHandler(Throwable.class)
	public ResponseEntity<CinnamonResponse> handleRuntimeException(Exception ex, WebRequest request) {
		// 1. 발생한 예외 로그 출력
		String exceptionMsg = RuntimeException.class.getSimpleName();
		// Only the direct cause's class is appended, and the prefix is always "RuntimeException"
		// whatever the type of ex. For example, an exception wrapping an SQLException yields
		// "RuntimeException > SQLException", while one with no cause yields just
		// "RuntimeException".
		if (Objects.nonNull(ex.getCause())) {
			exceptionMsg += " > " + ex.getCause().getClass().getSimpleName();
		}

		log.error("+============================================================================================");
		log.error("|----------------------------- CINNAMON RUNTIME ERROR PRINT IN ------------------------------");
		log.error("|   +-ERROR INFO-+");
		// The root-cause message describes the innermost exception; lines() splits a multi-line
		// message so that each line carries the frame prefix.
		ExceptionUtils.getRootCauseMessage(ex).lines().forEach(errMsg -> {
			log.error("|   " + errMsg.trim());
		});
		log.error("|   ");
		log.error("|----------------------------- CINNAMON RUNTIME ERROR PRINT OUT -----------------------------");
		log.error("+============================================================================================");


		// 2. 응답 정보 설정
		CinnamonResponse response = CinnamonResponse.builder().responseCode(HttpStatus.INTERNAL_SERVER_ERROR.value())
				.responseMessage(exceptionMsg)
				.responseTime(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date())).build();

		// The transport status is 200 even though the body's code is 500, so clients must read
		// responseCode to detect the failure.
		return new ResponseEntity<>(response, new HttpHeaders(), HttpStatus.OK);
	}

	/**
	 * Controller Argument Validation Check<br>
	 * 
	 * @Valid 체크 예외처리
	 */
	@Override
	public ResponseEntity<Object> handleBindException(BindException ex, HttpHeaders headers, HttpStatus status,
			WebRequest request) {

		// 1. 발생한 예외 로그 출력
		String exceptionMsg = "Cinnamon Validation : ";
		// Only the first field error is reported. For example, field "name" with the message "must
		// not be blank" gives "Cinnamon Validation : [name] must not be blank". When there are
		// only object-level errors, the message is the prefix alone.
		if (ex.getFieldError() != null) {
			exceptionMsg += "[" + ex.getFieldError().getField() + "] " + ex.getFieldError().getDefaultMessage();
		}

		log.error("+============================================================================================");
		log.error("|---------------------------- CINNAMON VALIDATION ERROR PRINT IN ----------------------------");
		log.error("|   +-ERROR INFO-+");
		ExceptionUtils.getRootCauseMessage(ex).lines().forEach(errMsg -> {
			log.error("|   " + errMsg.trim());
		});
		log.error("|   ");
		log.error("|---------------------------- CINNAMON VALIDATION ERROR PRINT OUT ---------------------------");
		log.error("+============================================================================================");


		// 2. 응답 정보 설정
		CinnamonResponse response = CinnamonResponse.builder().responseCode(HttpStatus.BAD_REQUEST.value())
				.responseMessage(exceptionMsg)
				.responseTime(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date())).build();

		// The status Spring passes in is ignored; the transport status is 200 and 400 appears only
		// in the body.
		return new ResponseEntity<>(response, new HttpHeaders(), HttpStatus.OK);
	}
	
	/**
	 * Controller Argument Validation Check<br>
	 * 
	 * @Valid 체크 예외처리
	 */
	@Override
	public ResponseEntity<Object> handleMethodArgumentNotValid(MethodArgumentNotValidException ex, HttpHeaders headers, HttpStatus status,
			WebRequest request) {

		// 1. 발생한 예외 로그 출력
		String exceptionMsg = "Cinnamon Validation : ";
		// The same first-field-error message as for BindException, here read through the
		// exception's binding result.
		if (ex.getBindingResult().getFieldError() != null) {
			exceptionMsg += "[" + ex.getBindingResult().getFieldError().getField() + "] " + ex.getBindingResult().getFieldError().getDefaultMessage();
		}

		log.error("+============================================================================================");
		log.error("|---------------------------- CINNAMON VALIDATION ERROR PRINT IN ----------------------------");
		log.error("|   +-ERROR INFO-+");
		ExceptionUtils.getRootCauseMessage(ex).lines().forEach(errMsg -> {
			log.error("|   " + errMsg.trim());
		});
		log.error("|   ");
		log.error("|---------------------------- CINNAMON VALIDATION ERROR PRINT OUT ---------------------------");
		log.error("+============================================================================================");


		// 2. 응답 정보 설정
		CinnamonResponse response = CinnamonResponse.builder().responseCode(HttpStatus.BAD_REQUEST.value())
				.responseMessage(exceptionMsg)
				.responseTime(DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date())).build();

		// As with the other handlers, the reply uses HTTP 200 and carries 400 only in the body.
		return new ResponseEntity<>(response, new HttpHeaders(), HttpStatus.OK);
	}
}
