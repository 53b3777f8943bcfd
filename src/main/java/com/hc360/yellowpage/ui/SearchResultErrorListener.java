/*
 * Volley error callback for YPSearchResultListActivity: it hides the progress HUD first, then has
 * the activity show an error tip for the given VolleyError.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultErrorListener implements Response.ErrorListener {
    final YPSearchResultListActivity activity;

    SearchResultErrorListener(YPSearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.hideHudProgress();
        activity.ShowErrTip(volleyError);
    }
}
