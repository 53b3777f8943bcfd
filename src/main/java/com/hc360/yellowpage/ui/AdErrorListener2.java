package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener2 implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    AdErrorListener2(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed ad request hides the ad image; nothing else changes.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.adImage.setVisibility(8);
    }
}
