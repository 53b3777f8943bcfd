/*
 * Error callback for the course list fetched on the edit screen; it does nothing, so the course
 * picker keeps whatever hint it already had.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseListForEditErrorListener implements Response.ErrorListener {
    final CourseManagerEditActivity activity;

    CourseListForEditErrorListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
    }
}
