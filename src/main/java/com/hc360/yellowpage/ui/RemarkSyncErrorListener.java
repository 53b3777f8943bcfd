/*
 * Error callback for the remark upload sent by RemarkSyncRunnable. It logs the Volley error's text
 * under the devtag debug tag and leaves the note and the screen untouched.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.VolleyError;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class RemarkSyncErrorListener implements com.android.volley.Response.ErrorListener {

    final RemarkSyncRunnable runnable;

    RemarkSyncErrorListener(RemarkSyncRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("devtag", "数据同步失败" + error.toString());
        CustomerManageDao customerDao = new CustomerManageDao(runnable.activity.getApplicationContext());

    }
}
