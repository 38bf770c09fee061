/*
 * Pairs Korean time-expression regular expressions with an hour range and a fixed value, where 999
 * marks a field that does not apply. Period words carry start and end hours, numeric patterns
 * capture digits, and a few words map straight to a time.
 */
package com.ixrario.cinnamon.share.types.informal;

public enum InformalTimeRegexType {

	/**
	 * Min and max are hours: 오전 spans 0 to 12 and 오후 spans 12 to 24.
	 */
	TIME_AM("오전",0,12,"999"), 
	TIME_PM("오후",12,24,"999"), 
	TIME_NOON("낮",12,17,"999"),
	TIME_EVENING("저녁",17,24,"999"),
	
	/**
	 * Group 1 captures one or two digits before 시, so 9시 yields 9.
	 */
	TIME_HH("(\\d{1,2})시",999,999,"999"), 
	TIME_MM("(\\d{1,2})분",999,999,"999"), 
	
	TIME_HH_KO("(열한|열두|한|두|세|네|다섯|여섯|일곱|여덟|아홉|열|스무)시+",999,999,"999"),	// 한글 시간 표현 ("시"로 끝남)
	TIME_MM_KO("([이삼사오]?십[일이삼사오육륙칠팔구]|[이삼사오]?십|[일이삼사오육륙칠팔구])분",999,999,"999"),
	
	/**
	 * The fixed time sits in calculationEtc, and both hour bounds are 999.
	 */
	TIME_12H("정오",999,999,"12:00"),
	TIME_00H("자정",999,999,"00:00"),
	
	/**
	 * Matches 시 plus any spaces before 반, as in 2시 반, which gives 30분.
	 */
	TIME_30M("(시\\s*)반",999,999,"30분"),
	
	TIME_BEFORE("(분|시간)(\\s)*전(에)*",999,999,"999"),			//ex) 1.20초 전에, 2.20분전 ("오전"은 제외)
	TIME_AFTER("(분|시간)(\\s)*(뒤|후)(에)*",999,999,"999"),	//ex) 1.10분 뒤에, 2.10분뒤에,
	
	; 
	
	private String regex;
	private int calculationMin;			//최소 시간
	private int calculationMax; 		//최대 시간
	private String calculationEtc;		//기타 케이스의 공통 시간값
	
	 public String getRegex() {	return regex; }
	 public int getCalculationMin() { return calculationMin; } 
	 public int getCalculationMax() { return calculationMax; }    
	 public String getCalculationEtc() { return calculationEtc; } 
	 
	 InformalTimeRegexType(String regex, int calculationMin, int calculationMax,String calculationEtc){
		 this.regex=regex;
		 this.calculationMin=calculationMin;
		 this.calculationMax=calculationMax;
		 this.calculationEtc=calculationEtc;
	 }
	
}
