package com.ixrario.cinnamon.share.types.informal;

public enum InformalTimeProcessType {

	INIT("INIT"), 							// 공통으로 시작할 때 INIT 상태값
	CONVERT("CONVERT"), 					// 변환을 해나가면서 처리하는 단계
	
	EXPRESSION_HH("EXPRESSION_HH"),			// 시간 표현식 시로 끝나는 표현식
	EXPRESSION_MM("EXPRESSION_MM"),			// 시간 표현식 분~으로 끝나는 표현식
	
	
	EXPRESSION_RANGE("EXPRESSION_RANGE"), 	// 범위로 연산 방식으로 되어 있는 [0~30]
	PROCESS_RANGE("PROCESS_RANGE"),			// 0~30 등의 범위를 더하거나 뺀 값을 정하는 단계
	
	
	EXPRESSION_CALCULATION("EXPRESSION_CALCULATION"),	// 정연산 방식으로 되어 있는 [오후]
	PROCESS_CALCULATION("PROCESS_CALCULATION"),			// 연산( +- ) 프로세스 단계
	
	/**
	 * SUCCESS_TIME's value is FIXED_TIME and FAIL_TIME's is FAIL, so lookups by value cannot use
	 * constant names.
	 */
	SUCCESS_TIME("FIXED_TIME"),				// 확정된 시간값
	UNFIXED_TIME("UNFIXED_TIME"),			// 확정되지 않은 시간값
	FAIL_TIME("FAIL"),						// 시간 표현식이 아님
	;
	
	private String value;
	 public String getValue() {return value;}
	 InformalTimeProcessType(String value){
		 this.value=value;
	 }
}
