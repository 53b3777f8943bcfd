package com.hc360.yellowpage.adapter;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

/**
 * Volley请求失败的回调接口
 */
class EvaluateErrorListener implements com.android.volley.Response.ErrorListener {
    final EvaluateAdapter adapter;

    EvaluateErrorListener(EvaluateAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Logs and tells the user, as a refused review does; the row stays. String.valueOf turns a
     * null message into "null" for the log.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", String.valueOf(error.getMessage()));
        Toast.makeText(adapter.activity, "评论失败!", Toast.LENGTH_SHORT).show();
    }
}
