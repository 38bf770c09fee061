package com.ixrario.cinnamon.share.types.informal;

public enum InformalSynonymType {
	
	// ex1) 네 될까요? ->T, 긍정 ex2) 네 안될까요? ->T, 긍정 ex3) 아니 될까요? ->F, 부정
	NATURAL("NATURAL",""),
	
	// ex1) 네 될까요? ->T, 긍정 ex2) 네 안될까요? ->F, 부정 ex3) 아니 될까요? ->T, 긍정
	CONFIRM("CONFIRM",""),
	
	NOMORE("NOMORE",""),
	/**
	 * T and F are the result codes used in the examples above.
	 */
	CONFIRM_TRUE("T","긍정"),
	CONFIRM_FALSE("F","부정"),
	CONFIRM_NONE("N",""),
	
	;
	
	private String value;
	private String synonymName;

	 public String getValue() {return value;}
	 public String getSynonymName() {return synonymName;}
	 
	 /**
	  * A constant declared without arguments would get null value and synonymName.
	  */
	 private InformalSynonymType() {}
	 InformalSynonymType(String value, String synonymName){
		 this.value=value;
		 this.synonymName=synonymName;
	 }

}
