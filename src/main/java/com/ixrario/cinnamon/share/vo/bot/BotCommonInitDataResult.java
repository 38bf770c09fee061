/*
 * Holds a bot's common initial data: greeting, fallback, transfer and scenario-exit messages, plus
 * an I/F mapping ID and an NLP common-bot project ID. Lombok generates the accessors, a builder
 * and both constructors, and Swagger annotations describe each field.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value="BotCommonInitDataResult")
public class BotCommonInitDataResult {
    
    @ApiModelProperty(value = "초기인사")
    private String greetingMsg;
    
    @ApiModelProperty(value = "Fallback 메시지")
    private String fallbackMsg;
    
    @ApiModelProperty(value = "Transfer 메시지")
    private String transferMsg;
    
    @ApiModelProperty(value = "시나리오 종료 메시지")
    private String exitScenarioMsg;
	
	@ApiModelProperty(value = "I/F 맵핑 아이디")
	private String ifMappingId;

	@ApiModelProperty(value = "nlp 공통봇 프로젝트 아이디")
	private String nlpCommonProjectId;
    
}
