package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/** Opens the contact picker that imports contacts as customers. */
class InsertContactsClick implements View.OnClickListener {
    final CustomerManagerActivity activity;

    InsertContactsClick(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "my_customer_Import_address", activity.statParams);
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra("ishow", true);
        activity.startActivity(intent);
    }
}
