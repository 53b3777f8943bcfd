package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed lookup leaves the company name as it was. */
class CorpLookupErrorListener implements Response.ErrorListener {
    final FragmentCall fragment;

    CorpLookupErrorListener(FragmentCall fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
