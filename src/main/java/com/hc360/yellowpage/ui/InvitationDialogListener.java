/*
 * Feeds a fixed message into a ConnectUtils dialog and reacts to neither button, so the dialog
 * only shows the title given at construction.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class InvitationDialogListener implements ConnectUtils.DialogCallback {
    private final MarketingPracticeInvitationActivity activity;
    private final String title;

    InvitationDialogListener(MarketingPracticeInvitationActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public String getMessage() {
        // Returns the title exactly as passed to the constructor, so a null title reaches the
        // dialog as null.
        return title;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }
}
