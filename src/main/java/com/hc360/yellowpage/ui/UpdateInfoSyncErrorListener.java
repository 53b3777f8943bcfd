package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only writes a debug log. The user gets no feedback on a sync failure.
 */
class UpdateInfoSyncErrorListener implements Response.ErrorListener {
    final UpDateInfoActivity activity;

    UpdateInfoSyncErrorListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("jdoe", "数据同步失败" + error.toString());
    }
}
