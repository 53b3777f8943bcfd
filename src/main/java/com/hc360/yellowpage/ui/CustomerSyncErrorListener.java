/*
 * Handles a failed upload of one customer tag from CallEndTipActivity. It logs the error, marks
 * the local customer record with this cmid as not synced, and appends the given list to the static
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

class CustomerSyncErrorListener implements Response.ErrorListener
{
    final CallEndTipActivity activity;
    final CustomerManage manage;
    /**
     * A raw List passed in by the caller; it is kept as given and added to personTagGroups only
     * when the request fails.
     */
    final List list;

    CustomerSyncErrorListener(CallEndTipActivity activity, CustomerManage manage, List list)
    {
        this.activity = activity;
        this.manage = manage;
        this.list = list;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.d("customersync", "数据同步失败" + error.toString());
        new CustomerManageDao(activity.getApplicationContext()).InsertSucessflage(manage.getCmid(), false);
        ServerConfig.personTagGroups.add(list);
    }
}
