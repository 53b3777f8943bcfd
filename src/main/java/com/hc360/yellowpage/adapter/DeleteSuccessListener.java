/*
 * Receives the server's string response to the customer sync request and logs a fixed
 * deletion-success message under "devtrace". The response text is neither logged nor parsed.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.Response;

class DeleteSuccessListener implements Response.Listener<String> {
    final CustomerListAdapter2 adapter;

    DeleteSuccessListener(CustomerListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        logSuccess(response);
    }

    public void logSuccess(String response) {
        Log.d("devtrace", "数据删除成功");
    }
}
