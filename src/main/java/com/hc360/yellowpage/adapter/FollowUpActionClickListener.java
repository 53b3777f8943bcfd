/*
 * Opens RemindAction to add an action for the tapped customer, passing its cmid, name and phone
 * along with the tag "addaction". The activity is started from the adapter's fragment with request
 * code 200, so the result returns to that fragment; the cmid is also left in
 * ServerConfig.pendingText.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.RemindAction;
import com.hc360.yellowpage.utils.ServerConfig;

class FollowUpActionClickListener implements View.OnClickListener {
    private final FollowUpAdapter adapter;
    private final int position;

    FollowUpActionClickListener(FollowUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ServerConfig.pendingText = adapter.items.get(position).getCmid();
        Intent intent = new Intent(adapter.context, RemindAction.class);
        intent.putExtra("cmid", adapter.items.get(position).getCmid());
        intent.putExtra("name", adapter.items.get(position).getName());
        intent.putExtra("tag", "addaction");
        intent.putExtra("phone", adapter.items.get(position).getPhonenum());
        adapter.fragment.startActivityForResult(intent, 200);
    }
}
