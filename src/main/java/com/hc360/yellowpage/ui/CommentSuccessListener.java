/*
 * Success listener for a CommentActivity request that acts only on a JSON reply whose "code" is
 * 200: it shows a toast and finishes the activity. Any other code, an empty body or a parse
 * failure leaves the screen open with no message, and exceptions are only printed.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import org.json.JSONObject;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentSuccessListener implements Response.Listener{
    private final CommentActivity activity;

    CommentSuccessListener(
            CommentActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Any response type other than String throws here, before the try block in handleResult.
        handleResult((String) response);
    }

    public void handleResult(String response) {
        try {
            String txtMessage = "";
            int code;
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                code = json.getInt("code");
                if (code == 200) {
                    txtMessage = "";
                    ToastHelper.getInstance().show(txtMessage);
                    activity.finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
