/*
 * Item click listener for a list on the matching screen. A tap at any position triggers no action,
 * and the activity reference is not read.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class PartnerItemClickListener implements AdapterView.OnItemClickListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    }

    PartnerItemClickListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
