/*
 * Gives the contact adapter the activity's contact list after it has been refilled in sorted
 * order.
 */
package com.hc360.yellowpage.ui;

class ContactSortUiUpdater implements Runnable {
    final ContactSortTask sortTask;

    ContactSortUiUpdater(ContactSortTask sortTask) {
        this.sortTask = sortTask;
    }

    @Override
    public void run() {
        // ContactSortTask calls run() directly inside its UI-thread runnable, so this line
        // executes on the UI thread.
        this.sortTask.receiver.activity.contactAdapter.setContacts(this.sortTask.receiver.activity.contacts);
    }
}
