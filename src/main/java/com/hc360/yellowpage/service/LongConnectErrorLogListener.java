package com.hc360.yellowpage.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LongConnectErrorLogListener implements Response.ErrorListener {
    final LongConnectService service;

    LongConnectErrorLogListener(LongConnectService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("LongService", "outReady failed: " + error);
    }
}
