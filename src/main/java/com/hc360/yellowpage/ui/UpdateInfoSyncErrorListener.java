package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Writes a debug log and forgets the picked image, so that submitting asks for the image again
 * instead of waiting for an upload that failed.
 */
class UpdateInfoSyncErrorListener implements Response.ErrorListener {
    final UpDateInfoActivity activity;

    UpdateInfoSyncErrorListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("jdoe", "数据同步失败" + error.toString());
        activity.selectedPaths.clear();
    }
}
