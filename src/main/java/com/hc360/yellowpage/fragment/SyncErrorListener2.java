/*
 * Volley error callback for a sync request from CustomerFollowUpFragment2 that only logs the
 * error, leaving the refresh spinner and the queue untouched.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//同步失败后的调用
class SyncErrorListener2 implements Response.ErrorListener {
    final CustomerFollowUpFragment2 owner;

    SyncErrorListener2(CustomerFollowUpFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("devtag", "数据同步失败" + volleyError.toString());
    }
}
