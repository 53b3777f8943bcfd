/*
 * Drives press-to-record audio for AsKquestionActivity through the press callbacks of
 * SoundSaveRelativeLayout. Pressing lazily creates the VoiceRecorder, starts recording, shows the
 * recording panel, deletes the file of any earlier pending clip and schedules handler message 1
 * after 500 ms. Releasing clears the handler queue, finishes the recording and keeps the clip only
 * if its time length reaches 3000. Both callbacks flip the activity's soundSaved flag and read and
 * write the activity's fields directly as shared state.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.utils.VoiceRecorder;
import com.hc360.yellowpage.view.SoundSaveRelativeLayout;

import java.io.File;

class AskRecordTouchListener implements SoundSaveRelativeLayout.PressListener {
   final AsKquestionActivity activity;

   AskRecordTouchListener(AsKquestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPressCancel() {
   }

   @Override
   public void onPressEnd() {
      // Removing every callback stops the delayed message 1 posted at press start, along with
      // anything else queued on that handler.
      this.activity.handler.removeCallbacksAndMessages(null);
      this.activity.beginRecordLayout.setVisibility(View.GONE);
      this.activity.selectedAudio = this.activity.soundRecorder.convertAndFinish();
      this.activity.answerText.setText("按住说话");
      this.activity.soundSaved = !this.activity.soundSaved;
      this.activity.pendingAudio = this.activity.selectedAudio;
      this.activity.audioList.clear();
      this.activity.answerLayout.setBackgroundResource(R.drawable.all_edittext_gray_bg);
      // A length of 2999 is rejected with a toast and leaves audioList empty, but pendingAudio
      // still points at that clip, so the next press start deletes its file.
      if(this.activity.selectedAudio.getTimeLength() >= 3000) {
         this.activity.audioList.add(this.activity.selectedAudio);
         this.activity.adapter.notifyDataSetChanged();
         this.activity.answerLayout.setVisibility(View.GONE);
      } else {
         ToastHelper.getInstance().show("录音时间过短，请重新录制");
      }

   }

   @Override
   public void onPressStart() {
      if(this.activity.soundRecorder == null) {
         this.activity.soundRecorder = new VoiceRecorder(this.activity);
      }

      this.activity.soundRecorder.startRecording();
      this.activity.beginRecordLayout.setVisibility(View.VISIBLE);
      this.activity.showRecordLevel(0);
      this.activity.answerText.setText("松开结束");
      boolean toggled;
      if(!this.activity.soundSaved) {
         toggled = true;
      } else {
         toggled = false;
      }

      this.activity.soundSaved = toggled;
      // The previous clip's file is removed as the new recording begins.
      if(this.activity.pendingAudio != null) {
         (new File(this.activity.pendingAudio.getUrl())).delete();
      }

      this.activity.answerLayout.setBackgroundResource(R.drawable.all_edittext_deep_gray_bg);
      // Message 1 is handled by the activity's handler; onPressEnd cancels it if it is still
      // pending.
      this.activity.handler.sendEmptyMessageDelayed(1, 500L);
   }
}
