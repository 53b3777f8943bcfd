/*
 * Error callback for the company request: it only dismisses the progress HUD if one exists, so
 * this path builds no views and shows no message.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CorpInfoErrorListener implements Response.ErrorListener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CorpInfoErrorListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressHud != null) {
            activity.progressHud.dismiss();
        }
    }
}
