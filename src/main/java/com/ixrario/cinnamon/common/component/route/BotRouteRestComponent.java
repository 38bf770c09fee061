/*
 * Sends calls to bots over HTTP with a RestTemplate. routeBot wraps the parameter in a
 * CinnamonRequest envelope, posts it to the route URL in the service info, logs the request and
 * the reply, and returns the reply's result data. ParameterizedTypeImpl builds the type that makes
 * the converter read that result data as BotResponse. restAPI and getRestAPI serialize a parameter
 * to a JSON string and send it to any URL with any method; restAPI reports only whether the status
 * was 200, and getRestAPI returns the whole response.
 */
package com.ixrario.cinnamon.common.component.route;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.share.vo.bot.BotCommonServiceInfoResult;
import com.ixrario.cinnamon.share.vo.call.BotResponse;
import com.ixrario.cinnamon.share.vo.common.CinnamonRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
@Qualifier("botRouteRestComponent")
public class BotRouteRestComponent implements BotRoute {
	private final static Logger log = LoggerFactory.getLogger(BotRouteRestComponent.class);
	
	@Autowired
	private RestTemplate restTemplate;
	
	/* bot routing */
	@Override
	public <T> BotResponse routeBot(BotCommonServiceInfoResult serviceInfoResult, T requestParameter) {
		// Each call gets a fresh id, the fixed request code "PLTFRM" and the current time in ISO
		// 8601 extended form. The BotResponse return type can override CallResponse only because
		// it is a subtype.
		CinnamonRequest<T> cinnamonRequest = CinnamonRequest.<T>builder()
														    .requestId(CommonStringUtils.generateId())
														    .requestCode("PLTFRM")
                                                            .requestTime(
                                                            		DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.format(new Date()))
                                                            .requestParameter(requestParameter)
														    .build();
		
		CinnamonResponse<BotResponse> botResponse = routeBotRequest(serviceInfoResult, cinnamonRequest);
		// Only the result data goes back to the caller; the full envelope reaches only the logger.
		return botResponse.getResultData();
	}
	
	/* bot request (POST) */
	private <T> CinnamonResponse<BotResponse> routeBotRequest(BotCommonServiceInfoResult serviceInfoResult, CinnamonRequest<T> cinnamonRequest) {
		HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<CinnamonRequest<T>> request = new HttpEntity<>(cinnamonRequest);
        
    	// exchange deserializes the body with the type given by the reference below, so the
    	// generic envelope comes back with typed result data.
    	ResponseEntity<CinnamonResponse<BotResponse>> response = this.restTemplate.exchange(
                serviceInfoResult.getRouteUrl(),
                HttpMethod.POST,
                request,
                new ParameterizedTypeReference<CinnamonResponse<BotResponse>>() {
                	// Rebuilds the captured CinnamonResponse type with its raw and owner type
                	// unchanged and BotResponse as its only type argument.
                	@Override
                    public Type getType() {
                		// ResultData의 타입 : BotResponse
                        return new ParameterizedTypeImpl(
                        		(ParameterizedType) super.getType(),
                        		new Type[] {BotResponse.class}
                        );
                    };
                }
                );
    	
    	CinnamonResponse<BotResponse> cinnamonResponse = response.getBody();
    	
    	// log print
		loggingBotRoute(serviceInfoResult, cinnamonRequest, cinnamonResponse);
        return cinnamonResponse;
	}
	
	
	
	/* bot rest api */
	private <T> Boolean restAPI(String routeUrl, HttpMethod httpMethod, T requestParameter) throws IOException {
		// Sets the JSON content type and delegates to the public overload.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		
		Boolean result = restAPI(routeUrl, httpMethod, requestParameter, headers);
		
		return result;
	}

	@Override
	public <T> Boolean restAPI(String routeUrl, HttpMethod httpMethod, T requestParameter,HttpHeaders headers) {
		ObjectMapper mapper = new ObjectMapper();
		String content = null;
		try {
			// A fresh ObjectMapper is used; on failure the stack trace is printed and the body
			// sent is null.
			content = mapper.writeValueAsString(requestParameter);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
        
        HttpEntity<String> request = new HttpEntity<>(content, headers);
        ResponseEntity<Object> response = this.restTemplate.exchange(
                routeUrl,
                httpMethod,
                request,
                Object.class
        );
        
        // Only status 200 counts; any other status that reaches this check, including 201, returns
        // false.
        if(response == null || response.getStatusCode() != HttpStatus.OK) return false;
        
        return true;
	}
	
	@Override
	public <T> ResponseEntity getRestAPI(String routeUrl, HttpMethod httpMethod, T requestParameter,HttpHeaders headers) {
		// Serializes the same way as restAPI, but returns the response unchecked, with its body
		// read as a generic Object.
		ObjectMapper mapper = new ObjectMapper();
		String content = null;
		try {
			content = mapper.writeValueAsString(requestParameter);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
        
        HttpEntity<String> request = new HttpEntity<>(content, headers);
        ResponseEntity<Object> response = this.restTemplate.exchange(
                routeUrl,
                httpMethod,
                request,
                Object.class
        );
        
        return response;
	}

	/* private class */
	/**
	 * ParameterizedType that keeps the raw and owner type of a delegate but replaces its type arguments.
	 */
	private class ParameterizedTypeImpl implements ParameterizedType {
		/* variable */
		private ParameterizedType delegate;
        private Type[] actualTypeArguments;
 
        /* getter */
        @Override
        public Type[] getActualTypeArguments() {
            // Returns the stored array itself, not a copy.
            return this.actualTypeArguments;
        }

        @Override
        public Type getRawType() {
            // Raw and owner type come from the delegate, so only the type arguments differ from
            // it.
            return this.delegate.getRawType();
        }

        @Override
        public Type getOwnerType() {
            return this.delegate.getOwnerType();
        }

        /* constructor */
        ParameterizedTypeImpl(ParameterizedType delegate, Type[] actualTypeArguments) {
            this.delegate = delegate;
            this.actualTypeArguments = actualTypeArguments;
        }
	}
	
	/* logging (result) */
	private void loggingBotRoute(BotCommonServiceInfoResult serviceInfoResult, CinnamonRequest<?> cinnamonRequest, CinnamonResponse<?> cinnamonResponse) {
		// The bot code and URL are logged before the JSON sections, so they appear even if
		// serialization fails.
		ObjectMapper objectMapper = new ObjectMapper();
		
		// log print
		log.info(" ");
		log.info("+============================================================================================");
		log.info("|----------------------- BOT ROUTE LOGGING (CINNAMON -> BOT) PRINT IN -----------------------");
		log.info("|   ");
		log.info("|   +-BOT INFO-+");
		log.info("|   bot code: {}", serviceInfoResult.getOprMngCode());
		log.info("|   bot request url: {}", serviceInfoResult.getRouteUrl());
		log.info("|   ");
		
		try {
			//request, response data
			log.info("|   +-DATA INFO-+");
			
			log.info("|   request data: ");
			String requestBody = objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(cinnamonRequest);
			// Each line of the pretty-printed JSON is logged separately with a "|" prefix, so
			// multi-line bodies stay inside the box.
			requestBody.lines().forEach(line -> log.info("|      {}", line));
			
			log.info("|   response data: ");
			String responseBody = objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(cinnamonResponse);
			responseBody.lines().forEach(line -> log.info("|      {}", line));
			
			log.info("|   ");
		} catch (JsonProcessingException e) {
			// A serialization failure ends the data section early, which skips the response when
			// the request failed, but the closing lines are still logged.
			log.error("|   error: JsonProcessingException ");
		}
		
		log.info("|   ");
		log.info("|----------------------- BOT ROUTE LOGGING (CINNAMON -> BOT) PRINT OUT -----------------------");
		log.info("+=============================================================================================");
		log.info(" ");
	}
}
