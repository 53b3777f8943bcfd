/*
 * Parses a company search reply: each object in the searchResultInfo array becomes a
 * CompanyInfoEntity that is appended to companyList and handed to the adapter. An empty array
 * shows the qualification button when AppInfo.deviceId is null, and otherwise requests a company
 * list instead. A malformed reply shows an error toast.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultJsonResponseListener implements Response.Listener {
    final SearchResultActivity activity;

    SearchResultJsonResponseListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        this.parseSearchResult((JSONObject) response);
    }

    public void parseSearchResult(JSONObject response) {
        try {
            // Progress is hidden before parsing, so a JSON error also stops the indicator.
            activity.hideHudProgress();
            JSONArray results = response.getJSONArray("searchResultInfo");
            if (results.length() == 0) {
                String uid = AppInfo.deviceId;
                if(uid == null) {
                    activity.qualificationButton.setVisibility(View.VISIBLE);
                } else {
                    activity.requestCompanyList();
                }
            } else {
                // Setting resultFlag makes item clicks open the qualification company page instead
                // of the web page.
                activity.resultFlag = true;
                // Entries are appended to companyList without clearing it first.
                for (int i = 0; i < results.length(); ++i) {
                    CompanyInfoEntity company = new Gson().fromJson(results.get(i).toString(), CompanyInfoEntity.class);
                    activity.companyList.add(company);
                }
                activity.adapter.setList(activity.companyList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("请求错误");
        }

    }
}
