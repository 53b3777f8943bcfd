package com.hc360.yellowpage.ui;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onClick(View view) {
        // GONE, so the guide also stops taking up layout space.
        activity.pipeiCallGuide.setVisibility(View.GONE);
    }

    HideOverlayClickListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
