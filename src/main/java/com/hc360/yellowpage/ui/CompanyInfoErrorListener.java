package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed booking request is not reported. */
class CompanyInfoErrorListener implements Response.ErrorListener {
    final CorpInfoActivity activity;

    CompanyInfoErrorListener(CorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
