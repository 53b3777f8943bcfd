package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ormlite.CustomerManage;

/** Opens the detail screen of the tapped customer. */
class ListItemClick implements AdapterView.OnItemClickListener {
    final CustomerManagerActivity activity;

    ListItemClick(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerManage customer = activity.customers.get(position);
        Intent intent = new Intent(activity, CustomerManDetail.class);
        intent.putExtra("id", customer.getCorpid());
        intent.putExtra("title", customer.getName());
        intent.putExtra("isdelet", false);
        intent.putExtra("cmid", customer.getCmid());
        activity.startActivity(intent);
    }
}
