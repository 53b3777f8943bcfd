package com.hc360.yellowpage.service;

import android.util.Log;

import com.android.volley.Response;

/** Reply to the ready-for-matching request. */
final class LongConnectResponseListener implements Response.Listener<String> {
    final LongConnectService service;

    LongConnectResponseListener(LongConnectService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e("LongService", "setReady: " + response);
    }
}
