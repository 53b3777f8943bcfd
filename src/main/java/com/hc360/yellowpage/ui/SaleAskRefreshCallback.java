/*
 * Guide-step callback for SaleAskQustionActivity that dismisses the activity's guideView when a
 * guide step fires.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.GuideBuilder;

class SaleAskRefreshCallback implements GuideBuilder.GuideStepListener {
    final SaleAskQustionActivity activity;

    SaleAskRefreshCallback(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideStep() {
        activity.guideView.dismiss();
    }
}
