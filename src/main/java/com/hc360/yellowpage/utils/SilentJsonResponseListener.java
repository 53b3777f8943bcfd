/*
 * Volley success listener that parses the response as JSON and reads its integer code, with no
 * callback or UI; a parse failure or a missing code prints a stack trace.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class SilentJsonResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        handleJsonResponse(response);
    }

    public void handleJsonResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
