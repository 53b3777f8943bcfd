/*
 * After a failed chat-history request, calls finishRefreshOrLoad with both 1 and 2, so whichever
 * indicator the failed request started is stopped.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryErrorListener implements Response.ErrorListener {
    private final ChatHistoryActivity activity;

    HistoryErrorListener(ChatHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.e("TAG", "");
        activity.finishRefreshOrLoad(1);
        activity.finishRefreshOrLoad(2);
    }
}
