/*
 * Parses the sound-list reply with Gson and updates PersonalSoundActivity. Code 200 replaces or
 * extends soundEntries, toggles the empty view, stores the paging numbers and refreshes the
 * adapter; code 100 or any other code is reported by toast.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.entity.MarketingSoundListEntity;

import java.util.List;

class SoundListResponseListener2 implements Response.Listener {
    final PersonalSoundActivity activity;
    final int loadMode;

    SoundListResponseListener2(PersonalSoundActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onResponse(Object response) {
        // The request is expected to deliver the raw body as a String.
        parseSoundList((String) response);
    }
    /**
     * 请求下来数据并解析
     * @param result
     */
    public void parseSoundList(String result) {
        try {
            Gson gson = new Gson();
            MarketingSoundListEntity responseEntity = gson.fromJson(result, MarketingSoundListEntity.class);
            // A malformed body makes Gson throw, and the catch shows the failure toast.
            if (responseEntity.getCode() == 200) {
                List<MarketingSoundEntity.MsgBodyBean> list = responseEntity.getMsgBody();
                List<MarketingSoundEntity.MsgBodyBean> list2 = responseEntity.getMsgBody();
                // Both lists come from the same getter, so list ends up as the message body either
                // way.
                if (list2 != null && list2.size() > 0) {
                    list = list2;
                }
                // onLoadMore issues loadComments(2); mode 2 appends the next page, and any other
                // mode replaces the entries.
                if (loadMode != 2) {
                    activity.soundEntries = list;
                } else {
                    // Appending needs soundEntries to already hold a list from an earlier load.
                    activity.soundEntries.addAll(list);
                }

                if (activity.soundEntries.size() > 0) {
                    activity.emptyLayout.setVisibility(View.GONE);
                } else {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                }
                // SoundListRefreshListener compares page with firstPage, which holds the total
                // page count, to decide whether more pages remain.
                activity.page = responseEntity.getPage();
                activity.firstPage = responseEntity.getTotalPage();
                activity.adapter.setItems(activity.soundEntries);
            } else if (responseEntity.getCode() == 100) {
                Toast.makeText(activity, "当前没有数据！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
        }
        // Reached after every branch, including errors, so finishLoading runs whatever the
        // outcome.
        activity.finishLoading(loadMode);
    }
}
