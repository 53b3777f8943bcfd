/*
 * Calls loadChapters again on every failure, so each failed request immediately starts a new one.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败时重新加载
 */
class SaleEnterErrorListener implements Response.ErrorListener {
    final SaleEnterActivity activity;

    SaleEnterErrorListener(SaleEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadChapters();
    }
}
