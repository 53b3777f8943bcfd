/*
 * Parses the labels response into AllLabelsEntity, stores it on the activity and asks the activity
 * to show the labels.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.AllLabelsEntity;

class LabelsResponseListener2 implements Response.Listener {
    final LabelsActivity activity;

    LabelsResponseListener2(LabelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleLabelsResponse((String) response);
    }

    public void handleLabelsResponse(String response) {
        try {
            // A null or empty response leaves allLabels and the screen unchanged.
            if (!TextUtils.isEmpty(response)) {
                this.activity.allLabels = new Gson().fromJson(response, AllLabelsEntity.class);
                // Runs only after a successful parse; an exception from either call is printed and
                // dropped, and if the display fails, allLabels keeps the new value.
                this.activity.showMsgLabels();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
