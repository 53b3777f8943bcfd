package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Without ads the ad pager stays empty. */
class FindAdErrorListener implements Response.ErrorListener {
    final FragmentFind fragment;

    FindAdErrorListener(FragmentFind fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
