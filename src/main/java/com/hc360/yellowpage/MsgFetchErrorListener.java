/*
 * Error callback for the fallback message request. Its body is empty, so a failure here adds no
 * count and sends no broadcast.
 */
package com.hc360.yellowpage;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class MsgFetchErrorListener implements ErrorListener {

    final MsgFetchFallback owner;

    MsgFetchErrorListener(MsgFetchFallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
