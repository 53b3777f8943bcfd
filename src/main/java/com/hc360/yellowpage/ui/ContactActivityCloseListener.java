/*
 * Closes the contact screen when the attached view is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ContactActivityCloseListener implements View.OnClickListener {
    final FragmentContactActivity activity;

    ContactActivityCloseListener(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The clicked view is ignored, so any view can share this listener.
        this.activity.finish();
    }
}
