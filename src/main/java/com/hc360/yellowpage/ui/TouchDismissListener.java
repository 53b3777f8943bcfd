/*
 * Any touch on the attached view closes and releases the activity's open popup. Returning false
 * lets the view continue handling the same touch normally.
 */
package com.hc360.yellowpage.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
    final ContactsListActivity activity;

    TouchDismissListener(ContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.morePopup != null && activity.morePopup.isShowing()) {
            activity.morePopup.dismiss();
            activity.morePopup = null;
        }
        return false;
    }
}
