/*
 * Runs two periodic jobs that ask BotDebugService to mark call records as ended, one hourly and
 * one every three minutes. Both jobs run only when the hangup.config property is exactly "Y".
 */
package com.ixrario.cinnamon.config.scheduler;

import com.ixrario.cinnamon.core.bot.debug.service.BotDebugService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class HangUpScheduler {

	private static final Logger log = LoggerFactory.getLogger(HangUpScheduler.class);

	@Autowired
    private BotDebugService botDebugService;

    /**
     * Defaults to "notfound" when unset, which disables both jobs. Any value other than "Y",
     * including lowercase "y", also disables them.
     */
    @Value("${hangup.config:notfound}")
    String config;
	
    /**
     * Six-field cron that fires at second 0 of minute 5 of every hour.
     */
    @Scheduled(cron = "0 5 * * * *")
    public void endStaleCalls() throws Exception {

    	if ( "Y".equals(config) ) {
	    	log.info("Scheduler - updateCallInfoTypeToEnd :: start");
	    	botDebugService.updateCallInfoTypeToEnd();
	        log.info("Scheduler - updateCallInfoTypeToEnd :: end");
    	}
    }

    /**
     * Fires every three minutes at second 0, at minutes 0, 3, 6 and so on.
     */
    @Scheduled(cron = "0 0/3 * * * *")
    public void endStaleAddressCalls() throws Exception {
    	
    	if ( "Y".equals(config) ) {
	    	log.info("Scheduler - updateCallInfoTypeToEndForAddr :: start");
	    	botDebugService.updateCallInfoTypeToEndForAddr();
	        log.info("Scheduler - updateCallInfoTypeToEndForAddr :: end");
    	}
    }
}
