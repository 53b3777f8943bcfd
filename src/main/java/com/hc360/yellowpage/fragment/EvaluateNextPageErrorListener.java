package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure callback for loadMoreData; it ends the load-more and takes back the page that a failed
 * load-more counted on, so the next one asks for that page again.
 */
class EvaluateNextPageErrorListener implements Response.ErrorListener {

    final TeacherEvaluateFragment fragment;

    EvaluateNextPageErrorListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.page > 1) {
            fragment.page--;
        }
        fragment.recyclerView.loadMoreComplete();
    }
}
