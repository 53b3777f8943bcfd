/*
 * On failure of the purchase-information request, hides both the purchase banner and its divider,
 * the same views QGInfoResponseListener hides when the result list is empty.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the purchase-entry banner when the related-information request fails.
 */
class QGInfoErrorListener implements Response.ErrorListener {
    final FindCorpResultActivity activity;

    QGInfoErrorListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.qiugouLayout.setVisibility(View.GONE);
        this.activity.qiugouDivider.setVisibility(View.GONE);
    }
}
