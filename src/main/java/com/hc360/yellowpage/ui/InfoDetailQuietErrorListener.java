/*
 * Error callback for a QGinfo detail request that discards every Volley error without logging or
 * changing the screen.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InfoDetailQuietErrorListener implements Response.ErrorListener {
    final QGinfoDetailPageActivity activity;

    InfoDetailQuietErrorListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
