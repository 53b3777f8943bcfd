/*
 * On a failed question request, clears the activity's submitting flag and dismisses the progress
 * display through ProgressDismissTask on the UI thread.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuestionErrorListener implements Response.ErrorListener {
    final AsKquestionActivity activity;
    QuestionErrorListener(AsKquestionActivity askquestionActivity) {
        activity = askquestionActivity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        activity.submitting = false;
        // runOnUiThread runs the task at once when already on the UI thread; otherwise it posts
        // the task there.
        activity.runOnUiThread(new ProgressDismissTask(this));
    }



}
