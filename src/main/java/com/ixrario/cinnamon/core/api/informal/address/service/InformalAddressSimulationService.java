/*
 * Declares one operation, taking no input, that reports its simulation result as a string.
 */
package com.ixrario.cinnamon.core.api.informal.address.service;

public interface InformalAddressSimulationService {
	
	public String processInformalAddressSimulation();
	
}
