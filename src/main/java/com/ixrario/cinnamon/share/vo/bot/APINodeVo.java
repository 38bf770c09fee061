/*
 * Mutable holder that describes one API call node: a name, a URL type and a URL, four lists of
 * key-value entries for header, param, request and response, and a raw body string. It has only
 * getters and setters, with no validation, defaults or copying, so each list is null until set and
 * is the same list object the caller passed in.
 */
package com.ixrario.cinnamon.share.vo.bot;

import java.util.List;

public class APINodeVo {

    private String apiNodeName;
    
	private String urlType;
    private String URL;
    private List<KeyValueVo> header;
    
    private List<KeyValueVo> param;
    
    private List<KeyValueVo> request;
    
    private List<KeyValueVo> response;
    private String body;
	public String getApiNodeName() {
		return apiNodeName;
	}
	public String getUrlType() {
		return urlType;
	}
	public String getURL() {
		return URL;
	}
	public List<KeyValueVo> getHeader() {
		return header;
	}
	public List<KeyValueVo> getParam() {
		return param;
	}
	public List<KeyValueVo> getRequest() {
		return request;
	}
	public List<KeyValueVo> getResponse() {
		return response;
	}
	public String getBody() {
		return body;
	}
	public void setApiNodeName(String apiNodeName) {
		this.apiNodeName = apiNodeName;
	}
	public void setUrlType(String urlType) {
		this.urlType = urlType;
	}
	/**
	 * The parameter name differs from the field's, so this unqualified assignment writes the URL
	 * field.
	 */
	public void setURL(String uRL) {
		URL = uRL;
	}
	public void setHeader(List<KeyValueVo> header) {
		this.header = header;
	}
	public void setParam(List<KeyValueVo> param) {
		this.param = param;
	}
	public void setRequest(List<KeyValueVo> request) {
		this.request = request;
	}
	public void setResponse(List<KeyValueVo> response) {
		this.response = response;
	}
	public void setBody(String body) {
		this.body = body;
	}

}
