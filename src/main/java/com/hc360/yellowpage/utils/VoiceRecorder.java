/*
 * Records 8 kHz mono 16-bit PCM from the microphone into a timestamped .raw file. On stop, it
 * passes the raw and .mp3 paths to an FLameUtils instance, whose boolean result decides whether an
 * AudioListBean for the mp3 path is returned. A VolumeAudioWriter thread drains samples and
 * updates volume while the package-visible recording flag is true. stopRecording either just stops
 * or hands convertAndFinish to a RecordStopThread, which answers through RecordCallback on the UI
 * thread.
 */
package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.pocketdigi.utils.FLameUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class VoiceRecorder {
    public static final int RAW_TYPE = 1;
    public static final int MP3_TYPE = 2;
    private static final int SAMPLE_RATE = 8000;
    private String rawPath = null;
    private String mp3Path = null;
    short[] buffer;
    AudioRecord audioRecord;
    boolean recording = false;
    private boolean converted = false;
    private long startTime;
    double volume = 0.00;
    Activity activity;

    public VoiceRecorder(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        // Ignored while already recording; audioRecord is kept across takes, so initRecorder runs
        // only when it is still null.
        if (!recording) {
            if (audioRecord == null) {
                initRecorder();//初始化录音
            }
            startTime = System.currentTimeMillis();
            createFiles();
            audioRecord.startRecording();
            writeRawAsync(new File(rawPath));
            recording = true;
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording(RecordCallback callback) {
        // Without a callback the AudioRecord is only stopped, with no conversion and no bean; with
        // one, stopping and conversion move to a background thread.
        if (callback == null) {
            audioRecord.stop();
            recording = false;
        } else {
            new RecordStopThread(this, callback).start();
        }
    }

    /**
     * Returns null unless recording was active. Clearing recording ends the writer thread's loop,
     * and the length is wall-clock milliseconds since startRecording, e.g. 4500 for a 4.5-second
     * take.
     */
    public CourseChapterEntity.DataBean.AudioListBean convertAndFinish() {
        CourseChapterEntity.DataBean.AudioListBean tempEntity = null;
        long currentTimeMillis = System.currentTimeMillis();
        if (recording) {
            audioRecord.stop();
            recording = false;
            FLameUtils lameUtils = new FLameUtils(1, SAMPLE_RATE, 96);
            converted = lameUtils.a(rawPath, mp3Path);
            // recording was just set false, so this XOR equals converted: a bean is built only
            // when the FLameUtils call returned true.
            if (recording ^ converted) {

                tempEntity = new CourseChapterEntity.DataBean.AudioListBean();
                tempEntity.setUrl(mp3Path);
                tempEntity.setTimeLength((int) (currentTimeMillis - startTime));
                tempEntity.setIsNetGet(false);
            }
        }
        return tempEntity;
    }

    public interface RecordCallback {
        void onRecorded(CourseChapterEntity.DataBean.AudioListBean entity);
    }

    /**
     * begin deletes both files of a previous take (3 is MP3_TYPE | RAW_TYPE) before starting;
     * finish keeps both paths, deletes only the raw file and releases the recorder.
     */
    class RecordSession {

        VoiceRecorder recorder = null;
        String mp3Path = null;
        String rawPath = null;

        void begin() {
            if (recorder != null && (mp3Path != null || rawPath != null)) {
                recorder.deletePaths(VoiceRecorder.MP3_TYPE | VoiceRecorder.RAW_TYPE);
            }
            recorder.startRecording();
        }

        void finish() {
            recorder.convertAndFinish();
            mp3Path = recorder.getPath(VoiceRecorder.MP3_TYPE);
            rawPath = recorder.getPath(VoiceRecorder.RAW_TYPE);
            recorder.deletePaths(VoiceRecorder.RAW_TYPE);
            recorder.release();
        }
    }


    /**
     * 获取某种格式录音文件的完整路径
     */
    public String getPath(int type) {
        // Only 1 and 2 match; the combined value 3 or anything else returns null.
        if (type == RAW_TYPE) {
            return rawPath;
        }
        if (type == MP3_TYPE) {
            return mp3Path;
        }
        return null;
    }

    /**
     * 删除不需要的格式，减少SD卡占用
     */
    public void deletePaths(int type) {
        try {
            // Exact values are matched, so 3 deletes both files; a null path throws from the File
            // constructor and is caught with any other failure.
            switch (type) {
                case RAW_TYPE: {
                    File rawFile = new File(rawPath);
                    if (rawFile.exists()) {
                        rawFile.delete();
                    }
                    break;
                }
                case MP3_TYPE: {
                    File mp3File = new File(mp3Path);
                    if (mp3File.exists()) {
                        mp3File.delete();
                    }
                    break;
                }
                case RAW_TYPE | MP3_TYPE: {
                    File rawFile = new File(rawPath);
                    if (rawFile.exists()) {
                        rawFile.delete();
                    }
                    File mp3File = new File(mp3Path);
                    if (mp3File.exists()) {
                        mp3File.delete();
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
        }
        activity = null;
    }

    /**
     * 初始化录音对象
     */
    private void initRecorder() {
        // getMinBufferSize reports bytes, yet the same number becomes the length of a short array,
        // so the array holds twice the minimum in bytes while AudioRecord gets exactly the
        // minimum.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        buffer = new short[bufferSize];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * 创建录音文件
     */
    private void createFiles() {
        String pathName = "";
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                pathName = Environment.getExternalStorageDirectory()
                        + "//114MediaFile";
                File path = new File(pathName);
                if (!path.exists()) {
                    path.mkdir();
                }
            }
            // Both paths share one seconds-resolution timestamp and differ only in extension.
            String fileName = "114录音" + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
            rawPath = pathName + "/" + fileName + ".raw";
            mp3Path = pathName + "/" + fileName + ".mp3";
            Log.d("rawPath", rawPath);
            Log.d("mp3Path", mp3Path);
            runCommand(rawPath);
            runCommand(mp3Path);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 运行cmd命令
     */
    private boolean runCommand(String cmd) {
        boolean result = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            process.waitFor();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将录音写入文件
     *
     * @param file 目标文件
     */
    private void writeRawAsync(File file) {
        // Samples are drained on a separate thread so the caller is not blocked; that thread exits
        // on its own once recording turns false.
        Thread thread = new Thread(new VolumeAudioWriter(this, file));
        thread.start();
    }

    /**
     * Latest decibel value written by the writer thread, reset to 0 when its loop ends.
     */
    public double getVolume() {
        return volume;
    }

    public boolean isRecording() {
        return recording;
    }
}
