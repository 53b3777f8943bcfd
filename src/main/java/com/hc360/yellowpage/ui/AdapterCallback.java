package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.CustomerListAdapter2;

/** Reloads the customer list after the adapter changed a customer. */
class AdapterCallback implements CustomerListAdapter2.CustomeChangeListener {
    final CustomerManagerActivity activity;

    AdapterCallback(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.customers = activity.customerDao.getCustomerList();
        activity.customerListView.setVisibility(activity.customers != null && activity.customers.size() >= 1 ? View.VISIBLE : View.GONE);
        activity.adapter.setCustomers(activity.customers);
        activity.adapter.notifyDataSetChanged();
    }
}
