/*
 * Raw Volley success callback for a CallDialer. It casts the response to String and hands it to
 * handleResponse.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

class StringResponseListener implements Response.Listener {
    final CallDialer owner;

    StringResponseListener(CallDialer owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
    }
}
