/*
 * Runs periodic database maintenance through BotWorkMapper, and the bean exists only when
 * scheduler.enabled is "true". Every ten minutes it force-ends the calls whose tokens the mapper
 * returns as one comma-separated string. Each night at 04:00 and 04:10 it runs two delete queries
 * and logs the row counts they return.
 */
package com.ixrario.cinnamon.config.scheduler;

import com.ixrario.cinnamon.share.mapper.bot.BotWorkMapper;
import com.ixrario.cinnamon.share.types.call.CallActionType;
import com.ixrario.cinnamon.share.types.call.CallEndReason;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
@ConditionalOnProperty(prefix = "scheduler", name = "enabled", havingValue = "true")
public class RcpScheduler {

	private static final Logger log = LoggerFactory.getLogger(RcpScheduler.class);

	@Autowired
    private BotWorkMapper botWorkMapper;
	
	@Scheduled(cron = "0 0/10 * * * ?")
	public void callEndTypeScheduler() {
		
		log.info("============== callEndTypeScheduler Start ==============");
		
		String tokens = botWorkMapper.selectCallEndTargetToken();
		
		// A null or empty result means there is nothing to end. Splitting on commas does no
		// trimming, so a space after a comma stays part of the next token.
		if (! StringUtils.isEmpty(tokens)) {
			
			String[] tokenArr = tokens.split(",");
			// One map is reused for every update. The end fields are set once, and only "token" is
			// overwritten on each iteration before the mapper is called.
			Map data = new HashMap();
			
			data.put("callEndType", CallActionType.END.getValue());
			data.put("callEndConversion", CallActionType.END.getValue());
			data.put("callEndReason", CallEndReason.SYSTEM.getValue());
			data.put("callTime", 600);
			
			for (String token : tokenArr) {
				data.put("token", token);
				botWorkMapper.updateCallEndType(data);
			}
		}

		log.info("============== callEndTypeScheduler End ==============");
	}
	
	@Scheduled(cron = "0 0 4 * * ?")
	public void scenarioBreakNodeDeleteScheduler() {
		
		log.info("============== scenarioBreakNodeDeleteScheduler Start ==============");
		
		// resultCnt is the number of rows the mapper reports as deleted, and it is appended to the
		// end log line.
		int resultCnt = botWorkMapper.deleteScenarioBreakNode();
		
		log.info("============== scenarioBreakNodeDeleteScheduler End ============== > " + resultCnt);
	}
	
	/**
	 * Runs daily at 04:10, ten minutes after the break-node cleanup starts.
	 */
	@Scheduled(cron = "0 10 4 * * ?")
	public void icsLogDeleteScheduler() {
		
		log.info("============== icsLogDeleteScheduler Start ==============");
		
		int resultCnt = botWorkMapper.deleteIcsLog();
		
		log.info("============== icsLogDeleteScheduler End ============== > " + resultCnt);
	}
}
