/*
 * Builds a tip popup anchored to the contact layout when run.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.YellowPageTipPopup;

class ContactSyncRunnable implements Runnable {
    final FragmentContactActivity activity;

    ContactSyncRunnable(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The popup object is not kept; anything it shows comes from its constructor.
        new YellowPageTipPopup(this.activity, this.activity.contactLayout, 1);
    }
}
