/*
 * Counterpart of CustomerSyncErrorListener. When the customer-tag upload succeeds, it logs the
 * success and sets the sync flag for this record's cmid to true through a new CustomerManageDao.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerSyncSuccessListener implements Response.Listener
{
    final CallEndTipActivity activity;
    final CustomerManage manage;

    CustomerSyncSuccessListener(CallEndTipActivity activity, CustomerManage manage)
    {
        this.activity = activity;
        this.manage = manage;
    }

    @Override
    public void onResponse(Object response) {
    	// 成功的话
		markSynced((String) response);
    }

    /**
     * The response text is passed in but not read; only the cmid of the stored manage is used.
     */
    public void markSynced(String response)
    {
        Log.d("customersync", "数据同步成功");
        new CustomerManageDao(activity.getApplicationContext()).InsertSucessflage(manage.getCmid(), true);
    }
}
