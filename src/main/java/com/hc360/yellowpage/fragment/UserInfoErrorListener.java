package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed user info refresh only ends the refresh spinner. */
class UserInfoErrorListener implements Response.ErrorListener {
    final MeFragment fragment;

    UserInfoErrorListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeContainer.setRefreshing(false);
    }
}
