/*
 * Opens CustomerManDetail for the customer at a fixed position. It passes corpid as "id", the name
 * as "title", cmid, and "isdelet" as false. The position is looked up in adapter.customers at
 * click time, so it follows the adapter's current list, which may be filtered.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CustomerManDetail;

class CustomerClickListener implements View.OnClickListener {
    final CustomerListAdapter2 adapter;
    final int position;

    CustomerClickListener(CustomerListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent xq = new Intent(adapter.context, CustomerManDetail.class);
        xq.putExtra("id", adapter.customers.get(position).getCorpid());
        xq.putExtra("title", adapter.customers.get(position).getName());
        xq.putExtra("isdelet", false);
        xq.putExtra("cmid", adapter.customers.get(position).getCmid());
        adapter.context.startActivity(xq);
    }
}
