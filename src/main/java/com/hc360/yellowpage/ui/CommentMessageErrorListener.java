/*
 * Error callback for a request from the corporate info screen; it only reads the Volley error's
 * message, so a failure leaves the screen and its state unchanged.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentMessageErrorListener implements Response.ErrorListener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CommentMessageErrorListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
    }
}
