package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure leaves the list and the progress indicator as they were.
 */
class SaleAskQuestionErrorListener implements Response.ErrorListener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionErrorListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 请求失败时不做处理
    }
}
