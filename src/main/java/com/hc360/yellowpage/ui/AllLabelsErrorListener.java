/*
 * Error callback for the request that loads all labels: it only shows a short failure toast and
 * leaves the activity's ids and names lists untouched.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AllLabelsErrorListener implements Response.ErrorListener {
    final CourseLableActivity activity;

    AllLabelsErrorListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Toast.makeText(this.activity, "获取课程标签失败！", Toast.LENGTH_SHORT).show();
    }
}
