package com.ixrario.cinnamon.custom;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixrario.cinnamon.CinnamonTestBase;
import com.jayway.jsonpath.JsonPath;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import stubs.S3StandIn;
import stubs.StandInServer;

/** Greeting audio: TTS over background music from S3, the draft uploaded, then promoted by an S3 copy. */
class CustomGreetingApiTest extends CinnamonTestBase {

    static {
        // The program builds its S3 client with a fixed region and instance-profile credentials; the SDK takes the
        // S3 and instance-metadata endpoints from these settings, here the in-process stand-in.
        String standIn = "http://127.0.0.1:" + StandInServer.port();
        // Set in the static block, when the class loads, so the SDK finds these endpoints when the
        // program's S3 client is used.
        System.setProperty("aws.endpointUrlS3", standIn + "/s3");
        System.setProperty("aws.ec2MetadataServiceEndpoint", standIn);
    }

    private ResultActions send(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private String greetingFile(String json) throws Exception {
        return JsonPath.read(send("/platform/api/call/greetingfile", json).andReturn().getResponse().getContentAsString(),
                "$.greetingFile");
    }

    private static Path object(String key) {
        return S3StandIn.object("cinnamon-local", key);
    }

    @Test
    void greetingFileIsSpokenOverTheBackgroundMusicUploadedAndApplied() throws Exception {
        // 1600 samples at 16000 Hz mono is 0.1 seconds of audio.
        short[] bgm = new short[1600];
        ByteBuffer wav = ByteBuffer.allocate(44 + bgm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte PCM header: RIFF size is 36 plus the 3200 data bytes, fmt size 16, format 1,
        // one channel, 16000 Hz, byte rate 32000 (16000 × 2), block align 2, 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + bgm.length * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bgm.length * 2);
        for (int i = 0; i < bgm.length; i++) {
            // A sawtooth from 0 to 4950 repeating every 100 samples.
            wav.putShort((short) (i % 100 * 50));
        }
        Files.createDirectories(object("bgm/bgm01.wav").getParent());
        Files.write(object("bgm/bgm01.wav"), wav.array());
        // Removes any greeting applied by an earlier run, so the last assertion proves this apply
        // wrote it.
        Files.deleteIfExists(object("greeting/07012345678/greeting.wav"));

        String base64 = greetingFile("{\"fileName\":\"bgm01.wav\",\"talkText\":\"안녕하세요 반갑습니다\","
                + "\"downtownNum\":\"07012345678\",\"voiceName\":8,\"speed\":100}");

        byte[] greeting = Base64.getDecoder().decode(base64);
        assertThat(new String(greeting, 0, 4)).isEqualTo("RIFF");
        assertThat(Files.readAllBytes(object("greeting/07012345678/t_greeting.wav"))).isEqualTo(greeting);
        // The music is also kept locally under target/cinnamon with the bytes unchanged.
        assertThat(Paths.get("target/cinnamon/bgm/bgm01.wav")).hasBinaryContent(wav.array());

        send("/platform/api/call/greeting-apply", "{\"downtownNum\":\"07012345678\"}")
                .andExpect(jsonPath("$.resultCode").value(200)).andExpect(jsonPath("$.resultMessage").value("Success"));
        assertThat(Files.readAllBytes(object("greeting/07012345678/greeting.wav"))).isEqualTo(greeting);
    }

    @Test
    void noTextOrAPathOutsideTheGreetingFolderGivesNoFile() throws Exception {
        // No talkText gives an empty greetingFile and no draft upload.
        assertThat(greetingFile("{\"fileName\":\"bgm01.wav\",\"downtownNum\":\"07012340001\",\"voiceName\":8,\"speed\":100}"))
                .isEmpty();
        assertThat(object("greeting/07012340001/t_greeting.wav")).doesNotExist();

        // "../escape" as the number gives no file, and nothing is written one folder up.
        assertThat(greetingFile("{\"fileName\":\"bgm01.wav\",\"talkText\":\"안녕\",\"downtownNum\":\"../escape\"}")).isEmpty();
        assertThat(Paths.get("target/cinnamon/escape")).doesNotExist();
    }

    @Test
    void greetingApplyChecksTheNumberAndFailsWithoutADraft() throws Exception {
        // Missing number 1000, non-digit number 1001, and a number with no draft 500 with the
        // fixed failure message.
        send("/platform/api/call/greeting-apply", "{}").andExpect(jsonPath("$.resultCode").value(1000));
        send("/platform/api/call/greeting-apply", "{\"downtownNum\":\"12ab5678\"}").andExpect(jsonPath("$.resultCode").value(1001));
        send("/platform/api/call/greeting-apply", "{\"downtownNum\":\"07099990000\"}")
                .andExpect(jsonPath("$.resultCode").value(500))
                .andExpect(jsonPath("$.resultMessage").value("ERROR : greeting file creating fail"));
    }

    @Test
    void greetingApplyGivesTheServicesFailureWhenS3IsUnreachable() throws Exception {
        String s3 = System.getProperty("aws.endpointUrlS3");
        System.setProperty("aws.endpointUrlS3", "http://127.0.0.1:1/s3");
        try {
            send("/platform/api/call/greeting-apply", "{\"downtownNum\":\"07012345678\"}")
                    .andExpect(jsonPath("$.resultCode").value(500))
                    .andExpect(jsonPath("$.resultMessage").value("SdkClientException : greeting file creating fail"));
        } finally {
            System.setProperty("aws.endpointUrlS3", s3);
        }
    }
}
