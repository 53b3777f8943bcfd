/*
 * Item click listener for the matching screen that ignores which row was tapped and performs no
 * action. The activity it holds is never read.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class UserItemClickListener implements AdapterView.OnItemClickListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    }

    UserItemClickListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
