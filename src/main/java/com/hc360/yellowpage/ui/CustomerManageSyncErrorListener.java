/*
 * Volley error callback held against RemindAction. It logs the failed sync with the error text
 * under the "lvtie" tag and builds a CustomerManageDao from the application context.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerManageSyncErrorListener implements Response.ErrorListener {
    final RemindAction activity;

    CustomerManageSyncErrorListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("lvtie", "数据同步失败" + error.toString());
        CustomerManageDao customerManageDao = new CustomerManageDao(activity.getApplicationContext());

    }
}
