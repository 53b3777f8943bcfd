/*
 * Runnable that marks one device contact as starred by writing STARRED 1, through the
 * application's ContentResolver, to the row addressed by its id appended to
 * ContactsContract.Contacts.CONTENT_URI.
 */
package com.hc360.yellowpage.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import com.hc360.yellowpage.MyApplication;

final class StarContactRunnable implements Runnable {
    final long contactId;

    StarContactRunnable(long contactId) {
        this.contactId = contactId;
    }

    @Override
    public void run() {
        ContentResolver cr = MyApplication.application.getContentResolver();
        ContentValues contentValues = new ContentValues();
        Uri contactUri = Uri
                .withAppendedPath(ContactsContract.Contacts.CONTENT_URI, ""
                        + contactId);
        int isStarId = 1;

        contentValues.put(ContactsContract.Contacts.STARRED, isStarId);
        // The id is part of the URI, so the null selection touches only that contact; the app
        // needs WRITE_CONTACTS or the provider throws.
        cr.update(contactUri, contentValues, null, null);
    }
}
