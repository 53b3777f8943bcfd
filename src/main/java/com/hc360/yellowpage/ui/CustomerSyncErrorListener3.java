/*
 * Volley error callback for a customer upload from RemindAction. It logs the failure, marks the
 * customer's cmid as not synced in the local table, and adds the pending list to the static
 * ServerConfig.personTagGroups collection.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.List;

class CustomerSyncErrorListener3 implements Response.ErrorListener {
    final RemindAction activity;
    final CustomerManage customerManage;
    /**
     * Raw List from the failed upload. add puts the whole list in as one element; it does not
     * spread out its items.
     */
    final List pendingList;

    CustomerSyncErrorListener3(RemindAction activity, CustomerManage customerManage, List pendingList) {
        this.activity = activity;
        this.customerManage = customerManage;
        this.pendingList = pendingList;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("lvtie", "数据同步失败" + error.toString());
        CustomerManageDao customerManageDao = new CustomerManageDao(activity.getApplicationContext());
        // Writes false for the same flag that CustomerSyncResponseListener sets to true on
        // success.
        customerManageDao.InsertSucessflage(customerManage.getCmid(), false);
        ServerConfig.personTagGroups.add(pendingList);

    }
}
