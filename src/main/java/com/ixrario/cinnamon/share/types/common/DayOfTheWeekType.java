/*
 * Maps each weekday to an English three-letter code, a Korean name and a number.
 */
package com.ixrario.cinnamon.share.types.common;

public enum DayOfTheWeekType {
	
	 MONDAY("MON","월",2)
	,TUESDAY("TUE","화",3)
	,WEDNESDAY("WED","수",4)
	,THURSDAY("THU","목",5)
	,FRIDAY("FRI","금",6)
	,SATURDAY("SAT","토",7)
	,SUNDAY("SUN","일",1)
	;
	
	private String enDayOfWeek;
	private String korDayOfWeek;		//한국어 요일
	/**
	 * Numbers run from Sunday as 1 to Saturday as 7, so Monday is 2, unlike java.time.DayOfWeek,
	 * where Monday is 1.
	 */
	private int noDayOfWeek;	//요일 번호
	
	public String getEnDayOfWeek() {return enDayOfWeek;}
	public String getKorDayOfWeek() {return korDayOfWeek;}
	public int getNoDayOfWeek() {return noDayOfWeek;}
	
	DayOfTheWeekType(String enDayOfWeek, String korDayOfWeek,int noDayOfWeek){
		this.enDayOfWeek=enDayOfWeek;
		this.korDayOfWeek=korDayOfWeek;
		this.noDayOfWeek=noDayOfWeek;
	}
}
