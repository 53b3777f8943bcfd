/*
 * Records microphone audio to an AMR-NB file with MediaRecorder and reports the result as an
 * AudioListBean. startRecording creates the MediaRecorder lazily, while startRecordingTo builds a
 * new one each time. After either, stopRecording must follow: it releases the recorder and nulls
 * the field so the next start builds a fresh one. The returned bean carries the file path and a
 * length in milliseconds, preferring the duration read from the file's metadata over wall-clock
 * time. getVolumeLevel can be polled while recording to drive a level meter.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.hc360.yellowpage.entity.CourseChapterEntity;

import java.io.File;
import java.text.SimpleDateFormat;

public class AmrRecorder {
    private Context context;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private boolean recording = false;
    private String folder;

    public AmrRecorder(Context context) {
        this.context = context;
    }

    /**
     * 初始化录音对象
     */
    private void initRecorder() {
        // Format is set before encoder and both before prepare, as MediaRecorder requires; the
        // folder is only assigned and created when external storage is mounted.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            folder = Environment.getExternalStorageDirectory() + "//114MediaFile";
            File path = new File(folder);
            if (!path.exists()) {
                path.mkdir();
            }
        }
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        if (recorder == null) {
            initRecorder();
        }
        try {
            // The name carries the start time to the second, so two recordings begun in the same
            // second share one path.
            String fileName = "114录音" + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + ".amr";
            filePath = folder + "/" + fileName;

            File file = new File(filePath);
            recorder.setOutputFile(file.getAbsolutePath());
            file.createNewFile();
            // setOutputFile must precede prepare, and prepare must precede start; any failure is
            // only printed, so recording stays false.
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            recording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRecordingTo(String filePath) {
        initRecorder();
        try {
            this.filePath = filePath;
            File file = new File(this.filePath);
            recorder.setOutputFile(file.getAbsolutePath());
            file.createNewFile();
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            recording = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     *
     * @return 录音文件相关信息
     */
    public CourseChapterEntity.DataBean.AudioListBean stopRecording() {
        recording = false;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // stop throws if no valid audio was captured, so release is retried in the catch; the
            // field is nulled either way because a released MediaRecorder cannot be reused.
            recorder.stop();
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                recorder.release();
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
        recorder = null;
        String duration = "0";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        File file = new File(filePath);
        try {
            // Metadata is read only for files of at least 1024 bytes; smaller or missing files
            // keep duration "0".
            if (file.exists() && file.length() >= 1024) {
                retr.setDataSource(filePath);
                duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retr.release();
            } else {
                retr.release();
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        CourseChapterEntity.DataBean.AudioListBean entity = new CourseChapterEntity.DataBean.AudioListBean();
        entity.setUrl(filePath);
        entity.setTimeLength((int) (currentTimeMillis - startTime));
        // The wall-clock value survives only when the metadata came back null or empty; the "0"
        // default is not empty, so a file under 1024 bytes ends with length 0.
        if (!TextUtils.isEmpty(duration))
            entity.setTimeLength(new Integer(duration));
        Log.e("TAG", "currentTimeMillis:" + (currentTimeMillis - startTime) + "            duration:" + duration);
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        entity.setIsNetGet(false);
        return entity;
    }

    public int getVolumeLevel() {
        int level = 0;
        if (recorder != null) {
            // getMaxAmplitude is the peak since the last call, and integer division by 600 comes
            // first: a peak of 6000 gives 10, 20 times log10(10) is 20 dB, level 5; 32767 gives 54
            // and level 8; peaks below 1200 give 0.
            double amplitude = recorder.getMaxAmplitude() / 600;
            if (amplitude > 1) {
                level = (int) (20 * Math.log10(amplitude));
            }
        }
        return level / 4;
    }
}
