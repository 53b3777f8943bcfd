/*
 * Receives the failure of the push-binding GET sent by PushEnableCallback and discards it, so a
 * failed binding has no visible effect.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BindPushErrorListener implements Response.ErrorListener {
    /**
     * The callback that issued the request; onErrorResponse does not read it.
     */
    final PushEnableCallback pushCallback;


    BindPushErrorListener(PushEnableCallback pushCallbackRef) {
        this.pushCallback = pushCallbackRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
