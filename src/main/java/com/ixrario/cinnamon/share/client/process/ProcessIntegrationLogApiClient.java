/*
 * Spring Cloud OpenFeign generates this client. It posts the given log request as the body to
 * /api/insertLog on the base URL held in the integrationLog.url property and maps the reply to
 * IntegrationLogResponse.
 */
package com.ixrario.cinnamon.share.client.process;

import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "cinnamonIntegratonLog", url = "${integrationLog.url}")
public interface ProcessIntegrationLogApiClient {
    @PostMapping(value="/api/insertLog")
    IntegrationLogResponse insertIntegrationLog(@RequestBody IntegrationLogRequest integrationLogRequest);
}
