/*
 * Opens the contact detail screen for a tapped row, handing over the matching element of the
 * activity's contacts list as a bundle extra under the key "Contact".
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ContactItemClickListener2 implements AdapterView.OnItemClickListener {
    final FragmentContactActivity activity;

    ContactItemClickListener2(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ContactInfoActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes activity.contacts, the list given to the adapter, so the two must
        // share the same order; an element that does not implement Serializable fails this cast.
        bundle.putSerializable("Contact", (Serializable) this.activity.contacts.get(position));
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
