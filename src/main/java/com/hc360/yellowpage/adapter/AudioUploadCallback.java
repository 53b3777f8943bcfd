/*
 * Receives the result of an audio upload and routes it to one of three Runnables on the activity's
 * UI thread. A success handler submits the answer, a failure toast covers a non-200 or unparsable
 * body, and an error toast covers a failed upload.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.utils.AudioUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传回调
 */
class AudioUploadCallback implements AudioUploader.UploadCallback {

    /**
     * 线程。
     */
    final AudioUploadThread uploadThread;

    /**
     * 构造函数。
     *
     * @param uploadThread 上传线程
     */
    AudioUploadCallback(AudioUploadThread uploadThread) {
        this.uploadThread = uploadThread;
    }

    /**
     * 上传成功。
     *
     * @param body 服务器返回
     */
    @Override
    public void onSuccess(String body) {
        try {
            JSONObject object = new JSONObject(body);
            // Only code 200 counts as success; the whole parsed object is passed on so the success
            // handler can read the uploaded file's address from it.
            if (object.getInt("code") == 200) {
                uploadThread.adapter.activity.runOnUiThread(new UploadSuccessRunnable(this, object));
            } else {
                uploadThread.adapter.activity.runOnUiThread(new UploadFailRunnable(this));
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and handled like a non-200 response.
            e.printStackTrace();
            uploadThread.adapter.activity.runOnUiThread(new UploadFailRunnable(this));
        }
    }

    /**
     * 上传失败。
     */
    @Override
    public void onError() {
        uploadThread.adapter.activity.runOnUiThread(new UploadErrorRunnable(this));
    }
}
