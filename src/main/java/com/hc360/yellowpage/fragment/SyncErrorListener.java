/*
 * Volley error listener for sync requests of CustomerFollowUpFragment. It only writes the error to
 * the debug log under the devtag tag, leaving the spinner and the pending queue unchanged.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncErrorListener implements Response.ErrorListener {
    final CustomerFollowUpFragment fragment;

    SyncErrorListener(CustomerFollowUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.android.volley.Response$ErrorListener
    public void onErrorResponse(VolleyError error) {
        Log.d("devtag", "数据同步失败" + error.toString());
    }
}
