/*
 * Checks the RCP title entries for a bot request, where at most one fixed scenario is allowed, and
 * logs an error when more are found.
 */
package com.ixrario.cinnamon.core.call.service.impl;

import com.ixrario.cinnamon.common.component.route.BotRoute;
import com.ixrario.cinnamon.core.call.service.CallRcpService;
import com.ixrario.cinnamon.share.mapper.bot.BotCommonMapper;
import com.ixrario.cinnamon.share.mapper.call.CallMapper;
import com.ixrario.cinnamon.share.vo.call.BotRequest;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <pre>
 *  설명: RCP 전용 서비스<br>
 * </pre>
 *
 */
@Service
public class CallRcpServiceImpl implements CallRcpService {
	
	private static final Logger log = LoggerFactory.getLogger(CallRcpServiceImpl.class);
	
	@Autowired
	@Qualifier("botRouteRestComponent")
	private BotRoute botRoute;
	
	@Autowired
	private CallMapper callMapper;
	
	@Autowired private BotCommonMapper botCommonMapper;
	
	/**
	 * Bound from the integrationLog.enabled property at startup; with no default given, the
	 * application fails to start if the property is absent.
	 */
	@Value("${integrationLog.enabled}")
	private boolean integrationLogEnabled;
	

	@Override
	public void makeRcpInfo(BotRequest botRequest) {
		List<String> rcpTitleInfo = new ArrayList<String>();
				
		// 고정 시나리오는 하나만 허용된다
		if(rcpTitleInfo.size() != 1) {
			// Only a count above one is reported; an empty list passes the outer check but is not
			// logged, and exactly one entry skips both checks.
			if(rcpTitleInfo.size() > 1) {
				log.error("fixed scenario is only one, scenario length : " + rcpTitleInfo.size());
			}
		}
	}
}
