package com.ixrario.cinnamon.share.types.process;

/**
 * Values are camelCase keys unlike the constant names, e.g. NO_INPUT_CNT maps to noInputCnt.
 */
public enum NumberType {
	
	TRANSACTION_SEQ("transactionSeq"), 		//트랜잭션 SEQ
	NO_INPUT_CNT("noInputCnt"), 			//NoInput 카운트
	TOTAL_RETRY_CNT("totalRetryCnt"), 		//고객 NoInput 또는 Nomatch 후 고객의 발화에 대해 응답 횟수 설정
	RETRY_CNT("retryCnt"), 					//같은 Scenario 재시도 횟수
	;
	
	 private String value;
	 public String getValue() { return value; }
	 
	 NumberType(String value){
		 this.value=value;
	 }

}
