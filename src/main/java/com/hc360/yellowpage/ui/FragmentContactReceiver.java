package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

import java.util.Collections;

/**
 * Re-sorts and shows the application-wide contact list when it changes, as ContactsRefreshReceiver
 * does for ContactsActivity.
 */
class FragmentContactReceiver extends BroadcastReceiver {
    final FragmentContact fragment;

    FragmentContactReceiver(FragmentContact fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context arg0, Intent arg1) {
        if (MyApplication.contacts.size() > 0) {
            fragment.contacts = MyApplication.contacts;
            Collections.sort(fragment.contacts, fragment.comparator);
            fragment.adapter.setContacts(fragment.contacts);
        }
    }
}
