/*
 * STAND-IN for the vendor TTS client library (tordevik.Pttsnet), which no package registry serves. It is not a
 * speech engine: it writes a valid WAV file (16 kHz, mono, 16-bit PCM) whose length follows the text and the
 * speed, one short tone per character, laid over the background music file when that is a readable WAV, and
 * returns 0 on success as the real client does (-1 when there is no text to speak).
 */
package tordevik;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Pttsnet {

    static final int RATE = 16000;

    public int PTTSNET_FILE_A_EX(String hostIP, String hostPort, int connection_timeout, int read_timeout,
            String talkText, String outFilePath, String pHighlight, String pLipsync, int nLanguage, int nSpeakerid,
            int sformat, int pitch, int speed, int volume, int nFlag, int content_type, int charset, int vc_type,
            String bgmFilePath, int audio_offset) throws IOException {
        if (talkText == null || talkText.isBlank()) {
            return -1;
        }
        int perChar = RATE * 80 / 1000 * 100 / (speed > 0 ? speed : 100);
        int lead = RATE * Math.max(audio_offset, 0);
        short[] pcm = new short[lead + perChar * talkText.length()];
        for (int i = 0; i < talkText.length(); i++) {
            double freq = 180 + (talkText.charAt(i) % 50) * 8 + nSpeakerid * 5;
            for (int j = 0; j < perChar; j++) {
                double env = Math.sin(Math.PI * j / perChar);
                pcm[lead + i * perChar + j] = (short) (8000 * env * Math.sin(2 * Math.PI * freq * j / RATE));
            }
        }
        short[] bgm = readPcm(bgmFilePath);
        for (int i = 0; bgm.length > 0 && i < pcm.length; i++) {
            pcm[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, pcm[i] + bgm[i % bgm.length] / 2));
        }
        ByteBuffer out = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(pcm.length * 2);
        for (short s : pcm) {
            out.putShort(s);
        }
        Files.write(Paths.get(outFilePath), out.array());
        return 0;
    }

    /** Samples of a 16-bit PCM WAV file; none when the file is missing or is not one. */
    private static short[] readPcm(String path) {
        try {
            Path file = Paths.get(path);
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(file)).order(ByteOrder.LITTLE_ENDIAN);
            if (in.limit() < 44 || in.getInt(0) != 0x46464952 || in.getShort(34) != 16) {
                return new short[0];
            }
            int pos = 12;
            while (pos + 8 <= in.limit() && in.getInt(pos) != 0x61746164) {
                pos += 8 + in.getInt(pos + 4);
            }
            int len = Math.min(pos + 8 <= in.limit() ? in.getInt(pos + 4) : 0, in.limit() - pos - 8) / 2;
            short[] pcm = new short[Math.max(len, 0)];
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = in.getShort(pos + 8 + i * 2);
            }
            return pcm;
        } catch (IOException | RuntimeException e) {
            return new short[0];
        }
    }
}
