/*
 * On a long press, looks up the customer at a fixed position in the adapter's current list and
 * opens the delete dialog for it. Returning true consumes the event, so the row's normal click
 * does not also fire.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class CustomerLongClickListener implements View.OnLongClickListener {
    
    final CustomerListAdapter2 adapter;
    final int tagType;
    final int position;

    CustomerLongClickListener(CustomerListAdapter2 adapter, int tagType, int position) {
        this.adapter = adapter;
        this.tagType = tagType;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteDialog(tagType, adapter.customers.get(position));
        return true;
    }
}
