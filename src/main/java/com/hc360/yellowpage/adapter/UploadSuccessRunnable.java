/*
 * Runs on the UI thread after a successful upload and submits the answer. It takes the position,
 * recording and text from the upload thread, and the uploaded audio address from the msgBody field
 * of the reply.
 */
package com.hc360.yellowpage.adapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求提交回答
 */
class UploadSuccessRunnable implements Runnable {

    /**
     * 线程回调。
     */
    final AudioUploadCallback callback;

    /**
     * 返回结果。
     */
    final JSONObject object;

    /**
     * 构造函数。
     *
     * @param callback 回调
     * @param object   返回结果
     */
    UploadSuccessRunnable(AudioUploadCallback callback, JSONObject object) {
        this.callback = callback;
        this.object = object;
    }

    /**
     * 线程体。
     */
    @Override
    public void run() {
        try {
            callback.uploadThread.adapter.submitAnswer(callback.uploadThread.position, callback.uploadThread.audio, callback.uploadThread.content,
                    object.getString("msgBody"));
        } catch (JSONException e) {
            // Without msgBody, the answer is never submitted and no message is shown.
            e.printStackTrace();
        }
    }
}
