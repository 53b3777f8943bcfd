/*
 * Volley success listener that hands the raw response to the callback's onFailure, when a callback
 * was given, then parses it as JSON and shows the toast 保存留言失败 when code is anything but 200.
 * Malformed JSON or a missing code skips the toast and only prints a stack trace.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class LeaveMessageCallbackCListener implements Response.Listener<String> {
    final ConnectUtils.MarchingCallback callback;

    LeaveMessageCallbackCListener(ConnectUtils.MarchingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleSaveResponseChecked(response);
    }

    public void handleSaveResponseChecked(String response) {
        try {
            if (callback != null) {
                callback.onFailure(response);
            }
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") != 200) {
                ToastHelper.getInstance().show("保存留言失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
