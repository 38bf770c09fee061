/*
 * Reports which content entries have been shown in one consultation guide room.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.util.Set;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <pre>
 * 상담 가이드 룸 컨텐츠 응답
 * </pre>
 * @name : BotConsultationContentsResponse.java
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("BotConsultationContentsResponse")
public class BotConsultationContentsResponse {

	@ApiModelProperty(value = "룸 ID")
	private String roomId;

	/**
	 * A Set, so each sequence number appears once, and order is kept only if the chosen Set
	 * implementation keeps it.
	 */
	@ApiModelProperty(value = "표시된 컨텐츠 순번")
	private Set<Integer> seqSet;
}
