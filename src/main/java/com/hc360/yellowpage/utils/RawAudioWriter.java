/*
 * Copies PCM samples from a PcmRecorder's AudioRecord into a file until the recorder's recording
 * flag turns false, writing each 16-bit sample big-endian through DataOutputStream. It shares the
 * recorder's buffer and flag, so if recording is already false when it starts, the file is created
 * but left empty. Flush and close are attempted separately so a failed flush still closes the
 * stream.
 */
package com.hc360.yellowpage.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class RawAudioWriter implements Runnable {
    final PcmRecorder recorder;
    final File file;

    RawAudioWriter(PcmRecorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }

    @Override
    public void run() {
        DataOutputStream o = null;
        try {
            o = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            while (recorder.recording) {
                int read = recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length);
                // Only the count actually read is written; a negative error code from read skips
                // the loop.
                for (int i = 0; i < read; i++) {
                    o.writeShort(recorder.buffer[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (o != null) {
                try {
                    o.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        o.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
