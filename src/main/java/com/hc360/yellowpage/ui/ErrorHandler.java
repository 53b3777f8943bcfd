package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorHandler implements Response.ErrorListener {
    final LoanApplyActivity activity;

    ErrorHandler(LoanApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, "申请提交失败，请重试", Toast.LENGTH_LONG).show();
    }
}
