package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides progress and displays the standard error tip when a search request
 * fails.
 */
class FindCorpErrorListener implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    FindCorpErrorListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops the progress indicator, then shows the standard error tip for the failure.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.hideHudProgress();
        this.activity.ShowErrTip(volleyError);
    }
}
