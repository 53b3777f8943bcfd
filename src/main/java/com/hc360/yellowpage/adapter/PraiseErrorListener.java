/*
 * Error callback for the request sent by FocusListAdapter.sendPraise; its body is empty, so on
 * failure the list stays unchanged.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorListener implements Response.ErrorListener {

    final FocusListAdapter adapter;
    PraiseErrorListener(FocusListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
