/*
 * Builder-built payload that Jackson writes as a JSON object with the keys texts and command, both
 * plain strings.
 */
package com.ixrario.cinnamon.share.vo.reatimecall.chatgpt;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ChatGptSummaryRequest {
    @JsonProperty("texts")
    private String texts;

    @JsonProperty("command")
    private String command;
}
