/*
 * On a failed comment-history request, logs the failure, ends the refresh or load-more state named
 * by loadType through completeLoading, and dismisses the loading HUD if one is showing.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentHistoryErrorListener implements Response.ErrorListener {
    final CommentHistoryActivity activity;
    final int loadType;
    CommentHistoryErrorListener(CommentHistoryActivity activity,int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "联网失败");
        activity.completeLoading(loadType);
        if (activity.loadingHud != null) {
            activity.loadingHud.dismiss();
            // Nulling the HUD after dismissing it makes the null check here and in the response
            // listener skip it the next time.
            activity.loadingHud = null;
        }

    }
}
