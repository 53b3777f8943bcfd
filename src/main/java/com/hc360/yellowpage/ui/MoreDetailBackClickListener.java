/*
 * Closes the more-detail screen when its back control is clicked, returning to whatever screen
 * opened it.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class MoreDetailBackClickListener implements
        View.OnClickListener {
    final MoreDetailinfoAty moreDetailActivity;

    MoreDetailBackClickListener(MoreDetailinfoAty moreDetailActivity1) {
        this.moreDetailActivity = moreDetailActivity1;
    }


    @Override
    public void onClick(View view) {
        moreDetailActivity.finish();
    }
}
