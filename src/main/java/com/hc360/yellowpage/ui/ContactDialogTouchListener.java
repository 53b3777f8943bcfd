/*
 * Dismisses and clears the contact popup on any touch of the view while the popup is showing.
 */
package com.hc360.yellowpage.ui;

import android.view.MotionEvent;
import android.view.View;

//dialog点击
class ContactDialogTouchListener implements View.OnTouchListener {
    final ContactInfoActivity activity;

    ContactDialogTouchListener(ContactInfoActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.contactPopup != null && activity.contactPopup.isShowing()) {
            activity.contactPopup.dismiss();
            activity.contactPopup = null;
        }
        // Returns false so the touch is not consumed and the view still handles it after the popup
        // closes.
        return false;
    }
}
