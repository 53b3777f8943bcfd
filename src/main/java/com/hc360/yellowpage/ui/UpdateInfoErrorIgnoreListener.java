/*
 * Volley error callback that ignores every error, so the request fails silently and the info
 * screen stays as it is.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateInfoErrorIgnoreListener implements Response.ErrorListener {
    final UpDateInfoActivity activity;

    UpdateInfoErrorIgnoreListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
