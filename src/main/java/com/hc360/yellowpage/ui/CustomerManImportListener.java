/*
 * Click handler that records an analytics event with the activity's event parameters and opens
 * ContactsActivity with the ishow extra set to true. It then finishes CustomerManActivity, so that
 * screen does not stay beneath the contacts screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CustomerManImportListener implements View.OnClickListener {

    final CustomerManActivity activity;

    CustomerManImportListener(CustomerManActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "my_customer_Import_address", activity.eventParams);
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("ishow", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
