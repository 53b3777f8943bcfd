/*
 * Item click listener for the invitation activity's list; a tap on any row does nothing here.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holds the activity reference but does not use it in the handler.
 */
class InvitationItemClickListener implements AdapterView.OnItemClickListener {
    private final MarketingPracticeInvitationActivity activity;

    InvitationItemClickListener(MarketingPracticeInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
