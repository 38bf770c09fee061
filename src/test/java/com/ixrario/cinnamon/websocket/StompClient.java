package com.ixrario.cinnamon.websocket;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.springframework.context.ApplicationContext;
import org.springframework.messaging.Message;
import org.springframework.messaging.converter.CompositeMessageConverter;
import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.converter.StringMessageConverter;
import org.springframework.messaging.simp.SimpMessageHeaderAccessor;
import org.springframework.messaging.simp.SimpMessageType;
import org.springframework.messaging.simp.broker.SimpleBrokerMessageHandler;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

/**
 * Test helper: a STOMP client on the running application's raw WebSocket endpoint /ws/websocket, connecting as a
 * same-origin browser page does. It sends JSON bodies (content-type application/json) and keeps every broadcast
 * it receives, parsed, per destination.
 */
final class StompClient implements AutoCloseable {

    /**
     * A single mapper is shared by every handler, which Jackson allows because readTree does not
     * change the mapper.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    private final StompSession session;
    private final SimpleBrokerMessageHandler broker;
    /**
     * A destination's queue is created in subscribe before its handler is registered, so the
     * handler and next and poll use the same queue. Subscribing to a destination twice reuses that
     * queue, so frames from both subscriptions are mixed in it.
     */
    private final Map<String, BlockingQueue<JsonNode>> frames = new ConcurrentHashMap<>();

    StompClient(int port, ApplicationContext context, String roomId) throws Exception {
        WebSocketStompClient client = new WebSocketStompClient(new StandardWebSocketClient());
        // Converters are tried in order. The String converter turns received bodies into text for
        // handleFrame, and a Map given to send falls through to the Jackson converter, which
        // writes it as JSON.
        client.setMessageConverter(new CompositeMessageConverter(
                List.of(new StringMessageConverter(), new MappingJackson2MessageConverter())));
        StompHeaders connect = new StompHeaders();
        // With a null roomId the CONNECT frame carries no roomId header.
        if (roomId != null) {
            connect.add("roomId", roomId);
        }
        // Browsers send their page's origin with the handshake; the test pages are served from the same one.
        WebSocketHttpHeaders handshake = new WebSocketHttpHeaders();
        handshake.setOrigin("http://127.0.0.1:" + port);
        // get fails with a TimeoutException if the handshake and the CONNECTED frame take longer
        // than 10 seconds. The empty handler adapter ignores transport and STOMP errors.
        session = client.connect("ws://127.0.0.1:" + port + "/ws/websocket", handshake, connect,
                new StompSessionHandlerAdapter() { }).get(10, TimeUnit.SECONDS);
        // getBean throws if the application context has no SimpleBrokerMessageHandler, so this
        // helper needs the simple in-memory broker.
        broker = context.getBean(SimpleBrokerMessageHandler.class);
    }

    /** Subscribes and returns once the broker holds the subscription. */
    StompClient subscribe(String... destinations) {
        for (String destination : destinations) {
            // The probe is a MESSAGE that has only a destination set. The registry matches it the
            // way it would match a broadcast, which shows who would receive that broadcast.
            SimpMessageHeaderAccessor accessor = SimpMessageHeaderAccessor.create(SimpMessageType.MESSAGE);
            accessor.setDestination(destination);
            Message<byte[]> probe = MessageBuilder.createMessage(new byte[0], accessor.getMessageHeaders());
            // The count is taken before subscribing, and the wait ends as soon as the count rises.
            // For example, with 2 existing subscriptions it ends at 3, even if another client's
            // subscription produced that rise.
            int before = subscriptions(probe);
            BlockingQueue<JsonNode> queue = frames.computeIfAbsent(destination, d -> new LinkedBlockingQueue<>());
            session.subscribe(destination, new StompFrameHandler() {
                @Override
                public Type getPayloadType(StompHeaders headers) {
                    // String makes the converter decode the frame body as text, which handleFrame
                    // then parses itself.
                    return String.class;
                }

                @Override
                public void handleFrame(StompHeaders headers, Object payload) {
                    try {
                        // A body that is not JSON is not queued, so a later next on that
                        // destination fails after its 10 s wait.
                        queue.add(JSON.readTree((String) payload));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            await(() -> subscriptions(probe) > before);
        }
        return this;
    }

    private int subscriptions(Message<byte[]> probe) {
        // findSubscriptions maps each session id to its matching subscription ids. Summing the
        // list sizes counts subscriptions across all sessions.
        return broker.getSubscriptionRegistry().findSubscriptions(probe).values().stream().mapToInt(List::size).sum();
    }

    void send(String destination, Map<String, ?> body) {
        StompHeaders headers = new StompHeaders();
        headers.setDestination(destination);
        // The send does not wait for a receipt. The body only reaches subscribers after the server
        // has handled it, so use next to wait for the result.
        session.send(headers, body);
    }

    /** The next broadcast on a destination, waiting up to 10 seconds. */
    JsonNode next(String destination) throws InterruptedException {
        // frames.get gives null for a destination never passed to subscribe, so subscribe must
        // come first. poll removes the frame it returns.
        JsonNode frame = frames.get(destination).poll(10, TimeUnit.SECONDS);
        if (frame == null) {
            throw new AssertionError("no broadcast on " + destination);
        }
        return frame;
    }

    /** A broadcast on a destination within the given time, or null. */
    JsonNode poll(String destination, long millis) throws InterruptedException {
        // A null result means nothing arrived in time, which lets a test check that no broadcast
        // was sent.
        return frames.get(destination).poll(millis, TimeUnit.MILLISECONDS);
    }

    static void await(BooleanSupplier condition) {
        // The deadline is 10 s from now, and the condition is checked every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so a condition that becomes true in
            // the last interval still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the failure is raised, so callers further
                // up can still see that the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        // disconnect sends a DISCONNECT frame. The broker removes this session's subscriptions
        // when the server processes that frame.
        session.disconnect();
    }
}
