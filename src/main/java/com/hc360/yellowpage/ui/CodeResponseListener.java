/*
 * Handles a Volley string response for the call-waiting screen by parsing it as JSON and reading
 * its integer code; any parse failure is caught and only printed.
 */
package com.hc360.yellowpage.ui;

import org.json.JSONObject;

class CodeResponseListener implements com.android.volley.Response.Listener<String> {
    final WIFICallingWaitActivity activity;

    CodeResponseListener(WIFICallingWaitActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        this.parseCode(response);
    }

    public void parseCode(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // the code is read but not acted on
            jsonObject.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
