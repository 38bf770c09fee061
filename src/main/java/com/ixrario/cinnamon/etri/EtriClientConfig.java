/*
 * Builds the EtriClient bean and gives it the key from the etri.accessKey property, since the
 * client only receives its key through setAccessKey.
 */
package com.ixrario.cinnamon.etri;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EtriClientConfig {
    @Value("${etri.accessKey}")
    private String accessKey;

    @Bean
    public EtriClient etriClient(){
        EtriClient client = new EtriClient();
        client.setAccessKey(accessKey);
        return client;
    }
}
