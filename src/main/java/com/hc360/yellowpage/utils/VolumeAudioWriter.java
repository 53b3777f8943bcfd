/*
 * Drains PCM samples from a VoiceRecorder's AudioRecord into its raw file while the recorder's
 * recording flag is true, writing each sample big-endian. After every read it stores that block's
 * loudness in recorder.volume, which getVolume exposes for polling.
 */
package com.hc360.yellowpage.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class VolumeAudioWriter implements Runnable {
    final VoiceRecorder recorder;
    final File file;

    VolumeAudioWriter(VoiceRecorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }

    @Override
    public void run() {
        DataOutputStream o = null;
        try {
            o = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            while (recorder.recording) {
                long v = 0;
                int read = recorder.audioRecord.read(recorder.buffer, 0, recorder.buffer.length);
                for (int i = 0; i < read; i++) {
                    o.writeShort(recorder.buffer[i]);
                    // The square is computed in int, which fits because 32768 squared is 2^30; v
                    // accumulates the squares as a long.
                    v += recorder.buffer[i] * recorder.buffer[i];
                }
                // Mean power in decibels: samples of magnitude 1000 give 10 times log10(1000000),
                // which is 60; an all-zero block gives negative infinity and a zero-length read
                // gives NaN.
                recorder.volume = 10 * Math.log10(v / (double) read);
                Log.d("TAG", "分贝值:" + recorder.volume);

            }
            recorder.volume = 0.00;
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
