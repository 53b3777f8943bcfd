/*
 * On a failed similar-companies request, hides the progress indicator first and then passes the
 * Volley error to the activity's ShowErrTip.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SimilarCorpsErrorListener implements Response.ErrorListener {
    final SimilarCorpsResultActivity activity;

    SimilarCorpsErrorListener(SimilarCorpsResultActivity similarCorpsResultActivity) {
        activity = similarCorpsResultActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.hideHudProgress();
        activity.ShowErrTip(volleyError);
    }
}
