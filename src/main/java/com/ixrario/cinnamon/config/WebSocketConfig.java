/*
 * Sets up STOMP messaging over a SockJS endpoint and tracks which client session occupies each
 * consultation room. A CONNECT frame carrying a roomId header creates the room on first use from
 * the matching counselor record, marks the room as entered by that session, and pushes the room's
 * state to its subscribers. A DISCONNECT finds the session's room, clears its occupancy and pushes
 * the state again. Room records live in ConsultationService, which the interceptor and
 * sendRoomStatus share, and status pushes go through the in-memory simple broker.
 */
package com.ixrario.cinnamon.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixrario.cinnamon.share.vo.websocket.Counselor;
import com.ixrario.cinnamon.share.vo.websocket.WSMsgBodyRoom;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.messaging.simp.config.ChannelRegistration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.messaging.simp.stomp.StompCommand;
import org.springframework.messaging.simp.stomp.StompHeaderAccessor;
import org.springframework.messaging.support.ChannelInterceptor;
import org.springframework.messaging.support.MessageHeaderAccessor;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;

@Configuration
@EnableWebSocketMessageBroker
public class WebSocketConfig implements WebSocketMessageBrokerConfigurer {
    private static final Logger log = LoggerFactory.getLogger(WebSocketConfig.class);
    @Autowired private final ConsultationService consultationService;
    // 소켓 연결을 허용할 다른 출처 (비어 있으면 같은 출처만)
    @Value("${websocket.allowed-origins:}")
    private String[] allowedOrigins;

    /**
     * The service is supplied through this constructor; the interceptor and sendRoomStatus both
     * use it.
     */
    public WebSocketConfig(ConsultationService consultationService) {
        this.consultationService = consultationService;
    }
    @Override
    public void configureMessageBroker(MessageBrokerRegistry registry) {
        // Only destinations under /subscribe go to the built-in in-memory broker, which is where
        // sendRoomStatus publishes room states.
        registry.enableSimpleBroker("/subscribe");
        // Client frames sent to /send, /set or /get go to application message-handling methods,
        // with the prefix stripped, instead of straight to the broker.
        registry.setApplicationDestinationPrefixes("/send", "/set", "/get");
    }

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        // withSockJS lets clients without native WebSocket support connect at the same /ws path
        // through HTTP fallback transports.
        registry.addEndpoint("/ws")
                .setAllowedOriginPatterns(allowedOrigins)
                .withSockJS();
    }

    @Override
    public void configureClientInboundChannel(ChannelRegistration registration) {
        // Runs on every inbound client frame before dispatch and always hands back the original
        // message, so its room bookkeeping is purely a side effect and never blocks a frame.
        registration.interceptors(new ChannelInterceptor() {
            @SneakyThrows
            @Override
            public Message<?> preSend(Message<?> message, MessageChannel channel) {
                StompHeaderAccessor accessor = MessageHeaderAccessor.getAccessor(message, StompHeaderAccessor.class);


                if (StompCommand.CONNECT.equals(accessor.getCommand())) {
                    // STOMP CONNECT 프레임일 때 처리
                    String roomId = accessor.getFirstNativeHeader("roomId");

                    // A CONNECT frame with no roomId header, or an empty one, passes through
                    // without touching any room.
                    if (roomId != null && !roomId.isEmpty()) {
                        String sessionId = accessor.getSessionId();
                        if(!consultationService.isFindRoom(roomId)) {
                            Counselor counselor = consultationService.getCounselorToRoomID(roomId);
                            // When no counselor matches the roomId, the connection still goes
                            // ahead, but no room is created, no occupancy is recorded and no
                            // status is sent.
                            if(counselor == null ) {
                                return message;
                            }
                            consultationService.createRoom(counselor.getRoomId(), counselor.getUserId(), counselor.getUserName(), counselor.getGroupCode());
                        }
                        // The value 1 marks the room as entered, and the session id is kept so the
                        // DISCONNECT branch can map this session back to its room.
                        consultationService.setRoomInOutSession(roomId, 1, sessionId);
                        sendRoomStatus(roomId);
                    }

                }
                if (StompCommand.DISCONNECT.equals(accessor.getCommand())) {
                    String sessionId = accessor.getSessionId();
                    // Reverse lookup from session to room; an empty result means the session never
                    // joined a room, so nothing is updated or broadcast.
                    String roomId = consultationService.findSessionIdToRoomId(sessionId);
                    if(!roomId.isEmpty())  {
                        // The value 0 with an empty session id marks the room as left.
                        consultationService.setRoomInOutSession(roomId, 0, "");
                        sendRoomStatus(roomId);
                    }

                }
                return message;
            }
        });
    }
    /**
     * Injected as a lazy proxy that is resolved on first use, because the template bean comes from
     * the broker configuration this class itself helps build.
     */
    @Autowired @Lazy
    private SimpMessagingTemplate brokerMessagingTemplate;

    @SneakyThrows
    public void sendRoomStatus(String roomId) {
        Room room = consultationService.getRoom(roomId);
        ObjectMapper objectMapper = new ObjectMapper();
        // Takes a snapshot of the room's current fields and stamps it with the send time in epoch
        // milliseconds.
        WSMsgBodyRoom msgBodyRoom = WSMsgBodyRoom.builder()
                    .roomId(room.getRoomId())
                    .roomStatus(room.getStatus().getValue())
                    .counsellor(room.getCounsellorID())
                    .consultationNum(room.getConsultationNum())
                    .customerPhoneNumber(room.getCustomerPhoneNumber())
                    .issueType(room.getIssueType())
                    .roomInOut(room.getRoomInOut())
                    .timestamp(System.currentTimeMillis())
                    .build();
        String jsonMessage = objectMapper.writeValueAsString(msgBodyRoom);
        // 해당 roomId를 구독 중인 클라이언트에게 룸 상태를 전송
        String destination = "/subscribe/room_status/" + roomId;
        // The payload is sent as an already-serialized JSON string; for example, roomId "A1" is
        // published to /subscribe/room_status/A1.
        brokerMessagingTemplate.convertAndSend(destination, jsonMessage);
    }
}
