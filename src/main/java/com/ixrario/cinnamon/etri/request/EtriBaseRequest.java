/*
 * Pairs any argument object with the access key, written out as access_key next to argument.
 */
package com.ixrario.cinnamon.etri.request;

import lombok.Data;
import org.codehaus.jackson.annotate.JsonProperty;

@Data
public class EtriBaseRequest<Y> {
    @JsonProperty("access_key")
    private String accessKey;
    private Y argument;
}
