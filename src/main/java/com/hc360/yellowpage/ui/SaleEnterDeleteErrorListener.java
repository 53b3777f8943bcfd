/*
 * Handles a failed delete request for a sale-entry item; the chapter list and page stay as they
 * were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaleEnterDeleteErrorListener implements Response.ErrorListener {
    final SaleEnterActivity activity;

    SaleEnterDeleteErrorListener(SaleEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 请求失败时不做处理
    }
}
