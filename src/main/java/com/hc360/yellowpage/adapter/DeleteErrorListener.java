/*
 * Receives the Volley error from the customer sync request that syncCustomerTag posts and writes
 * it to the debug log under "devtrace". Nothing is retried or shown to the user.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {
    final CustomerListAdapter2 adapter;

    DeleteErrorListener(CustomerListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("devtrace", "数据删除失败" + error.toString());
    }

}
