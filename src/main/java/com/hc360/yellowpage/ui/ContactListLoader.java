/*
 * Loads the phone contacts, adopts the application's contact list when it is non-empty, then posts
 * ContactListRefresher to the UI thread.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ContactUtils;

class ContactListLoader implements Runnable {
    final FragmentContactActivity activity;

    ContactListLoader(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ContactUtils.loadContacts();
        // An empty load leaves activity.contacts as it was, and the refresher decides from that
        // list.
        if (this.activity.app.contacts.size() > 0) {
            this.activity.contacts = this.activity.app.contacts;
        }
        // Views may only be changed on the UI thread, so the refresh is posted rather than run
        // here.
        this.activity.runOnUiThread(new ContactListRefresher(this));
    }
}
