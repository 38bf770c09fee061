/*
 * STAND-IN for the ETRI Open API dialog server (POST {etri.url} = /Dialog, body {"access_key","argument":{"name",
 * "method","access_method","uuid","text"}}): keeps one session per uuid. open_dialog opens a session for the domain
 * name and answers a new uuid; dialog answers the user's text with the turn number and its word count; close_dialog
 * ends the session. A missing access key or an unknown uuid gets result -1 (state error).
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EtriStandIn {

    /** Open sessions: uuid to domain name and turns so far. */
    private static final Map<String, Object[]> SESSIONS = new ConcurrentHashMap<>();

    private EtriStandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/Dialog", exchange -> {
            String body = StandInServer.body(exchange);
            String key = field(body, "access_key"), name = field(body, "name"), method = field(body, "method");
            String uuid = field(body, "uuid"), text = field(body, "text");
            String requestId = UUID.nameUUIDFromBytes(body.getBytes(StandardCharsets.UTF_8)).toString();
            Object[] session = uuid == null ? null : SESSIONS.get(uuid);
            String reply;
            if (key == null || key.isEmpty() || method == null || (!"open_dialog".equals(method) && session == null)) {
                reply = "{\"request_id\":\"" + requestId + "\",\"result\":-1,"
                        + "\"return_object\":{\"uuid\":" + (uuid == null ? "null" : StandInServer.quote(uuid))
                        + ",\"system_text\":\"\",\"state\":\"error\"}}";
            } else {
                String state, systemText;
                if ("open_dialog".equals(method)) {
                    uuid = UUID.randomUUID().toString();
                    SESSIONS.put(uuid, new Object[] {name, 0});
                    state = "start";
                    systemText = "[" + name + "] 대화를 시작합니다.";
                } else {
                    int turn = (Integer) session[1] + 1;
                    session[1] = turn;
                    if ("close_dialog".equals(method)) {
                        SESSIONS.remove(uuid);
                        state = "end";
                        systemText = "[" + session[0] + "] " + turn + "번째에 대화를 마칩니다.";
                    } else {
                        String said = text == null ? "" : text.strip();
                        state = "dialog";
                        systemText = "[" + session[0] + "] " + turn + "번째 발화 '" + said + "' ("
                                + (said.isEmpty() ? 0 : said.split("\\s+").length) + "어절)";
                    }
                }
                reply = "{\"request_id\":\"" + requestId + "\",\"result\":0,"
                        + "\"return_object\":{\"uuid\":\"" + uuid + "\",\"system_text\":" + StandInServer.quote(systemText)
                        + ",\"state\":\"" + state + "\"}}";
            }
            StandInServer.json(exchange, reply);
        });
    }

    /** The string value of a JSON field of the body, unescaped; null when absent or null. */
    private static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }
}
