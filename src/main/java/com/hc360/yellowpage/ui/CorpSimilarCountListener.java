package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/** Shows how many similar companies the search found. */
class CorpSimilarCountListener implements Response.Listener<JSONObject> {
    final CorpInfoActivity activity;

    CorpSimilarCountListener(CorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.hideHudProgress();
        activity.suggestCount = response.optString("searchResultfoAllNum", "0");
        activity.titleView.setText("推荐" + activity.suggestCount + "家相似公司");
    }
}
