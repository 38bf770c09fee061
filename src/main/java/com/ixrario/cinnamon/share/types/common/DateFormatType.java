/*
 * Date pattern strings in year-month-day or month-day-year order, each with a dash, slash or no
 * separator.
 */
package com.ixrario.cinnamon.share.types.common;

public enum DateFormatType {
	ymd_01("yyyy-MM-dd"),
	ymd_02("yyyy/MM/dd"),
	ymd_03("yyyyMMdd"),
	
	mdy_01("MM-dd-yyyy"),
	mdy_02("MM/dd/yyyy"),
	mdy_03("MMddyyyy"),
	
	
	;
	 
	 private String value;
	 public String getValue() {return value;}
	 
	 DateFormatType(String value){
		 this.value=value;
	 }

}
