/*
 * Starts the Spring application with MyBatis mapper scanning, caching, scheduling and Feign
 * clients enabled, and exposes the active profile through a static field.
 */
package com.ixrario.cinnamon;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@MapperScan(basePackages = ("com.ixrario.cinnamon.share.mapper"))
@EnableCaching
@EnableScheduling
@EnableFeignClients
public class IcsCinnamonApplication {
    public static String serviceActive;

    /**
     * Spring calls this setter on the bean instance, so the static field stays null until the
     * context has created this bean.
     */
    @Value("${spring.profiles.active}")
    public void setServiceActive(String activeProfile) {
        serviceActive = activeProfile;
    }

    public static void main(String[] args) {
    SpringApplication.run(IcsCinnamonApplication.class, args);
  }
}
