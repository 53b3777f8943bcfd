/*
 * Error callback for syncContact. It logs the failure under tag "testuser" with the Volley error
 * text; the locally saved change is not rolled back.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncErrorListener implements Response.ErrorListener {
    final CustomerDetailFragment detail;

    SyncErrorListener(CustomerDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("testuser", "数据同步失败" + error.toString());
    }
}
