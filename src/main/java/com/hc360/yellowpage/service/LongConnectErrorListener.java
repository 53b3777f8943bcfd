package com.hc360.yellowpage.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LongConnectErrorListener implements Response.ErrorListener {
    final LongConnectService service;

    LongConnectErrorListener(LongConnectService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("LongService", "setReady failed: " + error);
    }
}
