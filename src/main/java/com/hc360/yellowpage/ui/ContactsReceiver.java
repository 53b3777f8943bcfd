/*
 * On any broadcast, takes the application's contact list into the activity, sorts it in place with
 * the activity's loadingHelper comparator and hands it to the adapter. An empty application list
 * leaves the current display untouched.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

class ContactsReceiver extends BroadcastReceiver {
    final ContactsListActivity activity;

    ContactsReceiver(ContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (activity.app.contacts.size() > 0) {
            // The activity field now refers to the same list object as the application, so the
            // sort below reorders the application's list as well.
            activity.contacts = activity.app.contacts;
            Collections.sort(activity.contacts, activity.loadingHelper);
            activity.contactAdapter.setContacts(activity.contacts);
        }
    }
}
