package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CorpSimilarErrorListener implements Response.ErrorListener {
    final CorpInfoActivity activity;

    CorpSimilarErrorListener(CorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideHudProgress();
    }
}
