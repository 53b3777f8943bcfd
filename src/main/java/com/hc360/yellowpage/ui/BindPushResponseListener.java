/*
 * Receives the server reply to the push-binding GET sent by PushEnableCallback. onResponse hands
 * the text to handleBindPushResponse, which does nothing with it, so the body is dropped.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

class BindPushResponseListener implements Response.Listener<String> {
    final PushEnableCallback pushCallback;


    BindPushResponseListener(PushEnableCallback pushCallbackRef) {
        this.pushCallback = pushCallbackRef;
    }

    @Override
    public void onResponse(String response) {
        handleBindPushResponse(response);
    }

    public void handleBindPushResponse(String response) {
    }
}
