/*
 * Resolves an intent ID to its contents category index by passing the query to the contents mapper
 * with no added logic. ConsultationServiceImpl uses the result to add intent scores per category,
 * and whatever the mapper returns goes back unchanged.
 */
package com.ixrario.cinnamon.websocket.stomp.service.impl;

import com.ixrario.cinnamon.share.mapper.websocket.WebSocketContentsMapper;
import com.ixrario.cinnamon.websocket.stomp.service.ContentsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContentsServiceImpl implements ContentsService {
	
	private static final Logger log = LoggerFactory.getLogger(ContentsServiceImpl.class);
	
	@Autowired
	private WebSocketContentsMapper contentsMapper;
	
	@Override
	public String getContentsCategoryIndexToIntentId(String intentId) {
		
		return contentsMapper.getContentsCategoryIndexToIntentId(intentId);
	}
}
