package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

/** Opens the screen that adds customers (company search or contact import). */
class AddCustomerClick implements View.OnClickListener {
    final CustomerManagerActivity activity;

    AddCustomerClick(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CustomerManActivity.class);
        intent.putExtra("ishow", true);
        activity.startActivity(intent);
    }
}
