/*
 * Receives failed requests for the sound screen; nothing is done, so the counts and lists keep
 * what they showed.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MySoundErrorListener implements Response.ErrorListener {

    final MySoundActivity soundActivity;

    MySoundErrorListener(MySoundActivity soundActivity) {
        this.soundActivity = soundActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
