/*
 * Volley error callback for the search result request: on any failure it only hides the activity's
 * progress indicator, showing no message and leaving the company list as it was.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultErrorListener3 implements Response.ErrorListener{
    final SearchResultActivity activity;

    SearchResultErrorListener3(SearchResultActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideHudProgress();
    }
}
