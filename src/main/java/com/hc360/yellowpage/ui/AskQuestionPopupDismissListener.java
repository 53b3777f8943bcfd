/*
 * When the recording popup closes, finishes the activity's sound recorder and shows the resulting
 * audio URL in a toast, but only if the activity's soundSaved flag is set.
 */
package com.hc360.yellowpage.ui;

import android.widget.PopupWindow;

import com.hc360.yellowpage.entity.CourseChapterEntity;

class AskQuestionPopupDismissListener implements PopupWindow.OnDismissListener {
    final AsKquestionActivity activity;

    AskQuestionPopupDismissListener(AsKquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        System.out.println("popWindow消失");
        if (this.activity.soundSaved) {
            CourseChapterEntity.DataBean.AudioListBean soundInfo = activity.soundRecorder.convertAndFinish();
            activity.toastHelper.show("录音已结束!" + soundInfo.getUrl());
        }

    }
}
