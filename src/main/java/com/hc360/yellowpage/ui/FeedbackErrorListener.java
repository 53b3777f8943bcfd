package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedbackErrorListener implements Response.ErrorListener {
    final UserFeedBackActivity activity;

    FeedbackErrorListener(UserFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideHudProgress();
        Toast.makeText(activity, "反馈提交失败", Toast.LENGTH_SHORT).show();
    }
}
