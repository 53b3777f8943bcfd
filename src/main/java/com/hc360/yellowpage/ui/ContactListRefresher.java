/*
 * Runs on the UI thread after ContactListLoader and shows either the contact list or the
 * no-permission layout.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ContactListRefresher implements Runnable {
    final ContactListLoader loader;

    ContactListRefresher(ContactListLoader parent) {
        this.loader = parent;
    }

    @Override
    public void run() {
        // With zero contacts the adapter is not set up and noPermissionLayout shows; with any
        // contacts the layout is hidden and the adapter is built.
        if (this.loader.activity.contacts.size() > 0) {
            this.loader.activity.noPermissionLayout.setVisibility(View.GONE);
            this.loader.activity.setupAdapter();
            return;
        }
        this.loader.activity.noPermissionLayout.setVisibility(View.VISIBLE);
    }
}
