package com.hc360.yellowpage.ui;

import java.util.Collections;

/**
 * Sorts off the UI thread, then hands the sorted list to the UI thread.
 */
class ContactSortTask implements Runnable {
    final ContactSortReceiver receiver;

    ContactSortTask(ContactSortReceiver contactSortReceiver) {
        this.receiver = contactSortReceiver;
    }

    @Override
    public void run() {
        // Sorts the list in place; app.contacts is the same object.
        Collections.sort(this.receiver.activity.contacts, this.receiver.activity.nameComparator);
        this.receiver.activity.runOnUiThread(new ContactSortUiUpdater(this));
    }
}
