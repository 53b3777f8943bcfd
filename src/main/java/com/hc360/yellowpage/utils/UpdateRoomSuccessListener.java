package com.hc360.yellowpage.utils;

import com.android.volley.Response;

/** The room state update needs no answer. */
final class UpdateRoomSuccessListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
    }
}
