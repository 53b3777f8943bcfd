/*
 * A Volley error listener created by TeacherEvaluateFragment.loadData for its comments request; it
 * holds a reference to that fragment.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EvaluateFirstPageErrorListener implements Response.ErrorListener {

    final TeacherEvaluateFragment fragment;

    EvaluateFirstPageErrorListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
