/*
 * Error callback for a data sync request on the question comment screen; it logs "数据同步失败" (data
 * sync failed) with the error at debug level under "devuser".
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SyncErrorLogListener implements Response.ErrorListener {
    final QuestionCommentActivity activity;

    SyncErrorLogListener(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("devuser", "数据同步失败" + error.toString());
    }
}
