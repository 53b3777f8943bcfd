/*
 * Volley success callback for the company search. It hides the progress indicator, reads the
 * result array from the JSON reply, turns each element into a CompanyInfoEntity with Gson, appends
 * them to the activity's companyList and hands that list to the adapter. An empty array shows a
 * toast instead, and a missing key or malformed entry shows an error toast.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultListener implements Response.Listener{
    final SearchResultActivity activity;

    SearchResultListener(SearchResultActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request returns a JSONObject; any other reply type throws
        // ClassCastException here.
        handleResults((JSONObject) response);
    }

    public void handleResults(JSONObject response) {
        try {
            // Progress is hidden first, so it closes on the JSON error path as well.
            activity.hideHudProgress();

            JSONArray dataArray = response.getJSONArray("SearchResultInfo");

            if (dataArray.length() == 0) {
                activity.showToast("没有对应的企业资质信息");
            } else {
                for (int i = 0; i < dataArray.length(); i++) {
                    CompanyInfoEntity entity = new Gson().fromJson(dataArray.get(i).toString(), CompanyInfoEntity.class);
                    // Entries are appended, so rows already in companyList stay in front of the
                    // new ones.
                    activity.companyList.add(entity);
                }

                activity.adapter.setList(activity.companyList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("请求错误");
        }

    }
}
