/*
 * Error callback for a QGinfo detail request that ignores every Volley error, leaving the screen
 * as it was.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InfoDetailEmptyErrorListener implements Response.ErrorListener {
    final QGinfoDetailPageActivity activity;

    InfoDetailEmptyErrorListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
