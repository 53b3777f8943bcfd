package com.hc360.yellowpage.usercenter.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The customer-tag download runs after the login has succeeded: its failure is only logged. */
final class CustomerDataErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    CustomerDataErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("LoginActivity", "customer data download failed: " + error);
    }
}
