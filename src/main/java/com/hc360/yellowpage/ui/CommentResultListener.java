/*
 * Parses a Volley string reply for CommentActivity as JSON and branches on its integer "code". A
 * code of 200 shows a toast and finishes the activity; any other code shows a toast and keeps the
 * activity open. A null or empty reply does nothing. Malformed JSON or a missing "code" lands in
 * the catch block, which prints the stack trace and shows a toast.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import org.json.JSONObject;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentResultListener implements Response.Listener {
    private final CommentActivity activity;

    CommentResultListener(
            CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires a string request; any other response type throws ClassCastException
        // here, outside handleResult's try block.
        handleResult((String) response);
    }

    public void handleResult(String response) {
        try {
            int code;
            String txtMessage = "";
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                code = json.getInt("code");
                if (code == 200) {
                    txtMessage = "";
                    ToastHelper.getInstance().show(txtMessage);
                    activity.finish();
                } else {
                    txtMessage = "";
                    ToastHelper.getInstance().show(txtMessage);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            String txtMessage = "";
            ToastHelper.getInstance().show(txtMessage);
        }
    }
}
