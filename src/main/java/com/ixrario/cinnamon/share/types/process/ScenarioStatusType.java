package com.ixrario.cinnamon.share.types.process;

public enum ScenarioStatusType {
	
	INIT("INIT"), 					//초기단계
	ING("ING"), 					//진행 단계
	END("END"),						//종료 단계
	
	/**
	 * ING_ sub-states drop the prefix in their values, e.g. ING_COMMON is COMMON.
	 */
	ING_DEFAULT("DEFAULT"),			//진행 중 기본 타입
	ING_RELATION("RELATION"),		//다시 접수 진행을 한 경우
	ING_COMMON("COMMON"),			//공통 부분 진행
	
	;
	
	 private String value;
	 public String getValue() { return value; }
	 ScenarioStatusType(String value){
		 this.value=value;
	 }
}
