/*
 * Opens ContactInfoActivity for the contact at a fixed position and passes the ContactsEntity as
 * the Serializable extra "Contact". The position is looked up in adapter.contacts when the click
 * happens, so it indexes whatever list the adapter shows at that moment, filtered or not.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hc360.yellowpage.ui.ContactInfoActivity;

import java.io.Serializable;

class ContactDetailClickListener implements View.OnClickListener {
    final ContactsAdapter2 adapter;
    final int position;

    ContactDetailClickListener(ContactsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent contactsIntent = new Intent(adapter.context, ContactInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Contact", (Serializable) adapter.contacts.get(position));
        contactsIntent.putExtras(bundle);
        adapter.context.startActivity(contactsIntent);
    }
}
