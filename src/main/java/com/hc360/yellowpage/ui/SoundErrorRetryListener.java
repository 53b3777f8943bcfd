/*
 * On a failed request, shows the activity's empty state for the retry type given at construction.
 * It then dismisses loadingHud, if set, and nulls it so the same null check in SoundResultListener
 * will not dismiss it again.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SoundErrorRetryListener implements Response.ErrorListener {

    final MarketingOverActivity activity;
    final int retryType;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        activity.showEmptyState(retryType);
        if(activity.loadingHud != null)
        {
            activity.loadingHud.dismiss();
            activity.loadingHud = null;
        }
    }

    SoundErrorRetryListener(MarketingOverActivity marketingoveractivity, int i) {
        activity = marketingoveractivity;
        retryType = i;
    }
}
