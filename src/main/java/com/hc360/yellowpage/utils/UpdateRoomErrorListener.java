package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UpdateRoomErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
