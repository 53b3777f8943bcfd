/*
 * Volley success handler for one page of sound-evaluation data. It parses the JSON with Gson,
 * replaces or extends the activity's list, stores the server's page and page total, and hands the
 * whole list to the adapter. The loading state for this request's page type is stopped after a
 * success, a failure code or an exception alike.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SoundEvaluateEntity;

import java.util.List;

class SoundEvaluateResponseListener implements Response.Listener {
    final SoundEvaluateActivity activity;
    final int pageType;

    SoundEvaluateResponseListener(SoundEvaluateActivity soundEvaluateActivity, int pageType) {
        activity = soundEvaluateActivity;
        this.pageType = pageType;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            SoundEvaluateEntity soundEvaluateEntity = new Gson().fromJson(response, SoundEvaluateEntity.class);
            // A code other than 200, or an exception from parsing or casting, shows a failure
            // toast instead of updating the list.
            if (soundEvaluateEntity.getCode() == 200) {
                List<SoundEvaluateEntity.DataBean> data = soundEvaluateEntity.getData();
                // Type 2 appends the next page; anything else replaces the list
                if (pageType != 2) {
                    activity.dataList = data;
                } else {
                    activity.dataList.addAll(data);
                }
                // The page and page count are taken from the response; SoundEvaluateLoadListener
                // compares them to decide whether another page can be loaded.
                activity.page = soundEvaluateEntity.getPage();
                activity.pageCount = soundEvaluateEntity.getTotalPage();
                activity.soundEvaluateAdapter.setDataList(activity.dataList);
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
        }
        activity.stopLoading(pageType);
    }
}
