/*
 * STAND-IN for the bot containers (the outside bot servers each service's route URL points at): POST /bot takes
 * the program's CinnamonRequest<BotRequest> and answers CinnamonResponse<BotResponse> computed from the turn.
 * Voice-gateway turns: INIT greets the service, STT/DTMF/BOTH/MEMO answer from the recognised text or digits with
 * the next action, HANGUP ends; the call's state (the request's vbParam) comes back as callRcpInfo with the talk
 * sequence moved on and the fallback ment handed over kept, the turn's sequence as talkSeqNo. Address-API turns
 * (initYn set): the address read from the text as data, the item in vbParam.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BotStandIn {

    private BotStandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/bot", exchange -> {
            Map<String, Object> request = Json.object(Json.parse(StandInServer.body(exchange)));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("responseId", request.get("requestId"));
            reply.put("responseCode", 200);
            reply.put("resultData", answer(Json.object(request.get("requestParameter"))));
            StandInServer.json(exchange, Json.write(reply));
        });
    }

    static Map<String, Object> answer(Map<String, Object> p) {
        if (!text(p.get("initYn")).isEmpty()) {
            return address(p);
        }
        String method = text(p.get("method"));
        String talk = text(p.get("talkText"));
        Map<String, Object> rcp = Json.object(p.get("vbParam"));
        Map<String, Object> scenario = Json.object(rcp.get("defualtScenario"));
        rcp.put("defualtScenario", scenario);
        rcp.put("talkSeqNo", (int) number(p.get("talkSeqNo")) + 1);
        rcp.put("fallbackMsg", text(p.get("fallbackMsg")));
        String action = "STT";
        String ment;
        if ("INIT".equals(method)) {
            ment = "안녕하세요, <emph>" + text(p.get("oprMngCode")) + "</emph> 서비스입니다.\n무엇을 도와드릴까요?";
            rcp.put("callEndReason", "INIT_END");
            rcp.put("scenarioStatus", "ING");
            rcp.put("scenarioStack", new ArrayList<>(List.of("ING_DEFAULT")));
            rcp.put("bargeIn", "Y");
            scenario.put("scenarioSeq", 1);
            scenario.put("scenarioName", "문의");
            scenario.put("scenario", List.of(node("N1", "인사", "MSG", ""), node("N2", "문의", "QST", "inquiry"),
                    node("N3", "연락처", "DTMF", "phone")));
            at(scenario, 1);
        } else if ("HANGUP".equals(method)) {
            ment = "";
            action = "END";
        } else if ("DTMF".equals(method)) {
            ment = "입력하신 번호는 " + talk + " 입니다. 이용해 주셔서 감사합니다";
            action = "END";
            finish(rcp, "SCENARIO");
        } else if (talk.isEmpty()) {
            ment = text(p.get("fallbackMsg"));
            rcp.put("noInputCnt", (int) number(rcp.get("noInputCnt")) + 1);
        } else {
            rcp.put("custInitTalk", true);
            if (talk.contains("상담")) {
                ment = "상담원에게 연결해 드리겠습니다";
                action = "TRANSFER";
                finish(rcp, "USER_REQ");
            } else if (talk.contains("번호")) {
                ment = "연락받으실 번호 4자리를 눌러 주세요";
                action = "DTMF";
                rcp.put("maxDigit", 4);
                at(scenario, 2);
            } else {
                ment = "'" + talk + "'(이)라고 말씀하셨네요. 더 궁금하신 내용을 말씀해 주세요";
                at(scenario, 1);
            }
        }
        if (!"HANGUP".equals(method)) {
            rcp.put("action", action);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("token", p.get("token"));
        out.put("talkSeqNo", (int) number(p.get("talkSeqNo")));
        out.put("action", action);
        out.put("announceMents", ment);
        out.put("callRcpInfo", rcp);
        return out;
    }

    /** Address-API turn: reads the address from the text, first word as the region. */
    private static Map<String, Object> address(Map<String, Object> p) {
        String talk = text(p.get("talkText"));
        String token = text(p.get("token")).isEmpty() ? UUID.randomUUID().toString() : text(p.get("token"));
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> vb = new LinkedHashMap<>();
        String ment;
        String status;
        if ("#hangup".equals(talk) || "HANGUP".equals(p.get("method"))) {
            ment = "";
            status = "END";
        } else if (talk.isEmpty() || talk.startsWith("#")) {
            data.put("resultCode", "ADR_N_1000");
            data.put("addrResType", "D");
            data.put("addressList", List.of());
            ment = "주소를 다시 말씀해 주세요";
            status = "RETRY";
        } else {
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("region", talk.split("\\s+")[0]);
            found.put("address", talk);
            data.put("resultCode", "ADR_Y_0000");
            data.put("addrResType", "S");
            data.put("addressList", List.of(found));
            vb.put("itemName", "주소");
            ment = "말씀하신 주소가 " + talk + " 맞습니까?";
            status = "CONFIRM";
        }
        vb.put("talkSeqNo", (int) number(p.get("talkSeqNo")) + 1);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("token", token);
        out.put("action", "STT");
        out.put("announceMents", ment);
        out.put("nextTalkStatus", status);
        out.put("data", data);
        out.put("vbParam", vb);
        return out;
    }

    private static Map<String, Object> node(String code, String name, String type, String paramName) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("paramName", paramName);
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("nodeCode", code);
        node.put("nodeName", name);
        node.put("nodeType", type);
        node.put("nodeOption", option);
        return node;
    }

    /** The scenario now waits at node index i: that node is the current and the asked one. */
    private static void at(Map<String, Object> scenario, int i) {
        Map<String, Object> node = Json.object(((List<?>) scenario.get("scenario")).get(i));
        scenario.put("ingNodeIndex", node.get("nodeCode"));
        scenario.put("beforeNode", node);
    }

    private static void finish(Map<String, Object> rcp, String reason) {
        rcp.put("callEndReason", reason);
        rcp.put("scenarioStatus", "END");
        rcp.put("scenarioStack", new ArrayList<>());
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** Minimal JSON reader/writer (maps, lists, strings, numbers, booleans, null), no library needed. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> object(Object value) {
            return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
        }

        private Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = string();
                    skip();
                    i++;
                    map.put(key, value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    list.add(value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return list;
            }
            if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            return "null".equals(word) ? null : "true".equals(word) || "false".equals(word)
                    ? Boolean.valueOf(word) : (Object) Double.valueOf(word);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                sb.append(c);
            }
            return sb.toString();
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        static String write(Object v) {
            if (v instanceof Map) {
                StringBuilder sb = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    sb.append(sb.length() > 1 ? "," : "").append(StandInServer.quote(e.getKey().toString()))
                            .append(':').append(write(e.getValue()));
                }
                return sb.append('}').toString();
            }
            if (v instanceof List) {
                StringBuilder sb = new StringBuilder("[");
                for (Object o : (List<?>) v) {
                    sb.append(sb.length() > 1 ? "," : "").append(write(o));
                }
                return sb.append(']').toString();
            }
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) {
                return String.valueOf(((Double) v).longValue());
            }
            return v instanceof String ? StandInServer.quote((String) v) : String.valueOf(v);
        }
    }
}
