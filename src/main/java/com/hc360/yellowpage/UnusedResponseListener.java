/*
 * Volley success callback that casts the response to String and passes it to onResponseText, which
 * does nothing. A non-String response would throw ClassCastException.
 */
package com.hc360.yellowpage;

import com.android.volley.Response.Listener;

class UnusedResponseListener implements Listener {

    final MyApplication application;

    UnusedResponseListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object o) {
        String responseString = (String) o;
        onResponseText(responseString);
    }

    public void onResponseText(String text) {

    }
}
