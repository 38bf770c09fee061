/*
 * Carries one intent's scenario state, namely the node list, string-keyed parameter data, the
 * previous node and the in-progress node index, and looks up a node by its code.
 */
package com.ixrario.cinnamon.share.vo.bot;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.util.StringUtils;

@ApiModel(value="BotWorkRcpScenarioData")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BotWorkRcpScenarioData {

	@ApiModelProperty(value = "인텐트 Seq")
	private long				intentSeq;
	
	@ApiModelProperty(value = "인텐트명")
	private String 			  	intentName;
	
	@ApiModelProperty(value = "시나리오 Seq")
	private long				scenarioSeq;
	
	@ApiModelProperty(value = "시나리오명")
	private String 			  	scenarioName;
	
	@ApiModelProperty(value = "시나리오")
	private List<BotWorkRcpScenarioResult> scenario;
	
	@ApiModelProperty(value = "시나리오 파라미터")
	private Map<String, BotWorkRcpScenarioParamData>	scenarioParam = new HashMap<String, BotWorkRcpScenarioParamData>();
	
	@ApiModelProperty(value = "이전 노드")
	private BotWorkRcpScenarioResult			beforeNode;
	
	@ApiModelProperty(value = "시나리오 진행중인 노드 인덱스")
	private String			ingNodeIndex;
	
	/**
	 * Scans scenario in order and returns the first node whose node code equals nodeIndex, or null
	 * when nodeIndex is null or empty or nothing matches.
	 */
	public BotWorkRcpScenarioResult findScenarioNode(String nodeIndex) {
		BotWorkRcpScenarioResult	resultScenarioNode = null;
		
		// An empty index skips the scan, so scenario may be null then, but any other index needs
		// scenario set.
		if(StringUtils.isEmpty(nodeIndex) == false) {
			for(int i=0; i<this.scenario.size(); i++) {
				
				if(nodeIndex.equals(this.scenario.get(i).getNodeCode())) {
					resultScenarioNode = this.scenario.get(i);
					break;
				}
			}
		}
		
		return resultScenarioNode;
	}
}
