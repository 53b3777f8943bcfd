package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure callback for loadMoreData; it changes no fragment state or spinner.
 */
class EvaluateNextPageErrorListener implements Response.ErrorListener {

    final TeacherEvaluateFragment fragment;

    EvaluateNextPageErrorListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
