/*
 * On a failed search request, only the progress indicator is hidden; the result list and button
 * stay unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultErrorListener2 implements Response.ErrorListener {
    final SearchResultActivity activity;

    SearchResultErrorListener2(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideHudProgress();
    }
}
