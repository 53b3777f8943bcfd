package com.hc360.yellowpage.ui;

import com.android.volley.Response;

/** Once the room is marked as hung up, the call screen ends. */
class WifiCallingHangupListener implements Response.Listener<Object> {
    final WIFICallingActivity activity;

    WifiCallingHangupListener(WIFICallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.finishCall(0);
    }
}
