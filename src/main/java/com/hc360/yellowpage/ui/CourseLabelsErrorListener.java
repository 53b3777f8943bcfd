/*
 * Error callback for the request that loads course labels: it shows the same short load-failure
 * toast as the all-labels error listener and alters none of the activity's lists.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseLabelsErrorListener implements Response.ErrorListener {
    final CourseLableActivity activity;

    CourseLabelsErrorListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Toast.makeText(this.activity, "获取课程标签失败！", Toast.LENGTH_SHORT).show();
    }
}
