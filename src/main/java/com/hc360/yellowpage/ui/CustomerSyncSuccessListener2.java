/*
 * Success callback from Volley for one customer upload. It logs the success and marks that
 * customer's cmid as synced through CustomerManageDao.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class CustomerSyncSuccessListener2 implements Response.Listener {
    final ContactsActivity contactsActivity;
    final CustomerManage customerManage;

    CustomerSyncSuccessListener2(ContactsActivity activity, CustomerManage cm) {
        contactsActivity = activity;
        customerManage = cm;
    }


    public void onResponse(Object response) {
        // The response is cast to String, and onSyncSuccess never reads its content.
        onSyncSuccess((String) response);
    }

    public void onSyncSuccess(String s) {
        Log.d("synclog", "数据同步成功");
        //成功以后标记该客户已同步
        CustomerManageDao cmd = new CustomerManageDao(contactsActivity.getApplicationContext());
        boolean b = true;
        // Same call as the error path, with true instead of false.
        cmd.InsertSucessflage(customerManage.getCmid(), b);

    }
}
