/*
 * Volley success listener that hands the raw response to the callback's onSuccess, when a callback
 * was given, whatever its content, then shows the toast 保存留言失败 if the JSON code is not 200. A body
 * that fails to parse skips the toast and prints a stack trace.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class LeaveMessageSuccessListener implements Response.Listener<String> {
    final ConnectUtils.MarchingCallback callback;

    LeaveMessageSuccessListener(ConnectUtils.MarchingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleSaveResponse(response);
    }

    public void handleSaveResponse(String response) {
        try {
            if (callback != null) {
                callback.onSuccess(response);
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
