/*
 * Volley error callback for the market search: hides the progress indicator, then passes the error
 * to the activity's ShowErrTip for display.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SpecialMarketErrorListener implements Response.ErrorListener {
    final SelectSpecialMarketActivity activity;
    SpecialMarketErrorListener(SelectSpecialMarketActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideHudProgress();
        activity.ShowErrTip(error);
    }
}
