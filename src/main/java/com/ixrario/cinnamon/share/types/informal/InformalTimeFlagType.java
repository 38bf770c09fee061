/*
 * Flags whether informal time handling is in progress (ING) or finished (END).
 */
package com.ixrario.cinnamon.share.types.informal;

public enum InformalTimeFlagType {
	
		ING("ING"), 	 //진행 flag
		END("END"),		//완료 flag
		;
		
		 private String value;
		 public String getValue() {return value;}
		 InformalTimeFlagType(String value){
			 this.value=value;
		 }

}
