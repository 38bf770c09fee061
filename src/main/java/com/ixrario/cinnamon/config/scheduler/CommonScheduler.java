/*
 * Logs a liveness message every ten seconds, unless the application's active service value is
 * "local".
 */
package com.ixrario.cinnamon.config.scheduler;

import com.ixrario.cinnamon.IcsCinnamonApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class CommonScheduler {

	private static final Logger log = LoggerFactory.getLogger(CommonScheduler.class);
	
	/**
	 * This cron fires at seconds 0, 10, 20 and so on up to 50 of every minute.
	 */
	@Scheduled(cron = "0/10 * * * * ?")
	public void healthCheckScheduler() {

		if (! "local".equals(IcsCinnamonApplication.serviceActive)) {
			log.info("Callbot Admin health check : alived");
		}
	}
}
