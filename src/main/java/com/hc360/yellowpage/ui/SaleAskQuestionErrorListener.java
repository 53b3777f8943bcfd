package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure leaves the list as it was, ends the progress indicator, and takes back the page that a
 * load-more counted on.
 */
class SaleAskQuestionErrorListener implements Response.ErrorListener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionErrorListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.page > 1) {
            activity.page--;
        }
        activity.hideHudProgress();
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadMoreComplete();
    }
}
