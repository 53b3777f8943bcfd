/*
 * Receives a Volley request failure and only writes its message to the error log under the tag
 * "TAG"; nothing is shown to the user and no list data changes.
 */
package com.hc360.yellowpage.adapter;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Volley请求失败的回调接口
 */
class CommentErrorListener implements com.android.volley.Response.ErrorListener {
    final EvaluateAdapter adapter;

    CommentErrorListener(EvaluateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", String.valueOf(error.getMessage()));
    }
}
