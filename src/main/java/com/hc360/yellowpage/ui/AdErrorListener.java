/*
 * When a Volley request made for ADActivity fails, opens MainActivity and finishes the ad screen,
 * so the user is not left on it.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.MainActivity;

class AdErrorListener implements Response.ErrorListener {
    private final ADActivity activity;

    AdErrorListener(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing right after startActivity takes the ad screen off the back stack, so Back from
        // MainActivity does not return to it.
        activity.finish();
    }
}
