package com.hc360.yellowpage.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // Sorts a copy here; the shared list (app.contacts is the same object) is refilled on the UI thread.
        final List sorted = new ArrayList(this.receiver.activity.contacts);
        Collections.sort(sorted, this.receiver.activity.nameComparator);
        this.receiver.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                receiver.activity.contacts.clear();
                receiver.activity.contacts.addAll(sorted);
                new ContactSortUiUpdater(ContactSortTask.this).run();
            }
        });
    }
}
