/*
 * Runs convertAndFinish off the calling thread, since it stops the AudioRecord and runs the
 * FLameUtils step synchronously. It then hands the bean, null if nothing was recording, to the
 * callback on the activity's UI thread.
 */
package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.entity.CourseChapterEntity;

class RecordStopThread extends Thread {
    final VoiceRecorder recorder;
    final VoiceRecorder.RecordCallback callback;

    RecordStopThread(VoiceRecorder recorder, VoiceRecorder.RecordCallback callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public void run() {
        CourseChapterEntity.DataBean.AudioListBean tempEntity = recorder.convertAndFinish();
        recorder.activity.runOnUiThread(new CallbackRunnable(this, tempEntity));
    }
}
