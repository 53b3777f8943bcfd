package com.hc360.yellowpage.service;

import android.util.Log;

import com.android.volley.Response;

/** Reply to the leave-matching request. */
final class LongConnectLogListener implements Response.Listener<String> {
    final LongConnectService service;

    LongConnectLogListener(LongConnectService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e("LongService", "outReady: " + response);
    }
}
