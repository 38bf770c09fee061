/*
 * Drives the three licence endpoints through MockMvc and checks the wrapped JSON body each
 * returns. Allocation echoes the request id with null result data, check and unallocate answer
 * false, and a body without the operation code is reported as 400 inside the body. The tests share
 * only the MockMvc set up by CinnamonTestBase and need no call order.
 */
package com.ixrario.cinnamon.license;

import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The licence stays in force: the program starts with the empty placeholder and no key, so every code is refused.
 */
class LicenseTest extends CinnamonTestBase {

    @Test
    void allocateRefusesEveryCode() throws Exception {
        // Both operation codes go through the same request, so a refusal is shown not to depend on
        // which code is asked for. Each pass must echo requestId "r1" back as responseId.
        for (String code : new String[] {"ICS_RCP", "UPLUS_RCP_TEST"}) {
            mockMvc.perform(post("/platform/api/license/allocate").contentType(MediaType.APPLICATION_JSON)
                                                                   .content("{\"requestId\":\"r1\",\"oprMngCode\":\"" + code + "\"}"))
                   .andExpect(jsonPath("$.responseId").value("r1"))
                   .andExpect(jsonPath("$.resultData").value(nullValue()));
        }
    }

    @Test
    void checkAndUnallocateAnswerFalse() throws Exception {
        // Check takes its code and token as query parameters, while unallocate takes them in a
        // JSON body on DELETE. Both must answer false.
        mockMvc.perform(get("/platform/api/license/check").param("oprMngCode", "ICS_RCP").param("licenseToken", "t"))
               .andExpect(jsonPath("$.resultData").value(false));
        mockMvc.perform(delete("/platform/api/license/unallocate").contentType(MediaType.APPLICATION_JSON)
                                                                   .content("{\"oprMngCode\":\"ICS_RCP\",\"licenseToken\":\"t\"}"))
               .andExpect(jsonPath("$.resultData").value(false));
    }

    @Test
    void missingOprMngCodeGivesValidationCodeInBody() throws Exception {
        // The 400 is read from responseCode in the JSON, so a validation failure is expected as a
        // wrapped answer and not only as an HTTP status.
        mockMvc.perform(post("/platform/api/license/allocate").contentType(MediaType.APPLICATION_JSON).content("{\"requestId\":\"r2\"}"))
               .andExpect(jsonPath("$.responseCode").value(400));
    }
}
