package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed feed request only ends the refresh spinner. */
class IndexErrorListener implements Response.ErrorListener {
    final MeFragment fragment;

    IndexErrorListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeContainer.setRefreshing(false);
    }
}
