/*
 * A Volley error listener that keeps a reference to a BusinessArchivesFragment; nothing in that
 * fragment changes when a request fails.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SimilarCompanyErrorListener implements Response.ErrorListener {

    final BusinessArchivesFragment fragment;

    SimilarCompanyErrorListener(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
