/*
 * Routes taps in the contacts list. Position 0 opens the starred contacts screen and position 1
 * only shows a "not yet available" toast. Any later position opens ContactInfoActivity with that
 * contact passed as a Serializable extra under "Contact".
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.Serializable;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsListActivity activity;

    ContactItemClickListener(ContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent starIntent = new Intent(activity, StarContactActivity.class);
            activity.startActivity(starIntent);
        } else if (position == 1) {
            Toast.makeText(activity, "暂未开通功能", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activity, ContactInfoActivity.class);
            Bundle b = new Bundle();
            // The adapter position is used unchanged as the index into activity.contacts. The
            // element must implement Serializable, or the cast throws ClassCastException.
            b.putSerializable("Contact", (Serializable) activity.contacts.get(position));
            intent.putExtras(b);
            activity.startActivity(intent);
        }
    }
}
