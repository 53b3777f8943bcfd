/*
 * Volley error callback for the note screen's remark sync. It writes a debug log line tagged
 * devtag with the error's text and makes no other visible change to the screen.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.VolleyError;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerNoteSyncErrorListener implements com.android.volley.Response.ErrorListener {

    final CustomerNoteActiivty activity;

    CustomerNoteSyncErrorListener(CustomerNoteActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("devtag", "数据同步失败" + error.toString());
        CustomerManageDao customerDao = new CustomerManageDao(activity.getApplicationContext());

    }
}
