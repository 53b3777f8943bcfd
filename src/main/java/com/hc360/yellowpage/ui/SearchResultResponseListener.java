/*
 * Turns one page of a company search response into list entries for a result tab. Each parsed
 * entry is appended to the tab's result list, so pages accumulate, and the adapter is then
 * refreshed with the whole list and the keyword.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.google.gson.Gson;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final YPSearchResultListActivity activity;
    final ArrayList resultList;
    final CompanyInfoAdapter3 listener;
    final String keyword;

    SearchResultResponseListener(YPSearchResultListActivity activity, ArrayList resultList, CompanyInfoAdapter3 listener, String keyword) {
        this.activity = activity;
        this.resultList = resultList;
        this.listener = listener;
        this.keyword = keyword;
    }
    @Override
    public void onResponse(JSONObject response) {
        this.handleResult(response);
    }

    public void handleResult(JSONObject jsonObject) {
        try {
            activity.hideHudProgress();
            JSONArray result = jsonObject.getJSONArray("searchResultInfo");
            // An empty page means no results when the list is still empty, and no more results
            // when earlier pages filled it; for example, after a ten-entry first page, an empty
            // second page shows the no-more toast.
            if(result.length() == 0) {
                if(resultList.size() == 0) {
                    activity.showToast("非常抱歉，无符合要求的结果！");
                    activity.tipLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.showToast("没有更多信息!");
                }
            } else {
                activity.tipLayout.setVisibility(View.GONE);
                for(int i=0; i<result.length(); i++) {
                    Gson gson = new Gson();
                    CompanyInfoEntity entity = gson.fromJson(result.get(i).toString(), CompanyInfoEntity.class);
                    entity.setSpecialMarket("工商备案企业");
                    this.resultList.add(entity);
                }
            }

            // Runs for both empty and filled pages, but is skipped when the JSON lacks
            // searchResultInfo or one of its elements cannot be read.
            listener.setItemsWithKeyword(this.resultList, this.keyword);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("请求错误");
        }

    }
}
