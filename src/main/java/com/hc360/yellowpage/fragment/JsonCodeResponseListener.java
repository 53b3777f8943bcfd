/*
 * Parses a non-empty response as a JSON object and reads its integer "code". A body that is not
 * JSON, or has no integer code, is caught and its stack trace printed.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonCodeResponseListener implements Response.Listener{
final VideoPlayFragment fragment;
    JsonCodeResponseListener(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onResponse(Object response) {
        this.parseResponseCode((String) response);
    }
    public void parseResponseCode(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                json.getInt("code");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
