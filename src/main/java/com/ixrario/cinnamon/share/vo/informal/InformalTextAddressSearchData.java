/*
 * Holds one address search result as thirteen plain string fields, described for Swagger by the
 * annotations. Lombok's @Data generates getters, setters, equals, hashCode and toString over all
 * fields. The no-argument constructor lets code create an empty instance and fill it through
 * setters. The builder is an alternative that sets every field in one step.
 */
package com.ixrario.cinnamon.share.vo.informal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("InformalTextAddressSearchData")
@Data
@NoArgsConstructor
public class InformalTextAddressSearchData {

    @ApiModelProperty(value = "우편번호")
    private String locNo;

    @ApiModelProperty(value = "주소 타입")
    private String addrResType;

    @ApiModelProperty(value = "시도")
    private String sidoName;

    @ApiModelProperty(value = "시군구")
    private String sigunguName;

    @ApiModelProperty(value = "읍면")
    private String ypmyunName;

    @ApiModelProperty(value = "법정/행정동")
    private String rawName;

    @ApiModelProperty(value = "리")
    private String riName;

    @ApiModelProperty(value = "도로명")
    private String doroName;

    @ApiModelProperty(value = "번지")
    private String bunji;

    /**
     * Lombok derives the accessor names getJBunji and setJBunji from this field name, so code that
     * maps values by accessor name sees those names.
     */
    @ApiModelProperty(value = "지번 번지")
    private String jBunji;

    @ApiModelProperty(value = "건물번호")
    private String dBunji;

    @ApiModelProperty(value = "건물명")
    private String buildName;

    @ApiModelProperty(value = "관련 지번 주소")
    private String relatedJibun;

    @Builder
    public InformalTextAddressSearchData(
            final String locNo,
            final String addrResType,
            final String sidoName,
            final String sigunguName,
            final String ypmyunName,
            final String rawName,
            final String riName,
            final String doroName,
            final String bunji,
            final String jBunji,
            final String dBunji,
            final String buildName,
            final String relatedJibun
    ) {
        // Each argument is stored as given, with no null check or trimming, so any field may stay
        // null.
        this.locNo = locNo;
        this.addrResType = addrResType;
        this.sidoName = sidoName;
        this.sigunguName = sigunguName;
        this.ypmyunName = ypmyunName;
        this.rawName = rawName;
        this.riName = riName;
        this.doroName = doroName;
        this.bunji = bunji;
        this.jBunji = jBunji;
        this.dBunji = dBunji;
        this.buildName = buildName;
        this.relatedJibun = relatedJibun;
    }
}
