/*
 * Volley error callback for the profile update request: any error shows a failure toast and closes
 * the edit screen, with no retry.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.ToastHelper;

class ProfileUpdateErrorListener implements Response.ErrorListener {
    final UpDateInfoActivity activity;

    ProfileUpdateErrorListener(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.getInstance().show("修改失败");
        activity.finish();
    }
}
