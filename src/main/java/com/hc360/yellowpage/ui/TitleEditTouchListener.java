package com.hc360.yellowpage.ui;

import android.view.MotionEvent;
import android.view.View;

/** Lets the long question title scroll inside the page instead of the page scrolling. */
class TitleEditTouchListener implements View.OnTouchListener {
    final AsKquestionActivity activity;

    TitleEditTouchListener(AsKquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean scrolls = activity.titleEdit.canScrollVertically(1) || activity.titleEdit.canScrollVertically(-1);
        v.getParent().requestDisallowInterceptTouchEvent(scrolls && event.getActionMasked() != MotionEvent.ACTION_UP);
        return false;
    }
}
