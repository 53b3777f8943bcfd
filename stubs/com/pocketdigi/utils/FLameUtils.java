// Working replacement for FLameUtils: encodes a 16-bit big-endian PCM file to MP3 with jump3r (a Java port of LAME).
package com.pocketdigi.utils;

import de.sciss.jump3r.lowlevel.LameEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import javax.sound.sampled.AudioFormat;

public class FLameUtils {
    private final int channels, sampleRate, bitRate;

    public FLameUtils(int channels, int sampleRate, int bitRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    public boolean a(String rawPath, String mp3Path) {
        LameEncoder enc = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            AudioFormat src = new AudioFormat(sampleRate, 16, channels, true, true);
            enc = new LameEncoder(src, bitRate, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_AUTO,
                    LameEncoder.QUALITY_MIDDLE, false);
            in = new BufferedInputStream(new FileInputStream(rawPath));
            out = new BufferedOutputStream(new FileOutputStream(mp3Path));
            byte[] pcm = new byte[enc.getPCMBufferSize()], mp3 = new byte[enc.getMP3BufferSize()];
            int n;
            while ((n = readFully(in, pcm)) > 0) {
                int m = enc.encodeBuffer(pcm, 0, n, mp3);
                out.write(mp3, 0, m);
            }
            out.write(mp3, 0, enc.encodeFinish(mp3));
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            try { if (in != null) in.close(); } catch (Exception e) { }
            try { if (out != null) out.close(); } catch (Exception e) { }
            if (enc != null) enc.close();
        }
    }

    private static int readFully(InputStream in, byte[] b) throws java.io.IOException {
        int off = 0, n;
        while (off < b.length && (n = in.read(b, off, b.length - off)) > 0) off += n;
        return off;
    }
}
