/*
 * Handles a failed search request: it first hides the progress HUD, then hands the VolleyError to
 * the activity's ShowErrTip so the user sees the failure.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindCorpErrorTipListener implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    FindCorpErrorTipListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.hideHudProgress();
        this.activity.ShowErrTip(volleyError);
    }
}
