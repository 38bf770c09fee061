/*
 * Checks through the inherited MockMvc that each of four test pages answers 200 with HTML. Each
 * page must name its STOMP destination and the SockJS script, and each script the pages load must
 * be served.
 */
package com.ixrario.cinnamon.websocket;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixrario.cinnamon.CinnamonTestBase;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The four test pages open and load the browser STOMP and SockJS clients served beside them.
 */
class TestPagesTest extends CinnamonTestBase {

    /**
     * Each CSV row gives a page path and a text its body must contain. For example, the first row
     * requires /test/websocket/voiceAgent to contain "/set/call". The last destination ends in a
     * slash, so only its prefix is checked.
     */
    @ParameterizedTest
    @CsvSource({"/test/websocket/voiceAgent,/set/call", "/test/websocket/webClient,/send/counseling/issue",
        "/test/realtime/call/vg,/set/realtime/call", "/test/realtime/call/webclient,/subscribe/realtime/service_group/"})
    void pagesOpen(String path, String destination) throws Exception {
        mockMvc.perform(get(path)).andExpect(status().isOk())
               .andExpect(content().contentTypeCompatibleWith("text/html"))
               .andExpect(content().string(containsString(destination)))
               .andExpect(content().string(containsString("/js/lib/sockjs-1.6.1.min.js")));
        // All four runs fetch the same three scripts and check only their status, not their
        // content.
        for (String script : new String[] {"/js/lib/sockjs-1.6.1.min.js", "/js/lib/stomp-7.5.0.umd.min.js", "/js/ws-test.js"}) {
            mockMvc.perform(get(script)).andExpect(status().isOk());
        }
    }
}
