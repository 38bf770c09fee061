/*
 * Runs once after startup and, when the guide flag is set, calls ConsultationService to clear and
 * then initialise all rooms.
 */
package com.ixrario.cinnamon;

import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class IcsCinnamonRunner implements ApplicationRunner {

    @Autowired
    private final ConsultationService consultationService;
    @Value("${websocket-server.guide-enabled}")
    private String guideEnabled;

    public IcsCinnamonRunner(ConsultationService consultationService) {
        this.consultationService = consultationService;
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // Only the exact string "true" enables the reset; any other value, including different
        // capitalisation such as "True", skips it.
        if(guideEnabled.equals("true")){
            // clearAllRoom runs before initAllRoom, the same order the scheduled reset uses.
            consultationService.clearAllRoom();
            consultationService.initAllRoom();
        }
    }
}
