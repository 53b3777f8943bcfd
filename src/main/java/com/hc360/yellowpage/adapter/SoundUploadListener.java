package com.hc360.yellowpage.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.hc360.yellowpage.utils.AudioUploader;

/**
 * 上传录音的结果回调
 */
class SoundUploadListener implements AudioUploader.UploadCallback {
    final AudioUploadThread2 owner;

    SoundUploadListener(AudioUploadThread2 owner) {
        this.owner = owner;
    }

    /**
     * Only a parsable body with code 200 leads to UploadSuccessTask. Any other code shows the
     * failure toast, and so does a body that fails to parse.
     */
    @Override
    public void onSuccess(String responseBody) {
        try {
            JSONObject json = new JSONObject(responseBody);
            int code = json.getInt("code");
            if (code == 200) {
                // Posted through runOnUiThread so the adapter update and the toasts run on the
                // main thread.
                owner.adapter.activity.runOnUiThread(new UploadSuccessTask(this, json));
            } else {
                owner.adapter.activity.runOnUiThread(new UploadFailedToast(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.adapter.activity.runOnUiThread(new UploadFailedToast(this));
        }
    }

    @Override
    public void onError() {
        owner.adapter.activity.runOnUiThread(new UploadErrorToast(this));
    }
}
