/*
 * Volley error callback paired with PhotoResponseListener; on failure no photos are added and this
 * listener does not stop the list's loading indicators.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotoErrorListener implements Response.ErrorListener {

    final TeacherPhotoFragment owner;

    PhotoErrorListener(TeacherPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }

}
