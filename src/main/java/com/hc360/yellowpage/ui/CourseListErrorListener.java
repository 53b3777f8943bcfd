/*
 * Error callback for the course list request; the empty body leaves courses and the list on screen
 * as they were.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseListErrorListener implements Response.ErrorListener {
    final CourseManagerActivity activity;

    CourseListErrorListener(final CourseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
    }
}
