/*
 * Error callback for the chapter detail request; its body is empty, so on failure the edit form
 * keeps whatever its fields already show.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChapterErrorListener implements Response.ErrorListener {
    final CourseManagerEditActivity activity;

    ChapterErrorListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
    }
}
