/*
 * Scrolls the company result list back to its first row, hides the back-to-top button itself, and
 * reopens the drag layout's top view, then invalidates that layout so it redraws.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final FindCorpResultActivity activity;

    BackToTopClickListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resultList.setSelection(0);
        this.activity.scrollTopButton.setVisibility(View.GONE);
        this.activity.dragTopLayout.openTopView(true);
        this.activity.dragTopLayout.invalidate();
    }
}
