/*
 * Dials the tapped customer: each click builds a CallDialer from the adapter's context, the list's
 * parent view, and the row's phone number and company name, and the instance is not kept.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.utils.CallDialer;

class FollowUpCallClickListener implements View.OnClickListener {
    private final FollowUpAdapter adapter;
    private final int position;
    private final ViewGroup group;

    FollowUpCallClickListener(FollowUpAdapter adapter, ViewGroup group, int position) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new CallDialer(adapter.context, group, adapter.items.get(position).getPhonenum(),
                adapter.items.get(position).getCropName());
    }
}
