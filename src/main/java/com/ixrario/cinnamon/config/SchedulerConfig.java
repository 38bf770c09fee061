/*
 * Turns on Spring's scheduled-task processing for the application and takes part in task
 * registration, but configureTasks adds nothing to the registrar, so any scheduled methods run
 * with Spring's default scheduler setup.
 */
package com.ixrario.cinnamon.config;

import com.ixrario.cinnamon.core.bot.debug.service.BotDebugService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

@Configuration
@EnableScheduling
public class SchedulerConfig implements SchedulingConfigurer {

    @Autowired
    private BotDebugService botDebugService;

    /**
     * Holds the literal "notfound" when the hangup.config property is not set.
     */
    @Value("${hangup.config:notfound}")
    String config;

    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
    }

}
