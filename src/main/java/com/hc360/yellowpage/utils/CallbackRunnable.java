/*
 * Delivers a finished recording's bean to the callback of a RecordStopThread, which posts this
 * runnable through runOnUiThread so onRecorded runs on the UI thread.
 */
package com.hc360.yellowpage.utils;

import com.hc360.yellowpage.entity.CourseChapterEntity;

class CallbackRunnable implements Runnable {
    final RecordStopThread thread;
    final CourseChapterEntity.DataBean.AudioListBean bean;

    CallbackRunnable(RecordStopThread thread, CourseChapterEntity.DataBean.AudioListBean bean) {
        this.thread = thread;
        this.bean = bean;
    }

    @Override
    public void run() {
        thread.callback.onRecorded(bean);
    }
}
