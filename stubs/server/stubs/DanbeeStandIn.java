/*
 * STAND-IN for the Danbee intent engine (GET {danbee-info.base-url}{bot-url}{groupCode}/query?inputSentence=&consultationNum=):
 * answers the sentence's intents computed from its words. Each distinct word of two or more letters is one intent
 * "INT_<word>", scored by its share of the sentence's letters (longest word first); the keyword is the
 * longest word and the intent log id is made from the consultation number and the sentence.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class DanbeeStandIn {

    /** Request URIs received (path and query), oldest first. */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private DanbeeStandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/danbee/bot/", exchange -> {
            String uri = exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery();
            RECEIVED.add(URLDecoder.decode(uri, StandardCharsets.UTF_8));
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String sentence = query.getOrDefault("inputSentence", "");
            if (!exchange.getRequestURI().getPath().endsWith("/query") || sentence.isBlank()) {
                StandInServer.json(exchange, "{\"resultCode\":400,\"intent\":[]}");
                return;
            }
            LinkedHashSet<String> words = new LinkedHashSet<>();
            for (String w : sentence.split("[^\\p{L}\\p{N}]+")) {
                if (w.length() >= 2) {
                    words.add(w);
                }
            }
            int letters = words.stream().mapToInt(String::length).sum();
            List<String> best = words.stream().sorted(Comparator.comparingInt(String::length).reversed())
                    .collect(Collectors.toList());
            String intents = best.stream().map(w -> "{\"opIntentId\":" + StandInServer.quote("INT_" + w)
                    + ",\"score\":" + Math.round(100.0 * w.length() / letters) / 100.0
                    + ",\"keyword\":" + StandInServer.quote(w)
                    + ",\"similarConversation\":" + StandInServer.quote(w + " 문의") + "}")
                    .collect(Collectors.joining(","));
            String logId = "LOG_" + query.getOrDefault("consultationNum", "") + "_"
                    + Integer.toHexString(sentence.hashCode());
            StandInServer.json(exchange, "{\"resultCode\":200,\"keyword\":" + StandInServer.quote(best.isEmpty() ? "" : best.get(0))
                    + ",\"intentLogId\":" + StandInServer.quote(logId) + ",\"intent\":[" + intents + "]}");
        });
    }
}
