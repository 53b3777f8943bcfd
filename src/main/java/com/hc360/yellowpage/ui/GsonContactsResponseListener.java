/*
 * Success callback for a contacts request; it casts the response to ContactsEntity and passes it
 * to a handler whose body is empty.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.entity.ContactsEntity;

class GsonContactsResponseListener implements Response.Listener {
    final GsonRequestTest activity;

    GsonContactsResponseListener(GsonRequestTest activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type fails this cast with ClassCastException.
        handleContactsResponse((ContactsEntity) response);
    }

    public void handleContactsResponse(ContactsEntity response) {
    }
}
