/*
 * Handles a failed request for the full label list: it logs the Volley error and calls
 * showFinishState so PerfectModelActivity leaves its loading state.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AllLabelsErrorListener2 implements Response.ErrorListener {
    final PerfectModelActivity activity;

    AllLabelsErrorListener2(PerfectModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "\u6807\u7b7e\u83b7\u53d6\u5931\u8d252" + error.toString());
        activity.showFinishState();
    }
}
