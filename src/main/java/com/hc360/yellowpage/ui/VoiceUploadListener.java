package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.hc360.yellowpage.utils.AudioUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of one audio upload. The question is submitted only after every recorded clip
 * has returned a URL.
 */
class VoiceUploadListener implements AudioUploader.UploadCallback{
    /**
     * Outer reference.
     */
    final AsKquestionRecordThread thread;

    VoiceUploadListener(AsKquestionRecordThread asKquestionRecordThread) {
        thread = asKquestionRecordThread;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 200 counts as success. Each success stores msgBody, and the last one
            // triggers the submit. With 3 clips, the third success calls commitData.
            if (jsonObject.getInt("code") == 200) {
                thread.activity.audioUrls.add(jsonObject.getString("msgBody"));
                if (thread.activity.audioUrls.size() == thread.audioList.size()) {
                    thread.activity.commitData();
                }
            } else {
                Toast.makeText(thread.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
                // Clearing submitting lets the user start another upload.
                thread.activity.submitting = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            thread.activity.submitting = false;
            thread.activity.runOnUiThread(new DismissDialogTask(this));
        }
    }

    @Override
    public void onError() {
        // Releases and drops the recorder, then clears submitting.
        Toast.makeText(thread.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
        if (thread.activity.soundRecorder != null) {
            thread.activity.soundRecorder.release();
            thread.activity.soundRecorder = null;
        }
        thread.activity.submitting = false;
    }
}
