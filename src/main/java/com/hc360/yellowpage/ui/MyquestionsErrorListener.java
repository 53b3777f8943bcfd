package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Nothing is reset on a failed load, so the page number and the list keep their current values.
 */
class MyquestionsErrorListener implements Response.ErrorListener {

    final MyquestionsActivity activity;

    MyquestionsErrorListener(MyquestionsActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Load errors are ignored.
    }
}
