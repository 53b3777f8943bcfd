/*
 * Hides the call guide tip on click and stores iscontactinfo as false in the first-use
 * preferences.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ContactTipDismissListener implements View.OnClickListener {
    final ContactInfoActivity activity;

    ContactTipDismissListener(ContactInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        activity.callGuideView.setVisibility(View.GONE);
        // commit writes synchronously, before the click returns.
        activity.firstPrefs.edit().putBoolean("iscontactinfo", false).commit();
    }
}
