/*
 * Volley success callback for a customer upload. It logs under "lvtie" and records in the local
 * table that the customer with this cmid was synced, using the customer captured when the listener
 * was built.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerSyncResponseListener implements Response.Listener<String> {
    final RemindAction activity;
    final CustomerManage customerManage;

    CustomerSyncResponseListener(RemindAction activity, CustomerManage customerManage) {
        this.activity = activity;
        this.customerManage = customerManage;
    }


    @Override
    public void onResponse(String response) {
        Log.d("lvtie", "数据同步成功");
        CustomerManageDao customerManageDao = new CustomerManageDao(activity.getApplicationContext());
        customerManageDao.InsertSucessflage(customerManage.getCmid(), true);
    }
}
