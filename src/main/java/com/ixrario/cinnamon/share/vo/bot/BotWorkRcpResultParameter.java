/*
 * Plain data holder, with Lombok-generated accessors, equals, constructors and a builder, for one
 * bot work result parameter tied to its parent through masterSeq.
 */
package com.ixrario.cinnamon.share.vo.bot;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BotWorkRcpResultParameter {

	private long	seq;
	private long  	masterSeq;
	private String	parameterName;
	private String  parameterId;
	private String 	rcpResult;
	private String 	actionType;
	private String	entityType;
	private int		recTalkSeq;
}
