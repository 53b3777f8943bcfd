/*
 * Volley success callback for the praise request sent by SpeakEvaluateAdapter2.postPraise; it
 * parses the body as JSON and reads the integer code field without keeping it.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class ReplyResponseListener implements Response.Listener {

    final SpeakEvaluateAdapter2 adapter;

    ReplyResponseListener(SpeakEvaluateAdapter2 a) {
        adapter = a;
    }

    @Override
    public void onResponse(Object string) {
        parseResponse((String) string);
    }

    public void parseResponse(String strJson) {

        try {
            if (!TextUtils.isEmpty(strJson)) {
                JSONObject json = new JSONObject(strJson);
                // getInt throws JSONException when code is missing or not numeric, and the catch
                // below only prints it.
                json.getInt("code");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
