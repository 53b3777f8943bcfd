package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed load ends the refresh or load-more; a failed load-more takes back the page that it
 * counted on, so the next one asks for that page again.
 */
class MyquestionsErrorListener implements Response.ErrorListener {

    final MyquestionsActivity activity;

    MyquestionsErrorListener(MyquestionsActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.page > 1) {
            activity.page--;
        }
        activity.recyclerView.refreshComplete();
        activity.recyclerView.loadMoreComplete();
    }
}
