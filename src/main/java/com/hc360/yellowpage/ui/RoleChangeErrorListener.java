/*
 * Error listener for the role-change request that only writes a log line under the market tag. The
 * screen and the current person stay as they were.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RoleChangeErrorListener implements Response.ErrorListener {

    final MarketingMatchingActivity activity;

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Log.e("market", "getChangeRoleData  volleyError");
    }

    RoleChangeErrorListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
