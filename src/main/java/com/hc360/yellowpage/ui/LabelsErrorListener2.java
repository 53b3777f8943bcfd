/*
 * Logs a failed Volley label request with the error's text under the tag TAG. Unlike the full-list
 * error listener, it leaves the activity's state untouched.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LabelsErrorListener2 implements Response.ErrorListener {
    final PerfectModelActivity activity;
    LabelsErrorListener2(PerfectModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "\u6807\u7b7e\u83b7\u53d6\u5931\u8d25" + error.toString());
    }
}
