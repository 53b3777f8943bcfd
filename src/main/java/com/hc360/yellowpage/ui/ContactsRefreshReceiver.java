/*
 * On a broadcast, takes the application-wide contact list, sorts it with the activity's comparator
 * and hands it to the adapter.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

import java.util.Collections;

class ContactsRefreshReceiver extends BroadcastReceiver {
    final ContactsActivity activity;

    ContactsRefreshReceiver(ContactsActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context arg0, Intent arg1) {
        // An empty global list is ignored, so the screen keeps the contacts it already has.
        if (MyApplication.contacts.size() > 0) {
            // The same list object is shared rather than copied, so sorting it in place reorders
            // MyApplication.contacts as well.
            activity.contacts = MyApplication.contacts;
            Collections.sort(activity.contacts, activity.loadingHelper);
            activity.contactAdapter.setContacts(activity.contacts);
        }
    }
}
