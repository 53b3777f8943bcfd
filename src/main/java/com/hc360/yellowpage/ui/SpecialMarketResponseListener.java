/*
 * Volley success callback for one page of the market search. It hides progress, parses each
 * element of the result array into a CompanyInfoEntity with Gson, sets a fixed market type on each
 * and appends it to currentList. It then refreshes the adapter with the query as the highlight
 * keyword. loadMode decides whether the list jumps back to the top.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SpecialMarketResponseListener implements Response.Listener {
    final SelectSpecialMarketActivity activity;
    final int loadMode;
    /**
     * loadMode 1 comes from the scroll listener's next-page load; 0 comes from a new search.
     */
    SpecialMarketResponseListener(SelectSpecialMarketActivity activity ,int loadMode){
        this.activity = activity ;
        this.loadMode = loadMode ;
    }

    @Override
    public void onResponse(Object response) {
        handleMarketResults((JSONObject)response);
    }

    public void handleMarketResults(JSONObject response) {
        try {
            activity.hideHudProgress();

            JSONArray dataArray = response.getJSONArray("searchResultInfo");

            if (dataArray.length() == 0) {
                activity.showToast("没有查询到相关信息!");
            } else {
                for (int i = 0; i < dataArray.length(); i++) {
                    CompanyInfoEntity entity = new Gson().fromJson(
                            dataArray.get(i).toString(),
                            CompanyInfoEntity.class);
                    // The market type is set here on every parsed row, not read from the reply.
                    entity.setSpecialMarket("经营型/贸易型");
                    activity.currentList.add(entity);
                }
                activity.adapter.setItemsWithKeyword(activity.allList,
                        activity.searchName);
            }

            // This runs even for an empty page, so the adapter always shows what currentList now
            // holds.
            activity.adapter.setItemsWithKeyword(activity.currentList, activity.searchName);

            // A next-page load (mode 1) keeps the scroll position where the new rows were
            // appended; other modes scroll to the first row.
            if (loadMode != 1) {
                activity.marketList.smoothScrollToPosition(0);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("请求错误");
        }

    }
}
