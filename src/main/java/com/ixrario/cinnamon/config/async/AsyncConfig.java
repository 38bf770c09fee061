package com.ixrario.cinnamon.config.async;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 비동기 처리 컨피그
 *
 */
@Configuration
@EnableAsync
public class AsyncConfig {
}
