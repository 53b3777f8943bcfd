/*
 * Volley success listener that hands the raw response to the callback's onFailure, when a callback
 * was given, then only checks that the body parses as JSON with an integer code. Bad JSON or a
 * missing code prints a stack trace; the callback has already run by then.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class LeaveMessageCallbackCSilentListener implements Response.Listener<String> {
    final ConnectUtils.MarchingCallback callback;

    LeaveMessageCallbackCSilentListener(ConnectUtils.MarchingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleSilentResponseChecked(response);
    }

    public void handleSilentResponseChecked(String response) {
        try {
            if (callback != null) {
                callback.onFailure(response);
            }
            // 返回码不做处理
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
