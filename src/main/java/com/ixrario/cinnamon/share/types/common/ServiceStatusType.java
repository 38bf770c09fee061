/*
 * Grades service status from CLEAN to CRITICAL, pairing each grade with a service time.
 */
package com.ixrario.cinnamon.share.types.common;

public enum ServiceStatusType {
	
	CLEAN("CLEAN",0.5), 
	WARNING("WARNING",1.0),
	BAD("BAD",2.0),
	CRITICAL("CRITICAL",5.0)
	;
	
	private String value;
	/**
	 * Grows with severity, from 0.5 for CLEAN to 5.0 for CRITICAL; this enum sets no unit.
	 */
	private double serviceTime;	 
	public String getValue() {return value;}
	public double getServiceTime() {return serviceTime;}
	ServiceStatusType(String value,double serviceTime){
		this.value = value;
		this.serviceTime = serviceTime;
	}
}
