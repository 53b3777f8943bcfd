/*
 * Success callback for syncContact that writes one fixed debug line under tag "testuser" through
 * logSuccess.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;

class SyncSuccessListener implements Response.Listener<String> {
    final CustomerDetailFragment detail;

    SyncSuccessListener(CustomerDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(String response) {

        logSuccess(response);
    }

    public void logSuccess(String response) {
        Log.d("testuser", "数据同步成功");
    }

}
