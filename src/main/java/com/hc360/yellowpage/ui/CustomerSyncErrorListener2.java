/*
 * Error callback from Volley for one customer upload. It logs the failure, marks that customer's
 * cmid as not synced through CustomerManageDao, and adds the given list to
 * ServerConfig.personTagGroups.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.List;

class CustomerSyncErrorListener2 implements Response.ErrorListener {

    final ContactsActivity contactsActivity;
    final CustomerManage customerManage;
    /**
     * Raw list supplied by the caller. It is added to the shared personTagGroups collection as one
     * single element.
     */
    final List contactList;

    CustomerSyncErrorListener2(ContactsActivity activity, CustomerManage cm, @SuppressWarnings("rawtypes") List cl) {
        contactsActivity = activity;
        customerManage = cm;
        contactList = cl;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("synclog", "数据同步失败" + error.toString());

        CustomerManageDao cmd = new CustomerManageDao(contactsActivity.getApplicationContext());
        boolean b = false;
        cmd.InsertSucessflage(customerManage.getCmid(), b);
        // personTagGroups is static and shared, so each failed upload adds another entry there.
        ServerConfig.personTagGroups.add(contactList);


    }
}
