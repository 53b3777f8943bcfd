/*
 * Uploads a recorded audio file off the UI thread and hands the upload outcome to a
 * VoiceUploadListener built around this thread.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AudioUploader;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;
import java.util.List;

class AsKquestionRecordThread extends Thread {
    final AsKquestionActivity activity;
    final List audioList;

    AsKquestionRecordThread(AsKquestionActivity activity, List audioList) {
        this.activity = activity;
        this.audioList = audioList;
    }

    @Override
    public void run() {
        // Only entry 0 is uploaded, and its URL is treated as a local file path.
        AudioUploader.uploadAudio(new File(((CourseChapterEntity.DataBean.AudioListBean) this.audioList.get(0)).getUrl()), AudioUploader.typeFive, ServerConfig.uploadAudioUrl, new VoiceUploadListener(this));
    }
}
