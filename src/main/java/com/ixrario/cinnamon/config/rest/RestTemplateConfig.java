/*
 * Builds a RestTemplate bean whose requests go through an Apache HttpClient connection pool. The
 * connect timeout, the read timeout and the pool's total connection limit are read from
 * application properties.
 */
package com.ixrario.cinnamon.config.rest;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {

    @Value("${rest-template.config.connect-timeout}")
    private int connectTimeout;
    @Value("${rest-template.config.read-timeout}")
    private int readTimeout;
    
    @Value("${http-client.config.max-conn-total}")
    private int maxConnTotal;

    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory();
        // Both timeouts are in milliseconds. The property keys have no defaults, so startup fails
        // if any of the three is missing.
        httpRequestFactory.setConnectTimeout(connectTimeout);
        httpRequestFactory.setReadTimeout(readTimeout);
        
        // The per-route limit is fixed at 20 while the total comes from configuration. With a
        // total below 20, even a single host is capped at that total.
        HttpClient httpClient = HttpClientBuilder.create()
                        .setMaxConnTotal(maxConnTotal)
                        .setMaxConnPerRoute(20)
                        .build();

        httpRequestFactory.setHttpClient(httpClient);
        return new RestTemplate(httpRequestFactory);
    }
}
