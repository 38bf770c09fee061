/*
 * Names a table, year, month and partition column for a table partition operation, all as Strings.
 */
package com.ixrario.cinnamon.share.vo.call;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 테이블 파티션 요청 VO
**/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("PartitionRequest")
public class PartitionRequest {

	@ApiModelProperty("테이블명")
	private String table;

	@ApiModelProperty("연도")
	private String yyyy;

	/**
	 * Year and month are free Strings, and nothing here checks their format.
	 */
	@ApiModelProperty("월")
	private String mmmm;

	@ApiModelProperty("파티션 컬럼")
	private String column;
}
