package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** Closes the progress dialog; a code 200 reply ends the application form. */
class ResponseHandler implements Response.Listener<String> {
    final LoanApplyActivity activity;

    ResponseHandler(LoanApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        try {
            if (new JSONObject(response).getInt("code") == 200) {
                Toast.makeText(activity, "申请已提交", Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "申请提交失败，请重试", Toast.LENGTH_LONG).show();
    }
}
