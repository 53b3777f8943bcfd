package com.hc360.yellowpage.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;

/** Records 8 kHz mono 16-bit PCM from the microphone into a raw file through RawAudioWriter. */
public class PcmRecorder {
    private static final int SAMPLE_RATE = 8000;
    short[] buffer;
    AudioRecord audioRecord;
    boolean recording = false;

    public void start(File file) {
        if (recording) {
            return;
        }
        if (audioRecord == null) {
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            buffer = new short[bufferSize];
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }
        audioRecord.startRecording();
        recording = true;
        new Thread(new RawAudioWriter(this, file)).start();
    }

    public void stop() {
        if (recording) {
            recording = false;
            audioRecord.stop();
        }
    }

    public void release() {
        stop();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
