/*
 * Volley success listener that logs the unbind response at error level under tag TAG with the
 * prefix unBindPush:::::, and does nothing else with it.
 */
package com.hc360.yellowpage.utils;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

final class UnbindPushResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        logUnbindResult(response);
    }

    public void logUnbindResult(String response) {
        try {
            Log.e("TAG", "unBindPush:::::" + response);
            Gson gson = new Gson();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
