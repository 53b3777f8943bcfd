/*
 * On a background thread, reloads the activity's contact by its id, then posts
 * ContactInfoRefresher to rebind the views on the UI thread.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ContactUtils;

class ContactInfoLoader implements Runnable {
    final ContactInfoActivity activity;

    ContactInfoLoader(ContactInfoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {

            activity.contact = ContactUtils.loadContactById(activity.contact.getContactId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is posted even when loading throws, and the screen then rebinds with the contact
        // the field still holds.
        activity.runOnUiThread(new ContactInfoRefresher(this));
    }
}
