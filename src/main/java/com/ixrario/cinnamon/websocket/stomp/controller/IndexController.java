/*
 * Maps four GET paths to fixed view names, so that each path renders its own page template.
 */
package com.ixrario.cinnamon.websocket.stomp.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Each handler returns only a view name, which Spring's configured view resolver turns into a
 * page. No model data is added.
 */
@Controller
public class IndexController
{
    @GetMapping("/test/websocket/voiceAgent")
    public String voiceAgent()
    {
        return "test/websocket/VoiceAgentTest";
    }

    @GetMapping("/test/websocket/webClient")
    public String webClient()
    {
        return "test/websocket/WebClientTest";
    }

    @GetMapping("/test/realtime/call/vg")
    public String realtimeCallVG()
    {
        return "test/websocket/RealtimeCallVG";
    }

    @GetMapping("/test/realtime/call/webclient")
    public String realtimeCallWebClient()
    {
        return "test/websocket/RealtimeCallWebClient";
    }
}
