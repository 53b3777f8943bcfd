package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed first load hides the loading view. */
class FetchUserInfoErrorListener implements Response.ErrorListener {
    final MeFragment fragment;

    FetchUserInfoErrorListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
    }
}
