/*
 * Volley success listener that parses the body as JSON and shows an "OK" toast when its code field
 * is 200. Empty bodies and other codes show nothing, and parse errors are only logged.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class OkResponseListener2 implements com.android.volley.Response.Listener {
    final CommentHistoryAdapter owner;

    OkResponseListener2(CommentHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        // The cast sits outside the try, so the response must be a String.
        parseResponse((String) response);
    }

    public void parseResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response) && new JSONObject(response).getInt("code") == 200) {
                ToastHelper.getInstance().show("OK");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
