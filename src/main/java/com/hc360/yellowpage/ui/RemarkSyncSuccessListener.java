/*
 * Success callback for the remark upload. onResponse casts the body to String, and onSyncSuccess
 * logs a devtag debug line without reading the body or changing local data.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.hc360.yellowpage.ormlite.CustomerManageDao;

class RemarkSyncSuccessListener implements com.android.volley.Response.Listener {

    final RemarkSyncRunnable runnable;

    RemarkSyncSuccessListener(RemarkSyncRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(Object response) {
        onSyncSuccess((String) response);
    }

    public void onSyncSuccess(String result) {
        Log.d("devtag", "数据同步成功");
        CustomerManageDao customerDao = new CustomerManageDao(runnable.activity.getApplicationContext());

    }
}
