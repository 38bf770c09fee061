/*
 * Periodically repeats the startup room reset: on each cron tick, if the guide flag is the exact
 * string "true", it logs and calls ConsultationService to clear and then initialise all rooms.
 */
package com.ixrario.cinnamon;

import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class IcsCinnamonScheduler {
    private static final Logger log = LoggerFactory.getLogger(IcsCinnamonScheduler.class);

    @Autowired
    private final ConsultationService consultationService;
    @Value("${websocket-server.guide-enabled}")
    private String guideEnabled;


    public IcsCinnamonScheduler(ConsultationService consultationService) {
        this.consultationService = consultationService;
    }


    /**
     * The cron expression is read from the cron-scheduler.consultation-room-reset property, so the
     * reset timing is set in configuration.
     */
    @Scheduled(cron = "${cron-scheduler.consultation-room-reset}")
    public void resetConsultationRoom() {
        if(guideEnabled.equals("true")) {
            log.info("Consultation room reset");
            // Same clear-then-init order as the startup runner.
            consultationService.clearAllRoom();
            consultationService.initAllRoom();
        }
    }

}
