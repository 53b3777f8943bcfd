/*
 * Rejects the pending invite on the invite dialog activity when run.
 */
package com.hc360.yellowpage.ui;

class InviteDialogRunnable implements Runnable {
    final InviteDialogActivity activity;

    InviteDialogRunnable(InviteDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.rejectInvite();
    }
}
