/*
 * Hides the activity's ad image whenever the ad image request fails, so the slot is removed from
 * layout (GONE) instead of showing an empty area.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdErrorListener2 implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    AdErrorListener2(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.adImage.setVisibility(View.GONE);
    }
}
