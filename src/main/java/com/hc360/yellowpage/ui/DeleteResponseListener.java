/*
 * Handles the server's reply to deleting the whole question. On code 200 it returns the question's
 * list position to the calling screen with result code 300 and closes the detail screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class DeleteResponseListener implements com.android.volley.Response.Listener<String> {
    final SolveQuestionDetail detail;

    DeleteResponseListener(SolveQuestionDetail solveQuestionDetail) {
        detail = solveQuestionDetail;
    }

    @Override
    public void onResponse(String response) {
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(String response) {
        JSONObject result;
        try {
            if (!TextUtils.isEmpty(response)) {
                result = new JSONObject(response);

                int code = result.getInt("code");
                if (code == 200) {
                    // The launching intent is reused as the result, so its extras travel back
                    // along with "pos". setResult has to run before finish for the caller to
                    // receive the result.
                    Intent intent = detail.getIntent();
                    intent.putExtra("pos", detail.position);
                    detail.setResult(300, intent);
                    detail.finish();
                    ToastHelper.getInstance().show("删除成功");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
