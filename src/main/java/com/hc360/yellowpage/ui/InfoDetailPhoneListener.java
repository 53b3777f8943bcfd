/*
 * Parses a JSON reply on the QGinfo detail screen and, when its "pubtype" field equals "8", stores
 * "phone_num" as the number to call.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class InfoDetailPhoneListener implements Response.Listener {
    final QGinfoDetailPageActivity activity;

    InfoDetailPhoneListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parsePhone((String) response);
    }

    public void parsePhone(String phoneResult) {
        try {
            JSONObject jsonObject = new JSONObject(phoneResult);
            if (jsonObject != null && jsonObject.getString("pubtype").equals("8")) {
                activity.calledNumber = jsonObject.getString("phone_num");
            }
        } catch (JSONException e) {
            // A missing key or a malformed body throws JSONException, leaving calledNumber as it
            // was.
            e.printStackTrace();
        }
    }
}
