/*
 * A second network-failure listener for the message activity with the same toast behaviour, so
 * separate requests can each attach their own instance.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class MessageNetworkErrorListenerB implements Response.ErrorListener {
    private final MessageActivity activity;

    MessageNetworkErrorListenerB(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the same fixed text on every failure and leaves the UI as it was.
        ToastHelper.getInstance().show("连接网络失败！");
    }
}
