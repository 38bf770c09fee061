/*
 * Exposes the LicenseManager singleton as a Spring bean and loads licenses into it once the
 * application is ready. A LicenseException from initLicense is printed, startup continues, and the
 * pool keeps whatever entries were stored before the failure.
 */
package com.ixrario.cinnamon.license;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class LicenseManagerConfigurer implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger log = LoggerFactory.getLogger(LicenseManagerConfigurer.class);

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * The injected LicenseManager is the same singleton that getInstance returns.
     */
    @Bean
    public LicenseManager licenseManager() {
        return LicenseManager.getInstance(applicationContext);
    }
    /**
     * Handle an application event.
     *
     * @param event the event to respond to
     */
    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        log.info("LicenseManagerConfigurer");
        // The context passed here matters only if no manager exists yet.
        LicenseManager manager = LicenseManager.getInstance(applicationContext);
        try {
            manager.initLicense();
        } catch (LicenseException e) {
            e.printStackTrace();
        }
    }
}
