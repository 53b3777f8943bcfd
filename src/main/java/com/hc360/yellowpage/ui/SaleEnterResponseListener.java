/*
 * Parses the sale-entry reply as a JSON array of ChapterListModel, replaces the activity's
 * chapterList with it, and rebuilds the page. Empty replies are ignored.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

/**
 *
 * volley请求
 */
class SaleEnterResponseListener implements Response.Listener {
    final SaleEnterActivity activity;

    SaleEnterResponseListener(SaleEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        this.parseSaleEnterList((String)response);
    }

    public void parseSaleEnterList(String response) {
        try {
            if(!TextUtils.isEmpty(response)) {
                activity.hideHudProgress();
                Gson gson = new Gson();
                // The TypeToken subclass supplies the full generic type List<ChapterListModel>,
                // which Gson needs to build elements of that class.
                activity.chapterList = (List)gson.fromJson(response, new SaleEnterTypeToken(this).getType());
                activity.initPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
