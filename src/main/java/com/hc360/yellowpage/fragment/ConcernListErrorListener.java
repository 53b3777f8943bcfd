package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConcernListErrorListener implements Response.ErrorListener {
    final QuestionsWithMeFragment fragment;

    ConcernListErrorListener(QuestionsWithMeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On failure nothing is reset, so page and questions keep their values.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
