/*
 * Error callback for the course delete request; it is empty, so after a failure the course stays
 * in the list and no message appears.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteCourseErrorListener implements Response.ErrorListener {
    final DeleteCourseClickListener deleteClick;

    DeleteCourseErrorListener(final DeleteCourseClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
    }
}
