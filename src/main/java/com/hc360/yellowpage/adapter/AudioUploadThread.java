package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AudioUploader;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

/**
 * 上传线程
 */
class AudioUploadThread extends Thread {

    /**
     * 回答内容。
     */
    final String content;

    /**
     * 音频信息。
     */
    final CourseChapterEntity.DataBean.AudioListBean audio;

    /**
     * 音频文件。
     */
    final File file;

    /**
     * 根布局。
     */
    final ReviewAdapter adapter;

    /**
     * 试题位置。
     */
    final int position;

    /**
     * 构造函数。
     *
     * @param adapter  根布局
     * @param file     上传文件
     * @param position 试题位置
     * @param audio    音频
     * @param content  回答
     */
    AudioUploadThread(ReviewAdapter adapter, File file, int position, CourseChapterEntity.DataBean.AudioListBean audio, String content) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.audio = audio;
        this.content = content;
    }

    /**
     * 线程体。
     */
    @Override
    public void run() {
        // Runs the upload off the UI thread. The callback posts all UI work back with
        // runOnUiThread. AudioUploader.typeThree is passed as the upload type.
        AudioUploader.uploadAudio(file, AudioUploader.typeThree, ServerConfig.uploadAudioUrl, new AudioUploadCallback(this));
    }
}
