/*
 * Checks the rules behind the consultation guide directly on the beans, without sockets. It covers
 * rooms built by IcsCinnamonRunner from the counselor data and reset by the IcsCinnamonScheduler
 * job, Room status transitions, category scores added from intents, and the controller's phone
 * formatter. Tests that change the shared room map put it back, or rebuild it.
 */
package com.ixrario.cinnamon.websocket;

import static org.assertj.core.api.Assertions.assertThat;

import com.ixrario.cinnamon.IcsCinnamonRunner;
import com.ixrario.cinnamon.IcsCinnamonScheduler;
import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.share.vo.websocket.code.RoomStatus;
import com.ixrario.cinnamon.share.vo.websocket.room.Intent;
import com.ixrario.cinnamon.share.vo.websocket.room.Room;
import com.ixrario.cinnamon.websocket.stomp.controller.WebSocketController;
import com.ixrario.cinnamon.websocket.stomp.service.ConsultationService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The rules the consultation guide rests on: rooms built from the counselors, room state changes, category scores
 * and the phone number format.
 */
class ConsultationRulesTest extends CinnamonTestBase {

    @Autowired
    private ConsultationService consultationService;
    @Autowired
    private IcsCinnamonRunner runner;
    @Autowired
    private IcsCinnamonScheduler scheduler;
    @Autowired
    private WebSocketController webSocketController;

    @Test
    void roomsAreBuiltAtStartAndRebuiltByTheCron() throws Exception {
        // The map is emptied first so that run(null) alone must bring R1 and R2 back from the
        // counselor data.
        consultationService.clearAllRoom();
        runner.run(null);
        assertThat(consultationService.isFindRoom("R1")).isTrue();
        assertThat(consultationService.getRoom("R2").getCounsellorName()).isEqualTo("이상담");

        // RX has no counselor, so the reset job drops it. R1 is put back to CREATE with an empty
        // consultation number even though a call had started.
        consultationService.createRoom("RX", "", "", "");
        consultationService.getRoom("R1").setRoomStatus(RoomStatus.CALL_START);
        scheduler.resetConsultationRoom();
        assertThat(consultationService.isFindRoom("RX")).isFalse();
        assertThat(consultationService.getRoom("R1").getStatus()).isEqualTo(RoomStatus.CREATE);
        assertThat(consultationService.getRoom("R1").getConsultationNum()).isEmpty();
    }

    @Test
    void roomStateChanges() {
        Room room = Room.createRoom("R7", "u7", "n7", "G1");
        assertThat(room.getStatus()).isEqualTo(RoomStatus.CREATE);
        room.setRoomStatus(RoomStatus.CALL_START);
        assertThat(room.getConsultationNum()).matches("\\d{14}_R7");
        // ROOM_IN is ignored while a call is started, so the status stays CALL_START. After
        // clearMessage the same ROOM_IN is taken.
        room.setRoomStatus(RoomStatus.ROOM_IN);
        assertThat(room.getStatus()).isEqualTo(RoomStatus.CALL_START);
        room.setRoomStatus(RoomStatus.CALL_END);
        assertThat(room.getStatus()).isEqualTo(RoomStatus.CALL_END);
        assertThat(room.getEndTime()).isNotNull();
        room.clearMessage();
        assertThat(room.getConsultationNum()).isEmpty();
        assertThat(room.getStartTime()).isNull();
        room.setRoomStatus(RoomStatus.ROOM_IN);
        assertThat(room.getStatus()).isEqualTo(RoomStatus.ROOM_IN);
    }

    @Test
    void categoryScoresAddUpPerContentsCategory() {
        consultationService.createRoom("R7", "u7", "n7", "G1");
        Room room = consultationService.getRoom("R7");
        // With no scores yet, the index is "0".
        room.setMaxConsultationCategoryIndex();
        assertThat(room.getConsultationCategoryIndex()).isEqualTo("0");
        // Worked numbers: INT_환불 adds 0.3 and then 0.4 under "3" for 0.7, and INT_요금 adds 0.5
        // under "2". INT_없음 maps to no category, so its 9 is dropped. The maximum is therefore
        // "3", because 0.7 is greater than 0.5.
        consultationService.addContentsCategoryScore("R7", Intent.builder().intentId("INT_환불").score(0.3f).build());
        consultationService.addContentsCategoryScore("R7", Intent.builder().intentId("INT_요금").score(0.5f).build());
        consultationService.addContentsCategoryScore("R7", Intent.builder().intentId("INT_환불").score(0.4f).build());
        consultationService.addContentsCategoryScore("R7", Intent.builder().intentId("INT_없음").score(9f).build());
        assertThat(room.getConsultationCategory()).containsOnlyKeys("3", "2");
        assertThat(room.getConsultationCategory().get("3")).isEqualTo(0.7f, org.assertj.core.data.Offset.offset(1e-6f));
        room.setMaxConsultationCategoryIndex();
        assertThat(room.getConsultationCategoryIndex()).isEqualTo("3");
        consultationService.removeRoom("R7");
    }

    @ParameterizedTest
    @CsvSource({"901012345678,01012345678", "1012345678,01012345678", "212345678,0212345678", "90212345678,0212345678",
        "07012345678,07012345678", "12345678,12345678", "0,0"})
    void phoneNumbersAreFormatted(String phone, String formatted) {
        assertThat(webSocketController.phoneFomatterMhow(phone)).isEqualTo(formatted);
    }
}
