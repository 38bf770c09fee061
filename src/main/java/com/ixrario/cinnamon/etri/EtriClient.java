/*
 * Sends one dialog call to a remote HTTP service. dialog wraps the caller's DialogRequest and the
 * access key in an EtriBaseRequest, writes that to a JSON string, and POSTs it to url. The reply
 * body is mapped to DialogResponse. Every instance shares one RestTemplate, built once at class
 * load with 5000 ms connect and read timeouts. setAccessKey must run before dialog, or a null key
 * is sent.
 */
package com.ixrario.cinnamon.etri;

import com.ixrario.cinnamon.etri.request.DialogRequest;
import com.ixrario.cinnamon.etri.request.EtriBaseRequest;
import com.ixrario.cinnamon.etri.response.DialogResponse;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

public class EtriClient {
    private static final Logger log = LoggerFactory.getLogger(EtriClient.class);
    /**
     * This is initialized during class loading after log, which createRestTemplate uses. Declaring
     * it above log would make that call see a null logger.
     */
    private static RestTemplate client = createRestTemplate();
    private static final String DEFAULT_URI = "http://aiopen.etri.re.kr:8000";

    private String accessKey;
    /**
     * A relative value such as /Dialog resolves against DEFAULT_URI through the template's URI
     * handler.
     */
    @Value("${etri.url:" + DEFAULT_URI + "/Dialog}")
    private String url;

    public DialogResponse dialog(DialogRequest dialogRequest) throws IOException {
        EtriBaseRequest<DialogRequest> request = new EtriBaseRequest<>();
        request.setAccessKey(accessKey);
        request.setArgument(dialogRequest);

        ObjectMapper mapper = new ObjectMapper();
        String content = mapper.writeValueAsString(request);

        // Non-2xx replies make exchange throw through the default error handler. An empty reply
        // gives a null body.
        ResponseEntity<DialogResponse> response = client.exchange(url, HttpMethod.POST,
                new HttpEntity(content, createHeader()), DialogResponse.class);
        return response.getBody();
    }

    private static HttpHeaders createHeader(){
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return headers;
    }

    private static RestTemplate createRestTemplate(){
        log.info("Create Etri Client Template");
        RestTemplate template = new RestTemplate();
        template.setUriTemplateHandler(new DefaultUriBuilderFactory(DEFAULT_URI));
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        factory.setConnectTimeout(5000);
        factory.setReadTimeout(5000);
        template.setRequestFactory(factory);
        return template;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
}
