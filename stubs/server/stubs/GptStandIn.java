/*
 * STAND-IN for the GPT summary service (POST {realtime-call.chat-gpt-url}/gpt, body {"texts","command"}): answers
 * {"code":200,"result":...} with a summary computed from the transcript: its line and letter counts and its
 * first line (for the one-line command) or first three lines. An empty transcript gets {"code":400}.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class GptStandIn {

    /** Request bodies received, oldest first. */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private static final Pattern FIELD = Pattern.compile("\"(texts|command)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private GptStandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/gpt/gpt", exchange -> {
            String body = StandInServer.body(exchange);
            RECEIVED.add(body);
            String texts = "", command = "";
            Matcher m = FIELD.matcher(body);
            while (m.find()) {
                String value = m.group(2).replace("\\n", "\n").replace("\\\"", "\"").replace("\\\\", "\\");
                if (m.group(1).equals("texts")) {
                    texts = value;
                } else {
                    command = value;
                }
            }
            List<String> lines = Arrays.stream(texts.split("\n")).map(String::strip).filter(l -> !l.isEmpty())
                    .collect(Collectors.toList());
            if (lines.isEmpty()) {
                StandInServer.json(exchange, "{\"code\":400,\"result\":\"\"}");
                return;
            }
            int shown = command.startsWith("한줄") ? 1 : Math.min(3, lines.size());
            String summary = "[" + lines.size() + "줄/" + texts.replace("\n", "").length() + "자] "
                    + String.join(" / ", lines.subList(0, shown));
            StandInServer.json(exchange, "{\"code\":200,\"result\":" + StandInServer.quote(summary) + "}");
        });
    }
}
