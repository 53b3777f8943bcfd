/*
 * On a broadcast, reloads the contact shown in ContactInfoActivity on a new background thread
 * through ContactReloadTask, unless the intent carries a notContact extra.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactChangeReceiver extends BroadcastReceiver {
    final ContactInfoActivity activity;

    ContactChangeReceiver(ContactInfoActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context arg0, Intent intent) {
        try {
            String contactId = intent.getStringExtra("notContact");
            // Any non-null notContact extra skips the reload, even an empty one, and an exception
            // while reading the intent is silently ignored.
            if (contactId == null) {
                new Thread(new ContactReloadTask(this)).start();
            }
        } catch (Exception localException) {
        }
    }
}
