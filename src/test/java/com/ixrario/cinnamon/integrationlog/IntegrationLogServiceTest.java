package com.ixrario.cinnamon.integrationlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.ixrario.cinnamon.core.integrationlog.service.IntegrationLogService;
import com.ixrario.cinnamon.share.vo.common.IntegrationLogRequest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.IntegrationLogStandIn;

class IntegrationLogServiceTest extends CinnamonTestBase {

    @Autowired
    @Qualifier("integrationLogService")
    private IntegrationLogService integrationLogService;

    @Test
    void sendsToTheLogServerOnlyWhenEnabled() {
        int before = IntegrationLogStandIn.RECEIVED.size();
        IntegrationLogRequest off = integrationLogService.setIntegrationLogIn("", "", "tr-off", "AICB", "http://h/x");
        integrationLogService.printIntegrationLog(off, 1, "20000000", "Success");
        assertEquals(before, IntegrationLogStandIn.RECEIVED.size());

        Object target = org.springframework.test.util.AopTestUtils.getTargetObject(integrationLogService);
        ReflectionTestUtils.setField(target, "integrationLogEnabled", true);
        try {
            IntegrationLogRequest on = integrationLogService.setIntegrationLogIn("", "", "tr-on", "AICB", "http://h/x");
            integrationLogService.printIntegrationLog(on, 3, "40000409", "GeneralError");
            String sent = IntegrationLogStandIn.RECEIVED.get(IntegrationLogStandIn.RECEIVED.size() - 1);
            assertTrue(sent.contains("\"transactionId\":\"tr-on\"") && sent.contains("\"transactionSeq\":3")
                    && sent.contains("\"resultCode\":\"40000409\""), sent);
        } finally {
            ReflectionTestUtils.setField(target, "integrationLogEnabled", false);
        }
    }
}
