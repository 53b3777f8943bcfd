/*
 * Toggles voice recording from one button in AsKquestionActivity's popup. The first click starts
 * the VoiceRecorder. The next click finishes it, replaces audioList with the recorded clip and
 * closes the popup. soundSaved flips on every click and turns the wave drawing on or off.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.VoiceRecorder;
import com.hc360.yellowpage.view.WaveLineView;

class RecordClickListener implements View.OnClickListener {
    final AsKquestionActivity activity;
    final TextView statusView;
    final PopupWindow popup;
    final WaveLineView waveView;

    RecordClickListener(AsKquestionActivity activity, TextView statusView, PopupWindow popup, WaveLineView waveView) {
        this.activity = activity;
        this.statusView = statusView;
        this.popup = popup;
        this.waveView = waveView;
    }

    @Override
    public void onClick(View v) {
        // soundSaved false means no recording is running, so this click starts one.
        if (!activity.soundSaved) {
            System.out.println("开始录音");
            // The recorder is created on first use and reused by later recordings.
            if (activity.soundRecorder == null) {
                activity.soundRecorder = new VoiceRecorder(activity);
            }
            activity.soundRecorder.startRecording();
            statusView.setText("录音开始，点击结束");
        } else {
            System.out.println("结束录音");
            CourseChapterEntity.DataBean.AudioListBean audioBean = activity.soundRecorder.convertAndFinish();
            // 更新界面
            activity.audioList.clear();
            activity.audioList.add(audioBean);
            activity.adapter.notifyDataSetChanged();
            popup.dismiss();
        }
        activity.soundSaved = !activity.soundSaved;
        // After the flip, soundSaved is true while recording, so the wave is drawn only then.
        waveView.setDrawWave(activity.soundSaved);
    }


}
