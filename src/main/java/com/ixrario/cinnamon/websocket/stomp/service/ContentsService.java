/*
 * Declares the lookup from an intent ID to its contents category index.
 */
package com.ixrario.cinnamon.websocket.stomp.service;

public interface ContentsService {
	public String getContentsCategoryIndexToIntentId(String intentId);
}
