/*
 * Exposes one POST endpoint that forwards the dialog request inside a ConversationRequest to the
 * injected dialog client and returns the client's DialogResponse wrapped in a CinnamonResponse.
 */
package com.ixrario.cinnamon.core.api.informal.conversation;

import com.ixrario.cinnamon.etri.EtriClient;
import com.ixrario.cinnamon.etri.response.DialogResponse;
import com.ixrario.cinnamon.share.types.ConversationRequest;
import com.ixrario.cinnamon.share.vo.common.CinnamonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value="ConversationController", description="의도추론 대화형 API", tags = "ConversationController")
public class ConversationController {

    @Autowired
    private EtriClient etriClient;

    @ApiOperation(
            value = "대화형 의도추론",
            notes = "http://aiopen.etri.re.kr/demo_conversation.php 기반으로,대화의 의도를 분석하여, 목적을 도출합니다.\n[홍길동]"
    )
    @ApiImplicitParams(
            {@ApiImplicitParam(name = "Content-Type", value = "application/json", paramType = "header")}
    )
    @RequestMapping(value = "/platform/api/informal/conversation/process", method = {RequestMethod.POST}, produces = "application/json")
    public ResponseEntity<CinnamonResponse<DialogResponse>> processInformalConversation(@Valid @RequestBody ConversationRequest conversationRequest) throws IOException {

        // Spring validates the body before this runs because of @Valid, and an IOException from
        // the client call is not caught here, so it propagates out of the method.
        DialogResponse response = etriClient.dialog(conversationRequest.getDialogRequest());

        // Only resultData is set on the wrapper; unlike the cleansing endpoint, no response id is
        // copied from the request.
        return ResponseEntity.ok(CinnamonResponse.<DialogResponse>builder().resultData(response).build());
    }
}
