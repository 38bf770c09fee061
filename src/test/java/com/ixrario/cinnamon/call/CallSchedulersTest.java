/*
 * Checks the two call schedulers against calls written straight into call_info with a start time
 * some minutes in the past. The hang-up sweeps are run first with their config field not set to
 * "Y", then with it set through reflection; the field is put back to "N" afterwards. The receipt
 * scheduler is not a bean in this context, so it is built by hand with the context's mapper.
 * state() joins a call's end columns with '/', and every assertion compares that string.
 */
package com.ixrario.cinnamon.call;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.config.scheduler.HangUpScheduler;
import com.ixrario.cinnamon.config.scheduler.RcpScheduler;
import com.ixrario.cinnamon.share.mapper.bot.BotWorkMapper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The schedulers switched on: the hang-up sweeps (hangup.config=Y) and the receipt jobs (scheduler.enabled=true,
 * off in the local settings, so built here by hand with the application's mapper).
 */
class CallSchedulersTest extends CinnamonTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private HangUpScheduler hangUpScheduler;
    @Autowired
    private BotWorkMapper botWorkMapper;
    @Autowired
    private ApplicationContext context;

    /**
     * Inserts an open call started minutesAgo minutes before the database clock and returns its
     * random H- id, so repeated runs never share rows; token may be null, as for the address call.
     */
    private String openCall(String oprMngCode, String token, int minutesAgo) {
        String callId = "H-" + UUID.randomUUID();
        jdbc.update("INSERT INTO call_info (TOKEN, CALL_ID, OPR_MNG_CODE, START_DT) VALUES (?, ?, ?, NOW() - INTERVAL ? MINUTE)",
                token, callId, oprMngCode, minutesAgo);
        return callId;
    }

    private String state(String callId) {
        // CONCAT_WS skips NULL columns, so an open call reads as its end type alone, which the
        // assertions expect to be "ING".
        return jdbc.queryForObject("SELECT CONCAT_WS('/', CALL_END_TYPE, CALL_END_CONVERSION, CALL_END_REASON, CALL_TIME) FROM call_info WHERE CALL_ID = ?",
                String.class, callId);
    }

    @Test
    void hangUpSweepsEndStaleCallsOnlyWhenSwitchedOn() throws Exception {
        String voiceOld = openCall("SVC1", "T-" + UUID.randomUUID(), 61);
        String voiceNew = openCall("SVC1", "T-" + UUID.randomUUID(), 59);
        String addrOld = openCall("WSP_ADD", null, 4);
        String addrNew = openCall("UBA_ADD", "T-" + UUID.randomUUID(), 2);

        // Runs with the switch off, so even the 61-minute call must stay open.
        hangUpScheduler.endStaleCalls();
        assertEquals("ING", state(voiceOld));

        ReflectionTestUtils.setField(hangUpScheduler, "config", "Y");
        try {
            hangUpScheduler.endStaleCalls();
            hangUpScheduler.endStaleAddressCalls();
        } finally {
            // Restored in finally so a failing sweep cannot leave the shared bean switched on for
            // other tests.
            ReflectionTestUtils.setField(hangUpScheduler, "config", "N");
        }
        // 61 minutes is 3660 seconds, so CALL_TIME holds the elapsed seconds; the pattern allows
        // for the seconds between insert and sweep. The 59-minute call below stays open, so the
        // voice cutoff lies between them.
        assertTrue(state(voiceOld).matches("END/SYSTEM/36\\d\\d"), state(voiceOld));
        // 4 minutes gives 240 seconds; the 2-minute address call below stays open.
        assertTrue(state(addrOld).matches("END/SYSTEM/24\\d"), state(addrOld));
        assertEquals("ING", state(voiceNew));
        assertEquals("ING", state(addrNew));
        assertEquals("ERR/HANGUP_SCHEDULER/WSP_ADD", jdbc.queryForObject("SELECT CONCAT_WS('/', DEBUG_TYPE, DEBUG_POINT, OPR_MNG_CODE) FROM bot_debug_log WHERE CALL_ID = ?",
                String.class, addrOld));
        // Exactly one debug row for the swept voice call carries its call id inside the JSON data.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bot_debug_log WHERE CALL_ID = ? AND DEBUG_DATA LIKE ?", Integer.class, voiceOld, "%\"callId\":\"" + voiceOld + "\"%"));
    }

    @Test
    void receiptSchedulersEndIdleCallsAndDeleteOldRows() {
        // No bean exists, which is why the scheduler is constructed here and its mapper set by
        // reflection.
        assertEquals(0, context.getBeanNamesForType(RcpScheduler.class).length);
        RcpScheduler rcpScheduler = new RcpScheduler();
        ReflectionTestUtils.setField(rcpScheduler, "botWorkMapper", botWorkMapper);

        String idle = openCall("SVC1", "T-" + UUID.randomUUID(), 11);
        rcpScheduler.callEndTypeScheduler();
        // An 11-minute call ends with a fixed 600 seconds rather than its 660 elapsed seconds.
        assertEquals("END/END/SYSTEM/600", state(idle));

        String token = "OLD-" + UUID.randomUUID();
        // One row 8 days old and one new under the same token; after the sweep one remains, so
        // only the old row is deleted.
        jdbc.update("INSERT INTO scenario_break_node (TOKEN, BREAK_TYPE, REG_DT) VALUES (?, 'FIXED', NOW() - INTERVAL 8 DAY), (?, 'FIXED', NOW())", token, token);
        // Same pattern for interface_log, with the old row 31 days back.
        jdbc.update("INSERT INTO interface_log (IN_OUT_TYPE, INTERFACE_DATA, REG_DT) VALUES ('IN_1', ?, NOW() - INTERVAL 31 DAY), ('IN_1', ?, NOW())", token, token);
        rcpScheduler.scenarioBreakNodeDeleteScheduler();
        rcpScheduler.icsLogDeleteScheduler();
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM scenario_break_node WHERE TOKEN = ?", Integer.class, token));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM interface_log WHERE INTERFACE_DATA = ?", Integer.class, token));
    }
}
