/*
 * Runs one row's audio upload off the calling thread. It keeps the adapter, row position, recorded
 * audio bean and typed text so that the SoundUploadListener created in run can reach them when the
 * upload reports back.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AudioUploader;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

class AudioUploadThread2 extends Thread {
    final File file;
    final int position;
    final CourseChapterEntity.DataBean.AudioListBean audioBean;
    final String text;
    final com.hc360.yellowpage.adapter.EvaluateAdapter adapter;

    AudioUploadThread2(final com.hc360.yellowpage.adapter.EvaluateAdapter adapter, final File file,
                       final int position, final CourseChapterEntity.DataBean.AudioListBean audioBean, final String text) {
        super();
        this.adapter = adapter;
        this.file = file;
        this.position = position;
        this.audioBean = audioBean;
        this.text = text;
    }

    @Override
    public void run() {
        // EvaluateAdapter.uploadAudio calls start, so this call runs on the new thread rather than
        // on the thread that clicked submit.
        AudioUploader.uploadAudio(file, AudioUploader.typeThree, ServerConfig.uploadAudioUrl, new SoundUploadListener(this));
    }

}
