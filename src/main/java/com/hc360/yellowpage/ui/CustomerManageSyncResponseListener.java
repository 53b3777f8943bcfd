/*
 * Volley success callback for RemindAction. It logs the successful sync under the "lvtie" tag and
 * never reads the response body.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerManageSyncResponseListener implements Response.Listener<String> {
    final RemindAction activity;

    CustomerManageSyncResponseListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("lvtie", "数据同步成功");
        CustomerManageDao customerManageDao = new CustomerManageDao(activity.getApplicationContext());
    }
}
