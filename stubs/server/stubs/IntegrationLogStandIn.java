/*
 * STAND-IN for the integration-log server (POST /api/insertLog): keeps every log it receives and answers with
 * a result code and message, as the program's IntegrationLogResponse expects.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IntegrationLogStandIn {

    /** Bodies received, oldest first. */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private IntegrationLogStandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/api/insertLog", exchange -> {
            String body = StandInServer.body(exchange);
            RECEIVED.add(body);
            System.out.println("stand-in insertLog: " + body);
            StandInServer.json(exchange, "{\"resultCode\":\"20000000\",\"resultMessage\":\"Success (log "
                    + RECEIVED.size() + " stored)\"}");
        });
    }
}
