/*
 * Volley success callback for the note screen's remark sync. onResponse casts the body to String
 * and passes it to onSyncSuccess, which writes a devtag debug line without reading the body.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerNoteSyncSuccessListener implements com.android.volley.Response.Listener {

    final CustomerNoteActiivty activity;

    CustomerNoteSyncSuccessListener(CustomerNoteActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onSyncSuccess((String) response);
    }

    public void onSyncSuccess(String result) {
        Log.d("devtag", "数据同步成功");
        CustomerManageDao customerDao = new CustomerManageDao(activity.getApplicationContext());

    }
}
