/*
 * Closes the contacts screen by finishing ContactsActivity when its back view is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ContactsBackClickListener implements View.OnClickListener {
    final ContactsActivity activity;

    ContactsBackClickListener(ContactsActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        activity.finish();
    }
}
