/*
 * Splits the week into working days, Monday to Friday, and holiday days, Saturday and Sunday, as
 * java.time.DayOfWeek arrays.
 */
package com.ixrario.cinnamon.share.types.common;

import java.time.DayOfWeek;

public enum WeekType {
	
	 WORK("WORK",
			 new DayOfWeek[]{DayOfWeek.MONDAY,DayOfWeek.TUESDAY,DayOfWeek.WEDNESDAY,DayOfWeek.THURSDAY,DayOfWeek.FRIDAY}
	 )
	,HOLIDAY("HOLIDAY",
			 new DayOfWeek[]{DayOfWeek.SATURDAY,DayOfWeek.SUNDAY}
	 )
	;

	private String value;
	private DayOfWeek[] containsDay;
	
	public String getValue() {return value;}
	/**
	 * Returns the enum's own array, so changing an element changes it for every later caller.
	 */
	public DayOfWeek [] getContainsDay(){return containsDay;}
	WeekType(String value, DayOfWeek [] containsDay){
		this.value=value;
		this.containsDay=containsDay;
	}

}
