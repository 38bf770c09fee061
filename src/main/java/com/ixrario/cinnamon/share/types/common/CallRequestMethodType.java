/*
 * Lists call request methods, each carrying a string code identical to its constant name.
 */
package com.ixrario.cinnamon.share.types.common;

public enum CallRequestMethodType {
	
	STT("STT"),										// STT
	STT_FAIL("STT_FAIL"),							// STT fail
	HANGUP("HANGUP"),								// 전화 끊기
	;
	
	String value;
	public String getValue() { return this.value;}
	CallRequestMethodType(String value){
		this.value = value;
	}	
}
