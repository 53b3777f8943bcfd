/*
 * Volley error callback paired with TeacherDetailResponseListener; on failure teacherDetail stays
 * as it was and bindTeacherData is not called.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeacherDetailErrorListener implements Response.ErrorListener {

    final TeacherHomeFragment owner;

    TeacherDetailErrorListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

}
