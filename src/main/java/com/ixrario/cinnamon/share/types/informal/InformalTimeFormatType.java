package com.ixrario.cinnamon.share.types.informal;

/**
 * hh is the 1–12 hour paired with a, the locale-dependent AM/PM marker; HH is 0–23.
 */
public enum InformalTimeFormatType {
	
	 hm_01("HH:mm"),			//ex) 21:10
	 hm_02("a hh:mm"), 			//ex) 오후 09:10 
	 hm_03("hh:mm a"),			//ex) 09:10 오후
	 
	 hm_04("a hh:mm"),			//ex) 오후 11:10
	 hm_05("a hh시 mm분"),		//ex) 오후 11시 10분
	 hm_06("HH시 mm분"),		//ex) 23시 10분
	 
	 hms_01("HH:mm:ss"),		//ex) 21:10:10
	 hms_02("a hh:mm:ss"), 		//ex) 오후 09:10:10
	 hms_03("hh:mm:ss a"),		//ex) 09:10:10 오후
	 ;
	 
	 private String value;
	 public String getValue() {return value;}
	 InformalTimeFormatType(String value){
		 this.value=value;
	 }
}
