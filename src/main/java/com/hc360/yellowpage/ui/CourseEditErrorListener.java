/*
 * Error callback for the course edit request; the empty body means a failed request changes
 * nothing on the activity and shows no message.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CourseEditErrorListener implements Response.ErrorListener
{
    final CourseManagerEditActivity activity;

    CourseEditErrorListener(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
    }
}
