/*
 * Error callback for saving a course or chapter. It logs the message and dismisses the progress
 * dialog if one is showing, then clears it. It reports state 3 through handleCallbackState, the
 * same state the response listener uses for failure.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveCourseErrorListener implements Response.ErrorListener {
    final CourseManagerEditActivity activity;

    SaveCourseErrorListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.e("TAG", String.valueOf(volleyError.getMessage()));
        if (this.activity.progressHud4 != null) {
            this.activity.progressHud4.dismiss();
            this.activity.progressHud4 = null;
        }
        this.activity.handleCallbackState(3);
    }
}
