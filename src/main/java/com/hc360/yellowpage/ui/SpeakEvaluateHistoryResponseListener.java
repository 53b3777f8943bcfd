/*
 * Success handler for the speak-evaluation history list. Gson parses the body; a 200 code replaces
 * or extends the activity's list, records the server's page and page total, and gives the adapter
 * the whole list. pageType chooses replace or append, and stopType chooses which loading indicator
 * stops; the two are held separately.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;

import java.util.List;

class SpeakEvaluateHistoryResponseListener implements Response.Listener {
    final SpeakEvaluateHistoryActivity activity;
    final int pageType;
    final int stopType;

    SpeakEvaluateHistoryResponseListener(SpeakEvaluateHistoryActivity speakEvaluateHistoryActivity, int pageType, int stopType) {
        activity = speakEvaluateHistoryActivity;
        this.pageType = pageType;
        this.stopType = stopType;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            SpeakEvaluateHistoryEntity speakEvaluateHistoryEntity = new Gson().fromJson(response, SpeakEvaluateHistoryEntity.class);
            if (speakEvaluateHistoryEntity.getCode() == 200) {
                List<SpeakEvaluateHistoryEntity.DataBean> data = speakEvaluateHistoryEntity.getData();
                // pageType 0 replaces the list; any other value, for example 3, appends the new
                // rows to the current list.
                if (pageType == 0) {
                    activity.dataList = data;
                } else {
                    activity.dataList.addAll(data);
                }
                activity.page = speakEvaluateHistoryEntity.getPage();
                activity.pageCount = speakEvaluateHistoryEntity.getTotalPage();
                activity.historyAdapter.setItems(activity.dataList);
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
        }
        // stopLoading runs after every outcome, including a non-200 code or a caught exception,
        // using stopType rather than pageType.
        activity.stopLoading(stopType);
    }
}
