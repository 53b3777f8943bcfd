/*
 * Error callback for a course-comment save that does nothing, so the dialog stays open with its
 * text and the user gets no notice.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseCommentErrorListener implements Response.ErrorListener {
    final CommentDialogFragment fragment;

    CourseCommentErrorListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
