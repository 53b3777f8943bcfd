/*
 * Error callback for the teacher profile request; failures are ignored, so the header keeps the
 * values taken from AppInfo.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherInfoErrorListener implements Response.ErrorListener {
    final TeacherFragment fragment;

    TeacherInfoErrorListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
