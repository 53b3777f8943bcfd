package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** A code 200 reply thanks the user and closes the form. */
class FeedbackSuccessListener implements Response.Listener<String> {
    final UserFeedBackActivity activity;

    FeedbackSuccessListener(UserFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideHudProgress();
        try {
            if (new JSONObject(response).getInt("code") == 200) {
                Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "反馈提交失败", Toast.LENGTH_SHORT).show();
    }
}
