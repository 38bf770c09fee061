/*
 * Request for the history of one consultation, identified by its consultation number. Equals,
 * hashCode and toString cover only that number and leave out CommonRequestVO fields, which the
 * SuperBuilder can still set.
 */
package com.ixrario.cinnamon.share.vo.websocket;

import com.ixrario.cinnamon.share.vo.common.CommonRequestVO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * <pre>
 * 상담 이력 요청
 * </pre>
 * @name : BotConsultationHistoryRequest.java
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel("BotConsultationHistoryRequest")
public class BotConsultationHistoryRequest extends CommonRequestVO {

	/**
	 * Has no validation annotation, so a null number passes through to whatever reads it.
	 */
	@ApiModelProperty(value = "상담 번호")
	private String consultationNum;
}
