/*
 * Record button in the recording popup that switches between starting and stopping capture. A tap
 * while idle creates the VoiceRecorder if none exists yet and starts it. A tap while recording
 * asks it to stop and hands the result to RecordResultCallback, which adds the clip and closes the
 * popup.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hc360.yellowpage.utils.VoiceRecorder;
import com.hc360.yellowpage.view.WaveLineView;

class RecordToggleListener implements View.OnClickListener{

	final CourseManagerSoundEditActivity activity;
	final TextView statusView;
	final PopupWindow popupWindow;
	final WaveLineView waveView;
	
	RecordToggleListener(CourseManagerSoundEditActivity activity, TextView statusView, PopupWindow popupWindow, WaveLineView waveView){
		this.activity = activity;
		this.statusView = statusView;
		this.popupWindow = popupWindow;
		this.waveView = waveView;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.isRecording) {
			System.out.println("开始录音");
			if (activity.helper == null) {
				activity.helper = new VoiceRecorder(activity);
			}
			activity.helper.startRecording();
			statusView.setText("录音开始，点击结束");
		} else {
			statusView.setText("录音正在处理中...");
			System.out.println("结束录音");
			activity.helper.stopRecording(new RecordResultCallback(this));

		}
		// The flag flips after either branch, so it holds the state just entered, and the wave
		// animation is switched on or off to match.
		activity.isRecording = !activity.isRecording;
		waveView.setDrawWave(activity.isRecording);
	}

}
