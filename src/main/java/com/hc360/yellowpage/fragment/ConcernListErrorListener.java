package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConcernListErrorListener implements Response.ErrorListener {
    final QuestionsWithMeFragment fragment;

    ConcernListErrorListener(QuestionsWithMeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed load ends the refresh or load-more; a failed load-more takes back the page that it
     * counted on, so the next one asks for that page again. The questions keep their values.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.page > 1) {
            fragment.page--;
        }
        fragment.recyclerView.refreshComplete();
        fragment.recyclerView.loadMoreComplete();
    }
}
