/*
 * Handles a broadcast by pointing the activity at the application's contact list and sorting it on
 * a new background thread with ContactSortTask.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactSortReceiver extends BroadcastReceiver {
    final FragmentContactActivity activity;

    ContactSortReceiver(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An empty application list is ignored, so no thread starts and the current display stays.
        if (this.activity.app.contacts.size() > 0) {
            this.activity.contacts = this.activity.app.contacts;
            new Thread(new ContactSortTask(this)).start();
        }
    }
}
