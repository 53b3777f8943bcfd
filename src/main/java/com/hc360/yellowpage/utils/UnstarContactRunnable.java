/*
 * Runnable that clears the starred flag of one device contact, writing STARRED 0 through the
 * application's ContentResolver to the contact URI built from its id. The id sits in the URI, so
 * the null selection limits the update to that single contact.
 */
package com.hc360.yellowpage.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import com.hc360.yellowpage.MyApplication;

final class UnstarContactRunnable implements Runnable {
    final long contactId;

    UnstarContactRunnable(long contactId) {
        this.contactId = contactId;
    }

    @Override
    public void run() {
        ContentResolver cr = MyApplication.application.getContentResolver();
        ContentValues contentValues = new ContentValues();
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contactId);

        int isStarId = 0;

        contentValues.put(ContactsContract.Contacts.STARRED, isStarId);
        cr.update(contactUri, contentValues, null, null);
    }
}
