/*
 * Volley success listener that passes the raw response to the callback's onPending, when a
 * callback was given, before parsing it. The body is then parsed as JSON and its integer code
 * read; a body that is not JSON or lacks a code only prints a stack trace, after the callback has
 * already run.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class LeaveMessageCallbackBListener implements Response.Listener<String> {
    final ConnectUtils.MarchingCallback callback;

    LeaveMessageCallbackBListener(ConnectUtils.MarchingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleSilentResponse(response);
    }

    public void handleSilentResponse(String response) {
        try {
            if (callback != null) {
                callback.onPending(response);
            }
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
