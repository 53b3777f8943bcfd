/*
 * Volley error callback paired with OrderStatusResponseListener; on failure this listener leaves
 * the subscribe bar's look and the issub flag as they were.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderStatusErrorListener implements Response.ErrorListener {

    final TeacherHomeFragment owner;

    OrderStatusErrorListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

}
