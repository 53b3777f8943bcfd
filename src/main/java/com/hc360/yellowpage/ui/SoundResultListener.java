/*
 * Handles the course-detail reply for the end-of-session screen. The body is logged and parsed
 * into the activity's soundEntity. Code 200 binds the details, while any other code shows the
 * empty state for the retry type. loadingHud is dismissed and nulled afterwards on every path,
 * including parse failures, because that step sits outside the try.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketingSoundEntity;

class SoundResultListener implements Response.Listener {

    final MarketingOverActivity activity;
    final int retryType;

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
        try
        {
            Log.e("marketover", (new StringBuilder("onResponse:          ")).append(response).toString());
            Gson gson = new Gson();
            activity.soundEntity = gson.fromJson(response, MarketingSoundEntity.class);
            if(activity.soundEntity.getCode() == 200)
            {
                activity.bindCourseDetail();
            } else
            {
                activity.showEmptyState(retryType);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        if(activity.loadingHud != null)
        {
            activity.loadingHud.dismiss();
            activity.loadingHud = null;
        }
    }

    SoundResultListener(MarketingOverActivity marketingoveractivity, int retryType) {
        activity = marketingoveractivity;
        this.retryType = retryType;
    }
}
