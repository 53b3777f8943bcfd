/*
 * Dismisses and clears the import and select-all popup when the view is touched while that popup
 * is showing.
 */
package com.hc360.yellowpage.ui;

import android.view.MotionEvent;
import android.view.View;

//导入、全选导航
class ContactsPopupTouchListener implements View.OnTouchListener {
    final ContactsActivity activity;

    ContactsPopupTouchListener(ContactsActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.morePopup != null && activity.morePopup.isShowing()) {
            activity.morePopup.dismiss();
            activity.morePopup = null;
        }
        // Returning false leaves the touch unconsumed for the view's normal handling.
        return false;
    }
}
