/*
 * Runs on the thread that ContactChangeReceiver starts, reloads the activity's contact by id, and
 * then posts ContactRefreshTask to the UI thread.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ContactUtils;

class ContactReloadTask implements Runnable {
    final ContactChangeReceiver receiver;

    ContactReloadTask(ContactChangeReceiver receiver) {
        this.receiver = receiver;
    }


    public void run() {
        // Nothing catches a failure here, so the refresh is posted only after loading returns.
        receiver.activity.contact = ContactUtils.loadContactById(receiver.activity.contact.getContactId() + "");
        receiver.activity.runOnUiThread(new ContactRefreshTask(this));
    }
}
